/*
 * Wraps DialogManager.showMessageDialog with the notification-settings tip. The go-to-settings
 * string is the positive button and cancel is the negative one.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R

/**
 * 通知开关需到系统设置中修改：取消时执行[onCancel]，去设置时执行[onSetting]
 */
object SettingDialog {

    fun showDialog(context: Context, onCancel: () -> Unit, onSetting: () -> Unit) {
        DialogManager.showMessageDialog(
            context,
            R.string.str_notification_setting_tip.toText(),
            R.string.str_go_setting.toText(),
            R.string.cancel.toText(),
            positiveAction = onSetting,
            negativeAction = onCancel
        )
    }
}

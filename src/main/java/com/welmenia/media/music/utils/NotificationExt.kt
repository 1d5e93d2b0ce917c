/*
 * Asks the user to enable notifications through a bottom dialog that opens the system notification
 * settings. The music and radio callers share the dialog but count their prompts under separate
 * Once tags, so one never uses up the other's quota.
 */
package com.welmenia.media.music.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.openNotificationSetting
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.music.databinding.MusicDialogPlayerNoticeBinding
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once

/**
 * 打开通知服务
 * 通知权限未开启且提示次数未达到 amount 时，弹窗提示用户开启通知权限
 */
fun needMusicNotification(context: Context, amount: Int = 1) {
    // The dialog appears only while notifications are off and the tag has not been done exactly
    // amount times. With the default of 1, the first such call shows it and later calls skip it.
    if (!NotificationUtils.areNotificationsEnabled()
        && !Once.beenDone(2, "once_tag_music_notification", Amount.exactly(amount))
    ) {
        showOpenNotificationDialog(context)
        // The prompt is recorded as soon as the dialog is shown, whether the user later confirms
        // or cancels.
        Once.markDone("once_tag_music_notification")
    }
}

/**
 * 打开通知服务
 * 通知权限未开启且提示次数未达到 amount 时，弹窗提示用户开启通知权限
 */
fun needRadioNotification(context: Context, amount: Int = 1) {
    if (!NotificationUtils.areNotificationsEnabled()
        && !Once.beenDone(2, "once_tag_radio_notification", Amount.exactly(amount))
    ) {
        showOpenNotificationDialog(context)
        Once.markDone("once_tag_radio_notification")
    }
}

/**
 * 打开通知服务提示dialog
 */
private fun showOpenNotificationDialog(context: Context) {
    // The bottom popup cannot be dragged or closed by tapping outside, so the user has to pick one
    // of the two buttons.
    DialogEngine<MusicDialogPlayerNoticeBinding>(context)
        .setPopupType(PopupType.BOTTOM)
        .setViewBinding(MusicDialogPlayerNoticeBinding::inflate)
        .enableDrag(false)
        .dismissOnTouchOutside(false)
        .hasShadowBg(false)
        .setOnCreateListener { binding, control ->
            binding.txtDialogTip.text = SpanUtils()
                .append("您未打开通知权限，会影响后台播放，让您有更好的收听体验请前去开启通知权限，")
                .append("设置->通知->${AppUtils.getAppName()}->开启通知。")
                .setForegroundColor(SkinTheme.colorPrimary())
                .create()
            binding.btnSelectNegative.setTextColor(R.color.app_main_text_color_90.toColorInt())
            binding.btnSelectPositive.setTextColor(SkinTheme.colorPrimary())
            binding.btnSelectPositive.setText(R.string.confirm)
            binding.btnSelectNegative.setText(R.string.cancel)
            // Confirm opens the notification settings before closing the dialog, while cancel only
            // closes it.
            binding.btnSelectPositive.throttleClick {
                openNotificationSetting(context)
                control.dismiss(0)
            }
            binding.btnSelectNegative.throttleClick {
                control.dismiss(0)
            }
        }
        .show()
}

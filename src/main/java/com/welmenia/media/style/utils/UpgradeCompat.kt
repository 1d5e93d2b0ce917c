/*
 * Turns an UpgradeModel into a call on the update library. It returns at once when the model
 * reports no update; otherwise it builds an UpdateConfig and a custom UiConfig and starts the
 * update flow. The title joins the new-version text with the version, and the dialog uses
 * dialog_upgrade_layout, whose confirm button gets drawablePressed applied once the library hands
 * over the inflated view.
 */
package com.welmenia.media.style.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.update.extension.getAppName
import com.welmenia.media.update.listener.OnInitUiListener
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig
import com.welmenia.media.update.update.UpdateAppUtils
import com.welmenia.media.utils.PathUtils

object UpgradeCompat {

    /**
     * 更新应用
     */
    fun updateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        // This public entry point only delegates; every check happens in internalUpdateApk.
        internalUpdateApk(activity, upgradeInfo)
    }

    /**
     * 内部更新方法
     */
    private fun internalUpdateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        if (!upgradeInfo.isHasUpdate()) {
            return
        }
        // The model's apkUrl goes through PathUtils.absolutePath before it is handed to the
        // library.
        val url = PathUtils.absolutePath(upgradeInfo.apkUrl)
        val config =
            UpdateConfig().apply {
                force = upgradeInfo.isForcedUpgrade()
                debug = true
                checkWifi = false
                showNotification = false
                // Example: an app named App with version 1.2.3 gives App_1_2_3. A null version
                // puts the text null into the name, because string templates print null that way.
                apkSaveName = "${activity.getAppName()}_${upgradeInfo.version?.replace(".", "_")}"
                alwaysShowDownLoadDialog = true
                downloadBy = 257
            }

        val config1 = UiConfig("CUSTOM", R.layout.dialog_upgrade_layout)
        UpdateAppUtils.getInstance()
            .apkUrl(url)
            .updateTitle(
                "${toText(R.string.txt_new_vision)}V${upgradeInfo.version}"
            )
            .updateContent(upgradeInfo.content ?: "")
            .updateConfig(config)
            .uiConfig(config1)
            .setOnInitUiListener(object : OnInitUiListener {
                override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
                    (view?.findViewById<View>(R.id.btn_update_sure) as? AppCompatTextView)?.let {
                        it.drawablePressed()
                    }
                }
            }).update()
    }
}

/*
 * Shows an update dialog over the current top Activity and, on confirm, opens the apk URL in a
 * browser or downloads and installs it in-app. Callers chain getInstance, which resets the
 * settings, then the setters, then update. The settings live in shared object fields, and update
 * copies them into locals before it wires the dialog.
 */
package com.welmenia.media.update.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.extensions.browse
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.update.R
import com.welmenia.media.update.listener.OnInitUiListener
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig
import com.welmenia.media.utils.AppScope
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir
import com.welmenia.media.utils.download.download

/**
 * 应用更新：在当前页面弹出更新对话框，确认后下载 apk 并安装
 */
object UpdateAppUtils {

    private const val TAG = "UpdateAppUtils"

    /**
     * These fields are shared by every caller. A later getInstance wipes them, but a dialog that
     * is already showing keeps its own copies.
     */
    private var apkUrl = ""
    private var updateTitle: CharSequence = ""
    private var updateContent: CharSequence = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var onInitUiListener: OnInitUiListener? = null

    @JvmStatic
    fun init(context: Context) {
        LogUtils.dTag(TAG, "init ${context.packageName}")
    }

    /**
     * 每次取用都从默认配置开始
     */
    @JvmStatic
    fun getInstance(): UpdateAppUtils {
        apkUrl = ""
        updateTitle = ""
        updateContent = ""
        updateConfig = UpdateConfig()
        uiConfig = UiConfig()
        onInitUiListener = null
        return this
    }

    fun apkUrl(url: String) = apply { apkUrl = url }

    fun updateTitle(title: CharSequence) = apply { updateTitle = title }

    fun updateContent(content: CharSequence) = apply { updateContent = content }

    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }

    fun uiConfig(config: UiConfig) = apply { uiConfig = config }

    fun setOnInitUiListener(listener: OnInitUiListener?) = apply { onInitUiListener = listener }

    /**
     * 在最上层的 Activity 上显示更新对话框，没有可用的 Activity 时不显示
     */
    fun update() {
        // With no top Activity the request is dropped, not queued.
        val activity = ActivityUtils.getTopActivity() ?: return
        val url = apkUrl
        val config = updateConfig
        val ui = uiConfig
        // The custom type without a customLayoutId, and any unknown type, fall back to the simple
        // layout.
        val layoutId = when (ui.uiType) {
            UiConfig.UI_TYPE_CUSTOM -> ui.customLayoutId ?: R.layout.view_update_dialog_simple
            UiConfig.UI_TYPE_PLENTIFUL -> R.layout.view_update_dialog_plentiful
            else -> R.layout.view_update_dialog_simple
        }
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val dialog = Dialog(activity, R.style.CustomDialog).apply {
            setContentView(view)
            // Back cannot dismiss a forced update, and touching outside never dismisses either
            // kind.
            setCancelable(!config.force)
            setCanceledOnTouchOutside(false)
        }
        // Every lookup tolerates a missing view, so a custom layout may omit any of them, though
        // without btn_update_sure nothing can start a download.
        view.findViewById<TextView>(R.id.tv_update_title)?.text = updateTitle
        view.findViewById<TextView>(R.id.tv_update_content)?.text = updateContent
        view.findViewById<View>(R.id.btn_update_cancel)?.let { cancel ->
            cancel.visibility = if (config.force) View.GONE else View.VISIBLE
            cancel.setOnClickListener { dialog.dismiss() }
        }
        val sure = view.findViewById<TextView>(R.id.btn_update_sure)
        sure?.setOnClickListener {
            // When checkWifi is set and the device is off WiFi, the download starts only from the
            // confirmation's positive button; cancelling leaves the update dialog open.
            if (config.checkWifi && !NetworkUtils.isWifiConnected()) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.check_wifi_notice)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.sure) { _, _ -> startDownload(activity, url, config, dialog, sure) }
                    .show()
            } else {
                startDownload(activity, url, config, dialog, sure)
            }
        }
        // The listener runs after the default texts and handlers are applied and before show, so
        // it can override any of them.
        onInitUiListener?.onInitUpdateUi(view, config, ui)
        dialog.show()
    }

    private fun startDownload(activity: Activity, url: String, config: UpdateConfig, dialog: Dialog, sure: TextView) {
        if (config.downloadBy == UpdateConfig.DOWNLOAD_BY_BROWSER) {
            activity.browse(url)
            if (!config.force) dialog.dismiss()
            return
        }
        // A dialog that stays open disables the button to block a second download. Otherwise the
        // dialog closes, and the callbacks below still update a button that is no longer shown.
        if (config.alwaysShowDownLoadDialog || config.force) {
            sure.isEnabled = false
        } else {
            dialog.dismiss()
            R.string.toast_download_apk.toText().toast()
        }
        // An empty apkSaveName passes null as the file name, while a name such as update becomes
        // update.apk.
        val fileName = config.apkSaveName.takeIf { it.isNotEmpty() }?.let { "$it.apk" }
        AppScope().download(url, PrivateDownloadsFileDir, fileName) {
            onProgress {
                if (config.debug) LogUtils.dTag(TAG, "download ${progress()}%")
                sure.text = "${R.string.downloading.toText()} ${progress()}%"
            }
            onComplete {
                sure.isEnabled = true
                sure.setText(R.string.install)
                // Installation starts at once, and the re-enabled button repeats it from the same
                // path on each tap.
                sure.setOnClickListener { AppUtils.installApp(path) }
                AppUtils.installApp(path)
            }
            onError {
                if (config.debug) LogUtils.eTag(TAG, it)
                // After a failure the button keeps its original click handler, so tapping it runs
                // the WiFi check and the download again.
                sure.isEnabled = true
                sure.setText(R.string.download_fail)
                R.string.download_fail.toText().toast()
            }
        }
    }
}

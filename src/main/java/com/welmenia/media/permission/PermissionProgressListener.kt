/*
 * Shows a banner at the top of the screen, explaining the key's permissions, while a PermissionX
 * request is running, and dismisses it when the request ends. Each listener holds at most one
 * popup in dialog. onRequestStart builds it on first use and re-shows an existing hidden one.
 * onRequestEnd dismisses a visible banner and drops it, so the next start builds a fresh one.
 */
package com.welmenia.media.permission

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupAnimationType
import com.lxj.xpopup.kotlin.PopupType
import com.permissionx.guolindev.callback.ProgressListener
import com.welmenia.media.basiclib.R
import com.welmenia.media.basiclib.databinding.DialogPermissionTopTipBinding
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toText

class PermissionProgressListener(private val key: String, private val context: Context): ProgressListener {
    /**
     * This is null until the first onRequestStart, and null again after onRequestEnd has dismissed
     * a visible banner.
     */
    private var dialog: BasePopupView? = null

    override fun onRequestEnd() {
        // A banner that is already hidden, for example after a tap outside or a back press, is
        // neither dismissed nor cleared. The next onRequestStart therefore shows that same
        // instance again.
        if (null != dialog && dialog?.isShow == true) {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onRequestStart() {
        if (null != dialog) {
            if (dialog?.isShow == false) {
                dialog?.show()
            }
        } else {
            // The banner is a positioned popup without animation that the user can close by
            // touching outside it or pressing back. Its texts are set only once, when the view is
            // created.
            dialog = DialogEngine<DialogPermissionTopTipBinding>(context)
            .setPopupType(PopupType.POSITION)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupAnimationType(PopupAnimationType.NoAnimation)
            .setViewBinding { inflater ->
                DialogPermissionTopTipBinding.inflate(inflater)
            }
            .setOnCreateListener { binding, _ ->
                //适配状态栏
                binding.root.setSystemPadding()

                // Storage, camera, audio and video share the publish-content body and differ only
                // in the title, while location has its own body. For an unknown key neither text
                // is set, so the layout's own texts remain.
                when (key) {
                    PermissionCompat.KEY_STORAGE -> {
                        binding.tvTitle.text = R.string.txt_permission_top_storage.toText()
                        binding.tvContent.text = R.string.txt_permission_top_publish_content.toText()
                    }

                    PermissionCompat.KEY_CAMERA -> {
                        binding.tvTitle.text = R.string.txt_permission_top_capture.toText()
                        binding.tvContent.text = R.string.txt_permission_top_publish_content.toText()
                    }

                    PermissionCompat.KEY_AUDIO -> {
                        binding.tvTitle.text = R.string.txt_permission_top_audio.toText()
                        binding.tvContent.text = R.string.txt_permission_top_publish_content.toText()
                    }

                    PermissionCompat.KEY_VIDEO -> {
                        binding.tvTitle.text = R.string.txt_permission_top_video_capture.toText()
                        binding.tvContent.text = R.string.txt_permission_top_publish_content.toText()
                    }

                    PermissionCompat.KEY_LOCATION -> {
                        binding.tvTitle.text = R.string.txt_permission_top_location.toText()
                        binding.tvContent.text = R.string.txt_permission_top_location_content.toText()
                    }
                }
            }
            .show()
        }
    }
}

/*
 * Shows an attached popup with share and collect actions for one live item. show builds it through
 * XPopup anchored to a view. onCreate first runs the caller's DSL block to capture optional
 * handlers, then binds the layout. It loads the collect status from DefaultApi and wires both
 * clicks. isCollected is state shared by the status load, the collect click and
 * updateCollectStatus, which repaints the icon, label and colour from it.
 */
package com.welmenia.media.style.ui.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.databinding.PopupLiveLayoutBinding
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.CollectHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LivePopup(
    val activity: FragmentActivity,
    private val liveId: String,
    private val liveTitle: String,
    val dsl: LivePopupDsl.() -> Unit
) : AttachPopupView(activity) {

    /**
     * The setters are private, so handlers can be assigned only by calling onShare or onCollect
     * inside the DSL block.
     */
    class LivePopupDsl {
        internal var onShare: (() -> Unit)? = null
            private set
        internal var onCollect: ((isCollected: Boolean) -> Unit)? = null
            private set

        fun onShare(block: () -> Unit) {
            this.onShare = block
        }

        fun onCollect(block: (isCollected: Boolean) -> Unit) {
            this.onCollect = block
        }
    }

    companion object {

        fun show(
            activity: FragmentActivity,
            atView: View,
            liveId: String,
            liveTitle: String,
            isGraphic: Boolean,
            dsl: LivePopupDsl.() -> Unit
        ) {
            // Each call constructs a new LivePopup that is destroyed on dismiss, so the DSL and
            // the status load run again on every show. The light status bar follows isGraphic.
            XPopup
                .Builder(activity)
                .atView(atView)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(isGraphic)
                .asCustom(LivePopup(activity, liveId, liveTitle, dsl))
                .show()
        }
    }

    /**
     * Stays false until the status request emits, so a collect click made before then commits
     * against false.
     */
    private var isCollected = false

    override fun getImplLayoutId() = R.layout.popup_live_layout

    override fun onCreate() {
        super.onCreate()
        val dslVal = LivePopupDsl().also { dsl(it) }
        val binding = PopupLiveLayoutBinding.bind(popupImplView)
        binding.shareRoot.throttleClick {
            // If no onShare handler was set, invoke is skipped and the elvis runs the default live
            // share. A set handler returns Unit, which is non-null, so it replaces the default.
            dslVal.onShare?.invoke() ?: activity.share(true)
        }
        // Runs in the activity's lifecycle scope. The empty catch drops request errors and leaves
        // isCollected unchanged.
        activity.lifecycleScope.launch {
            DefaultApi.getInteractionStatus(liveId)
                .catch { }
                .collectLatest {
                    isCollected = it.status.isCollect()
                    updateCollectStatus(binding)
                }
        }
        binding.collectRoot.throttleClick {
            // A logged-out user is sent to login instead, and this block does not run.
            withLogin(activity) {
                CollectHelper()
                    .withParams(liveId, liveTitle, 3)
                    .commit(activity, activity, isCollected) {
                        // The callback delivers the new state. It is stored first, then the UI is
                        // repainted, then the caller's onCollect receives the same value.
                        isCollected = it
                        updateCollectStatus(binding)
                        dslVal.onCollect?.invoke(it)
                    }
            }
        }
    }

    /**
     * 默认分享：以直播标题分享该直播（[isLive] 为直播类型 3）
     */
    private fun FragmentActivity.share(isLive: Boolean) =
        shareContent(this, liveId, if (isLive) 3 else null, ShareModel(shareTitle = liveTitle))

    /**
     * Must be called after every change to isCollected, because the view keeps no state of its
     * own.
     */
    private fun updateCollectStatus(binding: PopupLiveLayoutBinding) {
        binding.ivCollect.setImageResource(
            if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel
            else R.mipmap.icon_interflow_cllection
        )
        binding.tvCollect.text = if (isCollected) R.string.collected.toText()
        else R.string.collect.toText()
        binding.tvCollect.setTextColor(
            if (isCollected) R.color.color_E07B0E.toColorInt()
            else R.color.app_main_text_color_60.toColorInt()
        )
    }
}

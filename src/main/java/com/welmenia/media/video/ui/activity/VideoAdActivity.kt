/*
 * Full-screen page that plays one looping ad video and offers a detail button leading to the ad's
 * jump target. onCreate wires the views, then starts playback only when mVideoUrl is non-empty.
 * The two overrides hand the parent class the option builder and the player view. The detail click
 * always opens the jump target through startDetails, and for third-party ads it also reports the
 * position and channel ids.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoAdBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

@PageWhitelist
class VideoAdActivity : BaseVideoFullActivity<AdVideoPlayer>(R.layout.video_activity_video_ad) {

    // 布局由父类设置，这里绑定已加载的内容视图
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // First read in onCreate after super.onCreate, so the content view already holds the
        // inflated layout. The unsynchronized lazy assumes main-thread access only.
        VideoActivityVideoAdBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @JvmField
    var mAdPositionId: String? = null
    @JvmField
    var mAdChannelId: String? = null
    @JvmField
    var mVideoUrl: String? = null
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var mJumpType: String? = null
    @JvmField
    var mJumpContentType: String? = null
    @JvmField
    var mJumpUrl: String? = null
    @JvmField
    var mJumpTitle: String? = null
    /**
     * Nullable; a null value is treated like false by the check in the detail click.
     */
    @JvmField
    var isThirdPartyAd: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            statusBar.showStatusBarCompat(false)
            titleBar.setOnBackListener { onBack() }
            // Uses the same tag that getGSYVideoOptionBuilder passes to the builder, so the view
            // and the builder agree.
            videoPlayer.setPlayTag(mJumpId)
            tvDetail.throttleClick {
                startDetails(
                    mJumpType,
                    mJumpContentType,
                    mJumpId,
                    mJumpUrl,
                    mJumpTitle
                )
                // The == true comparison makes null count as not third-party. The report runs
                // after the jump has been started.
                if (isThirdPartyAd==true){
                    //如果是第三方广告 跳转后要上报
                    ReportAdEvent.report(mAdPositionId,mAdChannelId)
                }
            }
        }
        // A null or empty URL skips the player setup entirely, so the page shows without playback.
        if (!mVideoUrl.isNullOrEmpty()) {
            initVideoPlayer()
        }

    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mVideoUrl))
            setPlayTag(mJumpId)
            // Looping makes the ad replay until the user leaves the page.
            setLooping(true)
        }
    }

    override fun getGSYVideoPlayer(): AdVideoPlayer = binding.videoPlayer

    private fun initVideoPlayer() {
        initVideoBuilderMode()
        binding.videoPlayer.startPlayLogic()
    }


}

/*
 * A video player for list items, built on StandardGSYVideoPlayer. It starts muted, and a checkbox
 * lets the user turn sound on or off. Its UI-state callbacks start and stop a Lottie loading
 * animation. All playback goes through the CustomVideoManager instance chosen by playTag. The mute
 * choice is kept in isNeedMute and sent to that manager both when the user toggles it and again
 * after each prepare. On networks without Wi-Fi it asks for consent once and stores the answer in
 * SamplePlayerCache.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.cache.SamplePlayerCache
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class LiveItemPlayer(context: Context, attrs: AttributeSet) :
    StandardGSYVideoPlayer(context, attrs) {

    /**
     * Starts true to match the checkbox, which init checks. startAfterPrepared sends this value to
     * the manager again for each new stream.
     */
    private var isNeedMute = true

    init {
        // The layout from getLayoutId must contain a CheckBox with id iv_mute. If it does not,
        // findViewById returns null and the property access here throws.
        muteCheckView()
    }

    private fun setNeedMute(need: Boolean) {
        // The field is kept so the next prepare can reapply the choice. The manager call below
        // makes the change take effect at once on a stream that is already playing.
        isNeedMute = need
        CustomVideoManager.instance(playTag).setNeedMute(need)
    }

    override fun getLayoutId(): Int {
        return R.layout.player_live_item
    }

    override fun startAfterPrepared() {
        // setShowType changes a static setting shared by every GSY player, not just this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startAfterPrepared()
        // Runs after super so that the mute flag is applied to the stream that has just been
        // prepared.
        CustomVideoManager.instance(playTag).setNeedMute(isNeedMute)
    }

    private fun muteCheckView() {
        val checkBoxView = findViewById<CheckBox>(R.id.iv_mute)
        checkBoxView.visibility = VISIBLE
        // The box is checked before the listener is attached, so this does not call setNeedMute.
        // isNeedMute is already true, so the two stay in step.
        checkBoxView.isChecked = true
        checkBoxView.setOnCheckedChangeListener { _, isChecked ->
            setNeedMute(isChecked)
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // The animation only runs if the loading view is a LottieAnimationView; any other view
        // type is left untouched. Preparing and buffering states play the animation, and the other
        // states cancel it.
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        // The thumbnail layer is shown while preparing, while buffering and on error.
        mThumbImageViewLayout.visibility = VISIBLE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        mThumbImageViewLayout.visibility = VISIBLE
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        mThumbImageViewLayout.visibility = VISIBLE
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        // Buffering is still in progress in the clear variant, so the animation keeps playing
        // here.
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun updateStartImage() {
        // A safe cast, so a start button that is not an ImageView gets no icon change.
        val fab = mStartButton as? ImageView
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                fab?.setImageResource(R.mipmap.icon_video_pause_white_40)
            }
            CURRENT_STATE_ERROR -> {
                fab?.setImageResource(R.mipmap.icon_video_error_white)
            }
            else -> {
                fab?.setImageResource(R.mipmap.icon_video_play_white_40)
            }
        }
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Initialises the manager for this playTag with the application context and then returns
        // that same instance.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun releaseVideos() {
        // Releases only the videos of this player's playTag manager.
        CustomVideoManager.releaseAllVideos(playTag)
    }


    override fun showWifiDialog() {
        // The Wi-Fi check is asynchronous, so the result is handled on the UI thread before any
        // dialog or playback.
        NetworkUtils.isWifiAvailableAsync { isWifi ->
            runOnUIThread {
                // The dialog appears only when Wi-Fi is off and the user has not already allowed
                // playback without it. Accepting saves true and starts playback. Declining saves
                // false and does not start anything.
                if (!isWifi && !SamplePlayerCache.instance.playWithoutWifi) {
                    DialogManager.showMessageDialog(
                        context,
                        R.string.no_wifi_warning.toText(),
                        positiveAction = {
                            SamplePlayerCache.instance.playWithoutWifi = true
                            startPlayLogic()
                        },
                        negativeAction = {
                            SamplePlayerCache.instance.playWithoutWifi = false
                        }
                    )
                } else {
                    startPlayLogic()
                }
            }
        }

    }

}

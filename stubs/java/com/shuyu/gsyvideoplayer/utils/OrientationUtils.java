// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.utils.OrientationUtils (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape for the player's fullscreen button; isLand is
 * 0 in portrait and 1 in landscape.
 */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private int isLand;
    private boolean enable = true;
    private boolean pause;

    /**
     * The option is ignored and no orientation sensor is watched, so only resolveByClick and
     * backToProtVideo rotate the screen; GSYVideoPlayer's version also follows device rotation.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer, OrientationOption option) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Switches to landscape, or back to portrait when already landscape. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
            setEnlargeImage();
        }
    }

    /** Returns to portrait; the result is the delay (ms) the rotation needs, 0 when none. */
    public int backToProtVideo() {
        if (isLand == 0) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLand = 0;
        setEnlargeImage();
        return 500;
    }

    private void setEnlargeImage() {
        if (videoPlayer.getFullscreenButton() != null && videoPlayer.getEnlargeImageRes() != 0) {
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
        }
    }

    public void releaseListener() {
        enable = false;
    }

    public int getIsLand() {
        return isLand;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}

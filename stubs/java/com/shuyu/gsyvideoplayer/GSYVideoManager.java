// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.GSYVideoManager (not served by the registry).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** The manager shared by every player that does not bring its own. */
public class GSYVideoManager extends GSYVideoBaseManager {
    /** The id of the fullscreen copy of a player, and of a small-window copy. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    /**
     * Both ids are generated when the class loads, unlike GSYVideoPlayer's fixed resource ids, so
     * they can differ between runs and should not be stored.
     */
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /** Leaves fullscreen if a fullscreen player is shown; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = content.findViewById(FULLSCREEN_ID);
        if (full == null) return false;
        GSYMediaPlayerListener small = instance().lastListener();
        if (small != null) small.onBackFullscreen();
        else content.removeView((View) full.getParent());
        return true;
    }

    /** Ends the playback: the owning player returns to its normal state. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) current.onCompletion();
        instance().releaseMediaPlayer();
    }

    public static boolean isFullState(Activity activity) {
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        return content.findViewById(FULLSCREEN_ID) != null;
    }
}

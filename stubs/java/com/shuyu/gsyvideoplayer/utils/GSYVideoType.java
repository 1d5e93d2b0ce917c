// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.utils.GSYVideoType (not served by the registry).
package com.shuyu.gsyvideoplayer.utils;

/** The global scale type of the video frame: 0 default, 4 fill the view. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}

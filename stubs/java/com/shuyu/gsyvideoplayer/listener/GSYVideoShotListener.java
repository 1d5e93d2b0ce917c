// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener (not served by the registry).
package com.shuyu.gsyvideoplayer.listener;

import android.graphics.Bitmap;

public interface GSYVideoShotListener {
    /** The current frame, or null when the surface has none. */
    void getBitmap(Bitmap bitmap);
}

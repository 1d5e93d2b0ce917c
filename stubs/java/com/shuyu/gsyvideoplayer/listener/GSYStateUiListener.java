// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.listener.GSYStateUiListener (not served by the registry).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}

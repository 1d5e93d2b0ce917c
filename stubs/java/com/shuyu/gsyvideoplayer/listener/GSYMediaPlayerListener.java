// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener (not served by the registry).
package com.shuyu.gsyvideoplayer.listener;

/** What a manager reports to the player view that currently owns it. */
public interface GSYMediaPlayerListener {
    /**
     * The buffering, info and video size callbacks of GSYVideoPlayer's listener are absent here.
     */
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onSeekComplete();

    void onError(int what, int extra);

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}

// Stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.GSYVideoBaseManager (not served by the registry).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The playback a manager owns. No media is decoded: prepare reads the duration where the platform
 * can (MediaMetadataRetriever) and reports prepared; while started, the position runs with the
 * clock, and at the duration the video loops or completes. An unknown duration (0, e.g. a live
 * stream) never completes. An empty url reports an error.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::onPlaybackEnd;
    private String url;
    private boolean looping;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long position;
    private long startedAt;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed) {
        releaseMediaPlayer();
        this.url = url;
        this.looping = loop;
        this.speed = speed > 0 ? speed : 1f;
        if (TextUtils.isEmpty(url)) {
            handler.post(() -> {
                GSYMediaPlayerListener current = listener();
                if (current != null) current.onError(-1, 0);
            });
            return;
        }
        final Map<String, String> headers = mapHeadData == null ? new HashMap<>() : new HashMap<>(mapHeadData);
        new Thread(() -> {
            long probed = probeDuration(url, headers);
            handler.post(() -> onPrepared(url, probed));
        }, "gsy-prepare").start();
    }

    private static long probeDuration(String url, Map<String, String> headers) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) retriever.setDataSource(url, headers);
            else retriever.setDataSource(url.startsWith("file://") ? url.substring(7) : url);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void onPrepared(String preparedUrl, long probedDuration) {
        if (!TextUtils.equals(preparedUrl, url) || prepared) return;
        prepared = true;
        duration = probedDuration;
        GSYMediaPlayerListener current = listener();
        if (current != null) current.onPrepared();
    }

    @Override
    public void releaseMediaPlayer() {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        playing = false;
        duration = 0;
        position = 0;
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endTask);
    }

    @Override
    public void seekTo(long time) {
        // onSeekComplete is called within seekTo itself, before it returns, while GSYVideoPlayer
        // hears of a finished seek later, from its player.
        position = Math.max(0, duration > 0 ? Math.min(time, duration) : time);
        startedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
        GSYMediaPlayerListener current = listener();
        if (current != null) current.onSeekComplete();
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return position;
        long now = position + (long) ((SystemClock.elapsedRealtime() - startedAt) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (playing && duration > 0) {
            handler.postDelayed(endTask, (long) (Math.max(0, duration - position) / speed));
        }
    }

    private void onPlaybackEnd() {
        if (looping) {
            position = 0;
            startedAt = SystemClock.elapsedRealtime();
            scheduleEnd();
            return;
        }
        position = duration;
        playing = false;
        GSYMediaPlayerListener current = listener();
        if (current != null) current.onAutoCompletion();
    }
}

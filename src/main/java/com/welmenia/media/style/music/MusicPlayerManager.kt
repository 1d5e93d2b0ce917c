/*
 * Keeps an in-memory playlist and one MediaPlayer, and starts songs through prepare. prepare saves
 * the outgoing song's position, releases the old player and asynchronously prepares the new URL.
 * Every state change passes through update, which records stage, posts it to the LiveData behind
 * setOnPlayStateListener, and shows or cancels the notification. Resume positions are stored per
 * song in SPUtils. The playing song's id is kept in MMKVTenantOwner so startupMusicPlayer can
 * restore it. init must run first, or no notification is shown.
 */
package com.welmenia.media.style.music

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.music.repo.MusicRepository

/**
 * 音频播放：播放列表、播放/暂停/上一首/下一首、断点续播、播放中通知栏。
 * 播放状态以 PlaybackStage 发给监听者。
 */
object MusicPlayerManager {

    private const val CHANNEL_ID = "music_player"
    private const val NOTIFICATION_ID = 0x6d75
    /**
     * Per-song key prefix. For example, songId abc is saved under music_position_abc.
     */
    private const val KEY_POSITION = "music_position_"

    private var application: Application? = null
    private var player: MediaPlayer? = null
    private val playlist = mutableListOf<SongInfo>()
    private var current: SongInfo? = null
    /**
     * Mirrors the last value passed to update. isPlaying and isPaused read this field, not
     * MediaPlayer.
     */
    private var stage = PlaybackStage.IDLE
    private val stageLiveData = MutableLiveData<PlaybackStage>()

    fun init(application: Application) {
        this.application = application
    }

    /**
     * 从数据库恢复播放列表与上次播放的歌曲（不自动播放）；读库失败时列表为空
     */
    suspend fun startupMusicPlayer() {
        // Returns early once the playlist has entries, so a repeated call neither duplicates songs
        // nor overrides later edits.
        if (playlist.isNotEmpty()) return
        val songs = runCatching { MusicRepository().getSortedAll() }
            .onFailure { LogUtils.e(it.message) }
            .getOrDefault(emptyList())
            .map { it.musicDB2Song() }
        playlist.addAll(songs)
        // Restores the last played song by its saved id. It falls back to the first song (the
        // newest by createDate) and gives null for an empty list.
        current = songs.firstOrNull { it.songId == MMKVTenantOwner.playingAtMusicId } ?: songs.firstOrNull()
    }

    fun getPlayList(): MutableList<SongInfo> = ArrayList(playlist)

    fun updatePlayList(songs: List<SongInfo>) {
        // The first song for each songId wins, so [a, b, a] becomes [a, b]. current is left
        // untouched even if it is no longer listed.
        val list = songs.distinctBy { it.songId }
        playlist.clear()
        playlist.addAll(list)
    }

    fun addSongInfo(info: SongInfo, index: Int = playlist.size) {
        // The default index is taken before the removal, then clamped to the shrunken list. For
        // example, adding b to [a, b, c] with the default index 3 gives [a, c, b].
        playlist.removeAll { it.songId == info.songId }
        playlist.add(index.coerceIn(0, playlist.size), info)
    }

    fun getNowPlayingSongId(): String? = current?.songId

    fun getNowPlayingSongInfo(): SongInfo? = current

    fun isPlaying() = stage == PlaybackStage.PLAYING

    fun isPaused() = stage == PlaybackStage.PAUSE

    fun isCurrMusicIsPlaying(songId: String?) = songId != null && songId == current?.songId && isPlaying()

    fun isCurrMusicIsPaused(songId: String?) = songId != null && songId == current?.songId && isPaused()

    /**
     * 播放指定歌曲，不在列表中时加到列表开头
     */
    fun playMusic(info: SongInfo) {
        // Inserts only when the songId is absent. An existing entry keeps its place, but the given
        // info is what gets played.
        if (playlist.none { it.songId == info.songId }) playlist.add(0, info)
        prepare(info)
    }

    fun playMusicById(songId: String?) {
        playlist.firstOrNull { it.songId == songId }?.let { prepare(it) }
    }

    fun toggleMusic() {
        when {
            isPlaying() -> pauseMusic()
            // From IDLE, BUFFERING or ERROR the current song is prepared again, resuming from its
            // saved position.
            isPaused() -> restoreMusic()
            else -> current?.let { prepare(it) }
        }
    }

    fun pauseMusic() {
        val mp = player ?: return
        if (isPlaying()) {
            mp.pause()
            // Saved while the stage is still PLAYING, which savePosition requires.
            savePosition()
            update(PlaybackStage.PAUSE)
        }
    }

    fun restoreMusic() {
        val mp = player ?: return
        if (isPaused()) {
            mp.start()
            update(PlaybackStage.PLAYING)
        }
    }

    fun stopMusic() {
        // Saved before release, because savePosition needs the live player.
        savePosition()
        release()
        update(PlaybackStage.IDLE)
    }

    fun skipToNext() {
        // At the end of the list playback stops rather than wrapping around, while skipToPrevious
        // at the start does nothing.
        neighbour(1)?.let { prepare(it) } ?: stopMusic()
    }

    fun skipToPrevious() {
        neighbour(-1)?.let { prepare(it) }
    }

    /**
     * 从列表移除，若正在播放它则播放下一首
     */
    fun removeSongAndPlayNext(songId: String?) {
        // The next song is found before removal. Afterwards current's index would be -1, and
        // neighbour would return the first song instead.
        val isCurrent = songId == current?.songId
        val next = if (isCurrent) neighbour(1) else null
        playlist.removeAll { it.songId == songId }
        if (isCurrent) {
            // The songId check covers a duplicate entry of the removed song. When nothing follows,
            // playback stops and current is cleared.
            if (next != null && next.songId != songId) prepare(next) else {
                stopMusic()
                current = null
            }
        }
    }

    /**
     * Only the list and current are reset. The player and its stage are left as they are.
     */
    suspend fun clearDatabasePlaylist() {
        playlist.clear()
        current = null
        MusicRepository().deleteAll()
    }

    fun closeNotification() {
        application?.let { NotificationManagerCompat.from(it).cancel(NOTIFICATION_ID) }
    }

    fun setOnPlayStateListener(owner: LifecycleOwner, listener: (PlaybackStage) -> Unit) {
        stageLiveData.observe(owner) { listener(it) }
    }

    /**
     * 当前播放进度（毫秒）
     */
    fun getPlayingPosition(): Long = player?.takeIf { isPlaying() || isPaused() }?.currentPosition?.toLong() ?: 0L

    /**
     * Returns the song step places from current, or null past either end. If current is not
     * listed, index -1 plus 1 yields the first song.
     */
    private fun neighbour(step: Int): SongInfo? {
        if (playlist.isEmpty()) return null
        val index = playlist.indexOfFirst { it.songId == current?.songId }
        return playlist.getOrNull(index + step)
    }

    private fun prepare(info: SongInfo) {
        // The outgoing position must be saved while current still points to the old song.
        savePosition()
        release()
        current = info
        MMKVTenantOwner.playingAtMusicId = info.songId
        update(PlaybackStage.BUFFERING)
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            setOnPreparedListener {
                // 断点续播：从上次暂停的位置开始
                val position = SPUtils.getInstance().getInt(KEY_POSITION + info.songId, 0)
                // A saved position is skipped when it is zero, or when a positive duration shows
                // it at or past the end. In that case playback starts from the beginning.
                if (position > 0 && (info.duration <= 0 || position < info.duration)) it.seekTo(position)
                it.start()
                update(PlaybackStage.PLAYING)
            }
            setOnCompletionListener {
                // A finished song forgets its resume position, so it starts from zero next time.
                SPUtils.getInstance().remove(KEY_POSITION + info.songId)
                update(PlaybackStage.IDLE)
                skipToNext()
            }
            setOnErrorListener { _, what, extra ->
                LogUtils.e("music play error $what $extra ${info.songUrl}")
                update(PlaybackStage.ERROR)
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and skip ahead.
                true
            }
        }
        try {
            player?.setDataSource(info.songUrl)
            player?.prepareAsync()
        } catch (e: Exception) {
            LogUtils.e(e.message)
            // A failed setDataSource or prepareAsync drops the player, so toggleMusic can retry
            // through prepare.
            release()
            update(PlaybackStage.ERROR)
        }
    }

    private fun savePosition() {
        val id = current?.songId ?: return
        val mp = player ?: return
        // Saved only while a real position exists. In BUFFERING or IDLE the earlier saved value is
        // kept.
        if (isPlaying() || isPaused()) SPUtils.getInstance().put(KEY_POSITION + id, mp.currentPosition)
    }

    private fun release() {
        // Detaching the completion listener keeps a discarded player from calling skipToNext.
        player?.setOnCompletionListener(null)
        player?.release()
        player = null
    }

    private fun update(newStage: String) {
        stage = newStage
        stageLiveData.postValue(PlaybackStage(newStage))
        when (newStage) {
            // PLAYING and PAUSE refresh the one notification id. BUFFERING leaves it unchanged.
            PlaybackStage.PLAYING, PlaybackStage.PAUSE -> showNotification()
            PlaybackStage.IDLE, PlaybackStage.ERROR -> closeNotification()
        }
    }

    private fun showNotification() {
        val app = application ?: return
        val song = current ?: return
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward, and this one is created the first time a
        // notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, app.getString(R.string.style1_music_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            PendingIntent.getActivity(app, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // Ongoing only while playing, so a paused notification can be swiped away. FLAG_IMMUTABLE
        // above is needed for PendingIntents on Android 12 and later.
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.mipmap.icon_notification_music)
            .setContentTitle(song.songName)
            .setContentText(if (isPlaying()) song.artist else app.getString(R.string.style1_music_paused))
            .setContentIntent(launch)
            .setOngoing(isPlaying())
            .setOnlyAlertOnce(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}

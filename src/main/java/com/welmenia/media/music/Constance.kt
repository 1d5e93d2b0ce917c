/*
 * Defines the event-bus channel keys and notification tags shared by the music and radio player,
 * plus two extensions that publish a KeyPlaylistModel to the play or delete channel.
 */
package com.welmenia.media.music

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.music.model.KeyPlaylistModel

/**消息通道**/
// 收听成功
const val KEY_PLAY_PROGRESS_LISTENER_MUSIC = "MusicPlayProgressListener"
const val KEY_PLAY_PROGRESS_LISTENER_RADIO = "RadioPlayProgressListener"

// 加入播放列表
const val KEY_PLAY_SONG = "play_song"

// 删除播放列表
const val KEY_DELETE_SONG = "delete_song"

// 删除播放列表
const val KEY_DELETE_ALL_SONG = "delete_all_song"

// 关闭通知栏
const val KEY_PLAY_CLOSE = "play_close"

/**通知栏**/
const val ONCE_TAG_MUSIC_NOTIFICATION = "once_tag_music_notification"
const val ONCE_TAG_RADIO_NOTIFICATION = "once_tag_radio_notification"

/**
 * Posts this model on the KEY_PLAY_SONG channel, where observers registered for that key and type
 * receive it.
 */
fun KeyPlaylistModel.sendGotoPlay() {
    LiveEventBus.get(KEY_PLAY_SONG, KeyPlaylistModel::class.java).post(this)
}

/**
 * Same as sendGotoPlay but on KEY_DELETE_SONG.
 */
fun KeyPlaylistModel.sendDeleteMusic() {
    LiveEventBus.get(KEY_DELETE_SONG, KeyPlaylistModel::class.java).post(this)
}

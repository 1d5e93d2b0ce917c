/*
 * Mutable event holder: senders set songId after construction, and receivers skip a null id.
 */
package com.welmenia.media.music.model

/**
 * 播放列表消息：要播放或删除的歌曲
 */
class KeyPlaylistModel {
    var songId: String? = null
}

/*
 * Converts between the player library's SongInfo and the stored MusicInfo entity, so a song can be
 * saved and later rebuilt for playback, and reads radio fields from SongInfo's extensions map.
 */
package com.welmenia.media.style.music

import com.lzx.starrysky.SongInfo
import com.welmenia.media.style.music.model.MusicInfo

fun SongInfo.song2MusicDB(): MusicInfo {
    return MusicInfo(
        songId = songId,
        songUrl = songUrl,
        songName = songName,
        artist = artist,
        songCover = songCover,
        duration = duration,
        decode = decode,
        type = type
    )
}

fun MusicInfo.musicDB2Song(): SongInfo {
    // Nullable stored columns become empty strings, and a missing duration becomes -1, because
    // SongInfo needs non-null values here.
    val url = this.songUrl ?: ""
    val name = this.songName ?: ""
    val artist = this.artist ?: ""
    val cover = this.songCover ?: ""
    val duration = this.duration ?: -1L
    return SongInfo(
        songId = this.songId,
        songUrl = url,
        songName = name,
        artist = artist,
        songCover = cover,
        duration = duration,
        decode = this.decode,
        type = this.type
    )
}

fun SongInfo.getRadioId(): String {
    // A missing key yields an empty string, but a non-String value under this key makes the cast
    // throw ClassCastException.
    return (extensions["radioId"] ?: "") as String
}
fun SongInfo.getRadioName(): String {
    return (extensions["radioName"] ?: "") as String
}

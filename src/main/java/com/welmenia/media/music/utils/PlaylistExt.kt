/*
 * Converts a MusicDetailModel into a MusicInfo record or a player SongInfo, or refreshes an
 * existing MusicInfo from one. Every URL goes through PathUtils.absolutePath.
 */
package com.welmenia.media.music.utils

import com.blankj.utilcode.util.TimeUtils
import com.lzx.starrysky.SongInfo
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.utils.PathUtils

fun MusicDetailModel.musicDetail2MusicDB() = MusicInfo().apply {
    songId = id
    songUrl = PathUtils.absolutePath(audioUrl)
    songName = title
    artist = author
    songCover = PathUtils.absolutePath(coverImg)
    duration = this@musicDetail2MusicDB.duration
    decode = false
    type = 1
    // The creation time is set only here. updateSong leaves it, songId, decode and type unchanged.
    createDate = TimeUtils.getNowMills()
    // A null group id or group name becomes an empty string.
    groupId = this@musicDetail2MusicDB.groupId ?: ""
    groupHeadUrl = PathUtils.absolutePath(groupImageUrl)
    groupName = this@musicDetail2MusicDB.groupName ?: ""
}


/**
 * A null title or author becomes an empty string, and decode false and type 1 match the MusicInfo
 * conversion.
 */
fun MusicDetailModel.musicDetail2Song() = SongInfo(
    id,
    PathUtils.absolutePath(audioUrl),
    title ?: "",
    author ?: "",
    PathUtils.absolutePath(coverImg),
    duration,
    false,
    type = 1,
)


fun MusicInfo.updateSong(info: MusicDetailModel) = apply {
    songUrl = PathUtils.absolutePath(info.audioUrl)
    songName = info.title
    artist = info.author
    songCover = PathUtils.absolutePath(info.coverImg)
    duration = info.duration
    groupId = info.groupId
    groupHeadUrl = PathUtils.absolutePath(info.groupImageUrl)
    groupName = info.groupName
}

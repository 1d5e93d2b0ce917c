package com.lzx.starrysky.model

/**
 * Every field is var, so a saved record can be updated in place.
 */
data class ContinuePlayModel(
    var songId: String,         //歌曲id
    var songUrl: String,        //歌曲源地址
    var type: Int,              //来源
    var position: Long,         //当前位置
    var duration: Long          //歌曲时长
)

/*
 * Like result in which 1 means liked; any other value, or null, reads as not liked.
 */
package com.welmenia.media.style.model

/**
 * 点赞/投票结果：当前点赞状态与点赞数
 */
data class LikeStatusModel(val isLike: Int?, val likeCount: Int?) {
    fun isLiked() = isLike == 1
}

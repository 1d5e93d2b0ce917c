/*
 * Carries a content item's interaction counts and the current user's interaction flags as a
 * Parcelable pair. Status keeps each flag as the Int that Gson reads from its isX JSON key and
 * exposes it as a Boolean by comparing to 1, so any other value, such as 0 or 2, reads as false.
 * Only the like and collect flags and the like count can change after construction, so they can be
 * updated in place.
 */
package com.welmenia.media.style.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * <p>
 *  互动数据：统计与状态
 * </p>
 */
@Parcelize
data class InteractiveModel(val statistics:Statistics,val status: Status) : Parcelable{

    /**
     * 收藏数量 评论数量 点赞数量 转发数量 浏览数量
     */
    @Parcelize
    data class Statistics(
        val collectCount: Int,
        val commentCount: Int,
        var likeCount: Int,
        val relayCount: Int,
        val viewCount: Int
    ) : Parcelable{

        fun setLikeCount(likeCount: String) {
            // toInt throws NumberFormatException on a non-numeric string such as "1.2k", leaving
            // likeCount unchanged.
            this.likeCount = likeCount.toInt()
        }

    }


    /**
     * @param _isLike 是否点赞，1 为是
     * @param _isCollect 是否收藏，1 为是
     * @param _isShare 是否分享，1 为是
     * @param _isView 是否浏览，1 为是
     * @param _isRelay 是否转发，1 为是
     */
    @Parcelize
    data class Status(
        val contentId: String,
        @SerializedName("isCollect")
        var _isCollect: Int,
        @SerializedName("isLike")
        var _isLike: Int,
        @SerializedName("isRelay")
        val _isRelay: Int,
        @SerializedName("isShare")
        val _isShare: Int,
        @SerializedName("isView")
        val _isView: Int,
        val userId: String
    ) : Parcelable{

        fun isCollect():Boolean{
            return _isCollect==1
        }

        fun isLike():Boolean{
            return _isLike==1
        }

        fun isRelay():Boolean{
            return _isRelay==1
        }

        fun isShare():Boolean{
            return _isShare==1
        }

        fun isView():Boolean{
            return _isView==1
        }

        fun setIsLiked(isLiked: Boolean) {
            // Stores 1 or 0, so isLike then returns the value just set.
            _isLike = if(isLiked) 1 else 0
        }

        fun setIsCollected(isCollected: Boolean) {
            _isCollect = if (isCollected) 1 else 0
        }
    }
}

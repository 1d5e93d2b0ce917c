/*
 * Carries the detail of one video as parsed from JSON and makes it Parcelable so it can pass
 * between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, since one shifted read corrupts every later field. The display mode
 * chooses both the cover image and the placeholder resource.
 */
package com.welmenia.media.video.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.video.R

data class VideoDetailModel(
    val author: String?,

    //横构图
    @SerializedName("coverimgHorizontal")
    val horizontalCoverImage: String?,

    //竖构图
    @SerializedName("coverimgVertical")
    val verticalCoverImage: String?,

    //封面展示形式 1: 竖展示
    val displayMode: Int,

    /**
     * 媒体组id  显示组话题使用
     */
    val groupId: String?,

    //当前媒体组图片
    val groupImageUrl: String?,

    //是否是当前账户的群组
    val groupIsFans: Boolean,

    /**
     * 媒体组名称
     */
    val groupName: String?,

    /**
     * 媒体组备注
     */
    val groupRemark: String?,

    /**
     * 视频id
     */
    val id: String,

    /**
     * 是否可评论
     */
    val isComment: Boolean,

    /**
     * 是否可点赞
     */
    val canLike: Boolean? = true,

    /**
     * 简介
     */
    val shareDescription: String?,

    val shareImageUrl: String?,

    val shareTitle: String?,

    val shareUrl: String?,

    val title: String?,//视频标题

    //视频播放地址
    val url: String?,

    val interactiveModel: InteractiveModel?,

    val isSuccess: Boolean
) : Parcelable {

    /**
     * Builds an instance whose only meaningful value is isSuccess: mode 2 selects the horizontal
     * cover, id is an empty string and canLike is true.
     */
    constructor(isSuccess: Boolean) : this(
        null,
        null,
        null,
        2,
        null,
        null,
        false,
        null,
        null,
        "",
        false,
        true,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        isSuccess
    )

    /**
     * The non-null assertion on id throws if the parcel holds a null string there; writeToParcel
     * writes id from a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(VideoDetailModel::class.java.classLoader),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(horizontalCoverImage)
        parcel.writeString(verticalCoverImage)
        parcel.writeInt(displayMode)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        // Booleans go in as ints, 1 for true and 0 for false, matching the != 0 checks when read
        // back.
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupName)
        parcel.writeString(groupRemark)
        parcel.writeString(id)
        parcel.writeInt(if (isComment) 1 else 0)
        // nullable flag is written only as a marker; the value follows only when present
        if (canLike == null) {
            parcel.writeInt(0)
        } else {
            // For canLike false the parcel gets 1 then 0; for null it gets only 0, and the reader
            // checks that first int before reading a second.
            parcel.writeInt(1)
            parcel.writeInt(if (canLike) 1 else 0)
        }
        parcel.writeString(shareDescription)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(url)
        // Read back with this class's class loader in the parcel constructor.
        parcel.writeParcelable(interactiveModel, flags)
        parcel.writeInt(if (isSuccess) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null and empty group ids both count as no media group.
     */
    fun isMediaGroup(): Boolean {
        return !groupId.isNullOrEmpty()
    }

    /**
     * A missing canLike counts as allowed.
     */
    fun isCanLike(): Boolean {
        return canLike ?: true
    }

    /**
     * Only mode 1 picks the vertical cover; any other value, such as 0 or 2, picks the horizontal
     * one.
     */
    fun thumbUrl(): String? {
        return if (displayMode == 1) {
            verticalCoverImage
        } else {
            horizontalCoverImage
        }
    }

    /**
     * Uses the same mode test as thumbUrl, so the placeholder matches the chosen cover.
     */
    fun thumbPlaceholderId(): Int {
        return if (displayMode == 1) {
            R.mipmap.pic_placeholder_3_4
        } else {
            R.mipmap.pic_placeholder_16_9
        }
    }

    /**
     * Named CREATOR so Android finds it as the static field it uses to rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoDetailModel> {
        override fun createFromParcel(parcel: Parcel): VideoDetailModel {
            return VideoDetailModel(parcel)
        }

        /**
         * Every entry starts as null.
         */
        override fun newArray(size: Int): Array<VideoDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one list entry decoded from JSON by Gson, and accepts alternate key names for likes,
 * comments, the jump id and the checked and unchecked image lists. Derived properties turn numeric
 * and string flags into booleans, pick image URLs by list position, and choose display modes and
 * item kinds for rendering. The collected and liked properties write back into isCollect and
 * isLike as 1 or 0. writeToParcel writes the fields in constructor order, and CREATOR reads them
 * back in that same order, recursing for nested newsList and contentList entries.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.io.Serializable

/**
 * lastItem and firstItem have default values and sit first in the constructor, but every other
 * parameter has no default, so each one must still be given. CREATOR relies on this order because
 * it passes all arguments by position. Any parameter added, removed or moved here has to be
 * matched at the same position in both writeToParcel and createFromParcel, or every later field is
 * read from the wrong bytes.
 */
data class DataListModel(
    var lastItem: Boolean = false,
    var firstItem: Boolean = false,

    /**---------------样式模型属性--------------*/
    val title: String?,
    val relatedColumnName: String?,
    val author: String?,
    val publishTime: String?, //时间
    val hotCount: String?, //热度

    var pageViewsCount: String?, //PV
    val styleType: String?, //样式类型
    @SerializedName(value = "likeCount", alternate = ["likesCount"])
    var likesCount: String?, //喜欢数
    var shareCount: String?, //分享数
    @SerializedName(value = "commentCount", alternate = ["commentsCount"])
    var commentsCount: String?, //评论数

    /**---------------上面通用 下面属于某个样式的专属页面------------------*/

    val topSort: Int, //置顶标识
    val videoDuration: String?, //视频总时长
    @SerializedName(value = "imgs")
    val images: List<ImageUrlModel>?,
    @SerializedName(value = "checkedimgs", alternate = ["checkedImgs"])
    val checkedImages: List<ImageUrlModel>?,
    @SerializedName(value = "uncheckedimgs", alternate = ["uncheckedImgs"])
    val uncheckedImages: List<ImageUrlModel>?,
    val liveStatus: String?, //直播状态

    val mediaUrl: String?, //氛围页地址
    val nodeComponentContentId: String?,

    val content: String?,
    val labelTitle: String?,
    val label: String?,
    val labelId: String?,
    val userName: String?, //名称
    val userHeaderImage: String?, //头像
    val createTime: String?,
    val location: String?,
    val shotImageUrl: String?,
    val videoUrl: String?,
    val horizontalOrVertical: String?,
    val accessoryList: List<AccList>?,
    val shareInfo: ShareInfo?,
    val attribution: String?,
    val coverUrl: String?,
    val avatar: String?,

    val nodeComponentId: String?,
    val mictopType: String?,
    val displayMode: String?,
    var jumpType: String?,
    @SerializedName(value = "jumpId", alternate = ["id"])
    var jumpId: String?,
    var jumpUrl: String?,
    var jumpContentType: String?,
    var shareDescription: String?,
    var shareImageUrl: String?,
    var shareTitle: String?,
    var shareUrl: String?,

    val isAdvertisement: Boolean,
    val form: Int?,
    val advertisementSource: Int?,
    val advertisementPlatform: Int?,
    val postionId: String?,
    val channelId: String?,

    //媒体群信息
    var groupName: String?,
    var groupIsFans: Boolean,
    var groupId: String?,
    var groupImageUrl: String?,
    var groupRemark: String?,

    var isCollect: Int, //是否收藏
    var collectCount: String?, //收藏数

    var isComment: Int, //是否评论
    var isLike: Int?, //是否点赞

    val newsList: ArrayList<DataListModel>?, //二级列表

    val liveStream: String?,
    val layerImg: String?,

    val publishName: String?, //发表名字

    @Expose
    var isChoose: Boolean,

    val showStatus: Int?,
    val canLike: Int?, //是否可点赞 null表示可点赞
    val isPicWordLive: Int?, //是否图文直播 1为图文直播 0为直播

    /**---------------以下用于政务模型------------------*/
    val checkStatus: Int, //审核状态

    /**---------------以下用于我的信件模型------------------*/
    val handleStatus: Int?, //状态
    val handleTime: String?, //时间

    /**---------------以下用于信息流模型------------------*/
    val batchCode: String?, //地址code
    val isHot: Int?, //是否热点 1是 0否
    val url: String?, //H5地址
    val scrollAnimation:Int?,

    val contentList:ArrayList<DataListModel>?,
    val playbackVideoUrl: String?,
    val subscribeVideoUrl: String?,
    val tags: List<String>?,
) : Parcelable, Serializable {

    // Only the value 1 counts as commented; 0, 2 or any other value gives false.
    fun isComment() = isComment == 1

    // Read-only form of the same test the collected property uses; both reflect later writes
    // through collected.
    val isCollected get() = isCollect == 1

    // Wraps the numeric isCollect flag so callers can toggle it as a boolean. A stored value such
    // as 2 reads as false, and writing it back through the setter turns it into 0.
    var collected: Boolean
        get() = isCollect == 1
        set(value) {
            // Normalises to 1 or 0, so isCollected reads the change straight away.
            isCollect = if (value) 1 else 0
        }

    // Null, 0 or any value other than 1 gives false.
    val isLiked get() = isLike == 1

    // Declared nullable, but the getter never returns null, because a null isLike compares unequal
    // to 1 and yields false.
    var liked: Boolean?
        get() = isLike == 1
        set(value) {
            // Null and false both store 0, so after this setter runs isLike is never null.
            isLike = if (value == true) 1 else 0
        }

    // True only when groupId holds at least one character; null and "" both give false.
    val isMediaGroupForHeadline get() = groupId.isNullOrEmpty().not()

    // Any negative topSort marks the entry as pinned: -1 gives true, while 0 and positive values
    // give false.
    val isTop get() = topSort < 0

    // Parses mictopType as an integer and falls back to 1 when it is null or not numeric: "3"
    // gives 3, while "abc" or null gives 1.
    val headlinesType get() = mictopType?.toIntOrNull() ?: 1

    // The images list is read by position: index 0 is the small image, index 1 the big one, and
    // indexes 2 to 4 the multi-image slots. A short or null list yields null for missing slots
    // rather than throwing.
    val minImageUrl get() = images?.getOrNull(0)?.url

    val bigImageUrl get() = images?.getOrNull(1)?.url

    // For example, a list of three images gives a URL here, while secondMultiImageUrl and
    // threeMultiImageUrl stay null.
    val firstMultiImageUrl get() = images?.getOrNull(2)?.url

    val secondMultiImageUrl get() = images?.getOrNull(3)?.url

    val threeMultiImageUrl get() = images?.getOrNull(4)?.url

    // Unlike the positional getters, this maps every image through url() instead of the url
    // property, and gives an empty list when images is null.
    val headlinesImages get() = images?.map { it.url() } ?: emptyList()

    // Gives an empty list instead of null, so singleImageUrl and callers can index it without a
    // null check.
    val accessoryUrls get() = accessoryList?.map { it.url() } ?: emptyList()

    // Null when accessoryList is null or empty.
    val singleImageUrl get() = accessoryUrls.getOrNull(0)

    // Falls back to the text of the str_unknown_text resource, resolved through the toText
    // extension, when attribution is null. An empty attribution string is returned as it is.
    val attr get() = attribution ?: R.string.str_unknown_text.toText()

    // Only an explicit 0 disables liking. Null, 1 or any other value gives true.
    val isCanLike get() = canLike == null || canLike != 0

    val isGraphic get() = isPicWordLive == 1

    // Only the exact string "2" selects mode 2. Null or any other string gives mode 1.
    val commonThumbDisplayMode get() = when (displayMode) {
        "2" -> 2
        else -> 1
    }

    // The mapping is inverted compared with commonThumbDisplayMode: "2" gives 1, and null or any
    // other value gives 2. platformItemType depends on this inversion.
    val platformThumbDisplayMode get() = when (horizontalOrVertical) {
        "2" -> 1
        else -> 2
    }

    // Reads the same slot as minImageUrl, the first entry of images.
    val topMessageIcon get() = images?.getOrNull(0)?.url

    // True only when both the checked and the unchecked list have a first image with a non-empty
    // URL. If either one is missing, no icon can be shown for one of the two states.
    val isIconVisible: Boolean get() {
        return !checkedImages?.getOrNull(0)?.url.isNullOrEmpty() &&
                !uncheckedImages?.getOrNull(0)?.url.isNullOrEmpty()
    }

    // Uses only the first entry of the chosen list, and is null when that list is null or empty.
    fun getImageUrl(isSelected: Boolean) =
            if (isSelected) checkedImages?.getOrNull(0)?.url else uncheckedImages?.getOrNull(0)?.url

    // The width is parsed from text, and -1 means unknown: "120" gives 120, while a null entry or
    // a value such as "12px" gives -1. getImageHeight follows the same rules.
    fun getImageWidth(isSelected: Boolean) =
            (if (isSelected) checkedImages?.getOrNull(0)?.width else uncheckedImages?.getOrNull(0)?.width)?.toIntOrNull() ?: -1

    fun getImageHeight(isSelected: Boolean) =
            (if (isSelected) checkedImages?.getOrNull(0)?.height else uncheckedImages?.getOrNull(0)?.height)?.toIntOrNull() ?: -1

    // Checks run in order and the first match wins. A non-empty videoUrl gives 1 whatever the
    // attachments are. Exactly one attachment gives 2 unless horizontalOrVertical is "2", in which
    // case it gives 3. More than one gives 5, and none or a null list gives 4. Example: no video,
    // one attachment and horizontalOrVertical null makes platformThumbDisplayMode 2, so the result
    // is 2.
    val platformItemType: Int get() {
        // 视频
        if (!videoUrl.isNullOrEmpty()) return 1
        // 单图 大图
        if (accessoryList?.size == 1 && platformThumbDisplayMode == 2) return 2
        // 单图 小图
        if (accessoryList?.size == 1 && platformThumbDisplayMode == 1) return 3
        // 多图
        return if ((accessoryList?.size ?: 0) > 1) 5 else 4
    }

    // Exposes the form value under another name, and keeps its null.
    val adType get() = form

    // Both values must match. A null source or platform makes this false.
    val isReportAd get() = advertisementSource == 2 && advertisementPlatform == 1

    // The bytes written here are read back only by CREATOR, field by field, in the same order.
    // Booleans go out as 1 or 0. Nullable numbers, lists and shareInfo get a presence int first (0
    // for null, 1 for present) so the reader knows whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (lastItem) 1 else 0)
        parcel.writeInt(if (firstItem) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(relatedColumnName)
        parcel.writeString(author)
        parcel.writeString(publishTime)
        parcel.writeString(hotCount)
        parcel.writeString(pageViewsCount)
        parcel.writeString(styleType)
        parcel.writeString(likesCount)
        parcel.writeString(shareCount)
        parcel.writeString(commentsCount)
        parcel.writeInt(topSort)
        parcel.writeString(videoDuration)
        // A present list is written as 1, then its size, then each item through that item's own
        // writeToParcel. The CREATOR reads back the same three parts in the same order.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (item in images) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (checkedImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkedImages.size)
            for (item in checkedImages) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (uncheckedImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uncheckedImages.size)
            for (item in uncheckedImages) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(liveStatus)
        parcel.writeString(mediaUrl)
        parcel.writeString(nodeComponentContentId)
        parcel.writeString(content)
        parcel.writeString(labelTitle)
        parcel.writeString(label)
        parcel.writeString(labelId)
        parcel.writeString(userName)
        parcel.writeString(userHeaderImage)
        parcel.writeString(createTime)
        parcel.writeString(location)
        parcel.writeString(shotImageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(horizontalOrVertical)
        if (accessoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accessoryList.size)
            for (item in accessoryList) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (shareInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shareInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(attribution)
        parcel.writeString(coverUrl)
        parcel.writeString(avatar)
        parcel.writeString(nodeComponentId)
        parcel.writeString(mictopType)
        parcel.writeString(displayMode)
        parcel.writeString(jumpType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
        parcel.writeString(jumpContentType)
        parcel.writeString(shareDescription)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeInt(if (isAdvertisement) 1 else 0)
        if (form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(form)
        }
        if (advertisementSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advertisementSource)
        }
        if (advertisementPlatform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advertisementPlatform)
        }
        parcel.writeString(postionId)
        parcel.writeString(channelId)
        parcel.writeString(groupName)
        parcel.writeInt(if (groupIsFans) 1 else 0)
        parcel.writeString(groupId)
        parcel.writeString(groupImageUrl)
        parcel.writeString(groupRemark)
        parcel.writeInt(isCollect)
        parcel.writeString(collectCount)
        parcel.writeInt(isComment)
        // isLike is a var, so Kotlin cannot smart-cast it after the null check; the !! relies on
        // the check just above.
        if (isLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLike!!)
        }
        // Nested entries write themselves in full, the same way, so a nested list carries its own
        // nested lists too.
        if (newsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newsList.size)
            for (item in newsList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(liveStream)
        parcel.writeString(layerImg)
        parcel.writeString(publishName)
        parcel.writeInt(if (isChoose) 1 else 0)
        if (showStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showStatus)
        }
        if (canLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canLike)
        }
        if (isPicWordLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isPicWordLive)
        }
        parcel.writeInt(checkStatus)
        if (handleStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handleStatus)
        }
        parcel.writeString(handleTime)
        parcel.writeString(batchCode)
        if (isHot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isHot)
        }
        parcel.writeString(url)
        if (scrollAnimation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scrollAnimation)
        }
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentList.size)
            for (item in contentList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(playbackVideoUrl)
        parcel.writeString(subscribeVideoUrl)
        // writeStringList handles a null list itself, so tags needs no presence flag here;
        // createStringArrayList reads it back as null.
        parcel.writeStringList(tags)
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataListModel> = object : Parcelable.Creator<DataListModel> {
            // Arguments are positional, so each read must follow the order used in writeToParcel.
            // A presence int of 0 gives null; any other value means the size or value follows.
            override fun createFromParcel(parcel: Parcel) = DataListModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The capacity is set to the size that was written, and the loop then
                        // reads exactly that many items, so a list written empty comes back empty
                        // rather than null.
                        ArrayList<ImageUrlModel>(size).apply {
                            repeat(size) {
                                add(ImageUrlModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ImageUrlModel>(size).apply {
                            repeat(size) {
                                add(ImageUrlModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ImageUrlModel>(size).apply {
                            repeat(size) {
                                add(ImageUrlModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<AccList>(size).apply {
                            repeat(size) {
                                add(AccList.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else ShareInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // Nested newsList entries are rebuilt through this same CREATOR, mirroring
                        // the recursive write.
                        val size = parcel.readInt()
                        ArrayList<DataListModel>(size).apply {
                            repeat(size) {
                                add(DataListModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // contentList is read back the same way, after scrollAnimation, which
                        // matches where writeToParcel puts it.
                        val size = parcel.readInt()
                        ArrayList<DataListModel>(size).apply {
                            repeat(size) {
                                add(DataListModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )

            // Gives an array of the requested length filled with nulls, for the parcel machinery
            // to fill in.
            override fun newArray(size: Int) = arrayOfNulls<DataListModel?>(size)
        }
    }
}

/*
 * Describes one row of a mixed search or feed list. A single shape carries fields for ads, shots,
 * search hits, users and platform content, and each kind fills only its own subset. Gson
 * annotations map JSON keys such as length and imgUrl onto the ad fields. Computed getters turn
 * raw values into display-ready ones. The status property keeps a per-item expand or collapse
 * state that starts as expanded.
 */
package com.welmenia.media.news.model

import com.google.gson.annotations.SerializedName
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.news.R

/**
 * The title field accepts the JSON key title, name or institutionName, so rows of different kinds
 * all surface their heading here.
 */
data class SearchItemModel(
    val type: Int,
    var itemType: Int,
    val jumpContentType: String?,
    val jumpType: String?,
    val jumpId: String?,
    val jumpUrl: String?,

    // ad information
    val id: String,
    @SerializedName(value = "length")
    val adLength: String?,
    @SerializedName(value = "imgUrl")
    val adImgUrl: String?,
    val form: Int?,

    @SerializedName(value = "title", alternate = ["name", "institutionName"])
    val title: String?,
    val videoUrl: String?,
    val audioUrl: String?,

    val coverImg: String?,
    val publishTime: String?,

    val videoLength: String?,
    val audioLength: String?,

    val viewCount: String?,
    val liveStatus: String?,

    // shot
    val accessoryList: List<Accessory>?,
    val commentCount: Int,

    val content: String?, // shot & search
    val createTime: String?, // shot & search
    val groupId: String?, // shot & search
    val groupName: String?, // shot & search
    val handleStatus: String?, // shot & search
    val horizontalOrVertical: Int, // shot & search
    val isComment: Int, // shot & search
    val isLike: Boolean, // shot & search
    val label: String?, // shot & search
    val labelId: String?, // shot & search
    val location: String?, // shot & search
    val shotImageUrl: String?, // shot & search
    val userHeaderImage: String, // shot & search
    val userName: String?, // shot & search
    val showStatus: Int?, // search
    val checkStatus: Int, //search
    val isAnonymous: Int, // search
    val phone: String?,

    // search
    val attribution: String?, // search
    val imageUrl: String?, // search

    // user
    val isFans: Boolean, // user
    val remark: String?, // user

    // platform
    val coverUrl: String?,
    val batchCode: String?,
    val author: String?,
    val likeCount: String?,
    val tags: List<String>?

) : ExpandableStatusFix {

    val adType get() = form

    // A null accessory list yields an empty list, and accessories with a null url contribute empty
    // strings rather than being dropped.
    val accessoryUrls get() = accessoryList?.map { it.url() } ?: emptyList()

    // Falls back to a localized unknown-text string when attribution is absent.
    val attr get() = attribution ?: toText(R.string.str_unknown_text)

    // 1 (horizontal) and unknown values map to 2, only 2 maps to 1
    val platformThumbDisplayMode get() = when (horizontalOrVertical) {
        1 -> 2
        2 -> 1
        else -> 2
    }

    // Stays null until status is first assigned, which is why the getter supplies a default.
    private var mStatus: StatusType? = null

    override var status: StatusType
        get() = mStatus ?: StatusType.STATUS_EXPAND

        set(value) {
            mStatus = value
        }


    // Adapts a shot attachment to ViewerPhoto so it can be passed wherever that interface is
    // expected.
    data class Accessory(val id: String, val url: String?): ViewerPhoto {
        override fun url(): String {
            return url ?: ""
        }

        override fun id(): Long {
            // Throws NumberFormatException when id is not a decimal number.
            return id.toLong()
        }

        override fun itemType(): Int {
            // Every accessory reports item type 1 and, below, no video cover.
            return 1
        }

        override fun videoCover(): String? {
            return null
        }

    }
}

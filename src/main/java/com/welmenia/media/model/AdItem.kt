/*
 * Holds one ad entry parsed from JSON and moves it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * unparcels through that constructor. Each nullable Int is written as a 0/1 presence flag,
 * followed by the value only when the flag is 1.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isAdMark is filled from the JSON key isadvertisement rather than from its own name.
 */
data class AdItem(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
    @field:SerializedName("isadvertisement")
    val isAdMark: Int,
    val videoUrl: String?,
    val type: Int?,
    val advertisementSource: Int?, // 广告来源
    val advertisementPlatform: Int?, // 对应来源
    val postionId: String?, // 冠名位置 ID
    val channelId: String? // 广告渠道 id
) : Parcelable {
    /**
     * Must stay in step with writeToParcel, because adding, removing or reordering a field on one
     * side shifts every later read. id and name are asserted non-null, which matches how they are
     * written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
        parcel.writeInt(isAdMark)
        parcel.writeString(videoUrl)
        // For example, type = 2 writes 1 then 2, while a null type writes only 0.
        type.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        advertisementSource.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        advertisementPlatform.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(postionId)
        parcel.writeString(channelId)
    }

    override fun describeContents() = 0

    /**
     * 是否是需要上报的广告（来源为 2 且平台为 1）
     */
    fun isReportAd(): Boolean {
        // A null source or platform never equals these codes, so such items are not report ads.
        return advertisementSource == 2 && advertisementPlatform == 1
    }

    companion object CREATOR : Parcelable.Creator<AdItem> {
        override fun createFromParcel(parcel: Parcel): AdItem {
            return AdItem(parcel)
        }

        override fun newArray(size: Int): Array<AdItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A top-bar shortcut holding an icon, a title and the jump fields that decide where a tap leads.
 * It is parceled by hand as six strings.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 顶部自定义入口：图标与跳转
 */
data class TopCustomModel(
    val iconUrl: String?,
    val title: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
) : Parcelable {

    /**
     * The reads must follow writeToParcel exactly. Since every field is a string, swapping two
     * reads would not fail and would quietly move values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopCustomModel> {
        override fun createFromParcel(parcel: Parcel): TopCustomModel = TopCustomModel(parcel)

        override fun newArray(size: Int): Array<TopCustomModel?> = arrayOfNulls(size)
    }
}

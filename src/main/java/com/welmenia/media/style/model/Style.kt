/*
 * One list style and its limits, written to a parcel as two strings in a fixed order that the
 * parcel constructor reads back.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 组件的列表样式，分页请求时原样回传
 */
data class Style(val styleType: String?, val limits: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(styleType)
        parcel.writeString(limits)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style = Style(parcel)

        override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
    }
}

/*
 * Share text, image and link for one content item, passed as Parcelable or Serializable. The
 * parcel constructor and writeToParcel must keep the same four-string order: title, description,
 * image, url.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 内容的分享信息
 */
data class ShareInfo(
    val shareTitle: String?,
    val shareDescription: String?,
    val shareImageUrl: String?,
    val shareUrl: String?,
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareTitle)
        parcel.writeString(shareDescription)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Serves as the CREATOR that the Parcelable contract requires a class to expose.
     */
    companion object CREATOR : Parcelable.Creator<ShareInfo> {
        override fun createFromParcel(parcel: Parcel): ShareInfo = ShareInfo(parcel)

        override fun newArray(size: Int): Array<ShareInfo?> = arrayOfNulls(size)
    }
}

/*
 * An image path with optional width and height strings, passed as Parcelable or Serializable.
 * url() resolves the stored path to an absolute one for loading.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.utils.PathUtils
import java.io.Serializable

/**
 * 图片地址与宽高（字符串），url() 补全为完整地址
 */
data class ImageUrlModel(val url: String?, val width: String? = null, val height: String? = null) : Parcelable, Serializable {

    /**
     * Reads three strings in the same order writeToParcel writes them, so any change must be made
     * on both sides.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    fun url(): String = PathUtils.absolutePath(url)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(width)
        parcel.writeString(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageUrlModel> {
        override fun createFromParcel(parcel: Parcel): ImageUrlModel = ImageUrlModel(parcel)

        override fun newArray(size: Int): Array<ImageUrlModel?> = arrayOfNulls(size)
    }
}

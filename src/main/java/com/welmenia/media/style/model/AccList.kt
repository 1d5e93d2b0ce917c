/*
 * An attachment that feeds the photo viewer and can be passed between screens as a Parcelable or
 * Serializable. The viewer methods resolve stored paths to absolute ones and map the type code to
 * a preview type.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.utils.PathUtils
import java.io.Serializable

/**
 * 附件（图片或视频），type 2 为视频
 */
data class AccList(val id: String?, val url: String?, val type: Int?, val videoCoverImage: String?) :
    ViewerPhoto, Parcelable, Serializable {

    /**
     * The read order must match writeToParcel: id, url, type, cover. type is read with readValue
     * so that a null Int survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun url(): String = PathUtils.absolutePath(url)

    override fun videoCover(): String? = videoCoverImage?.let { PathUtils.absolutePath(it) }

    /**
     * A missing or non-numeric id becomes 0.
     */
    override fun id(): Long = id?.toLongOrNull() ?: 0L

    // 预览类型：3 视频，1 图片
    override fun itemType(): Int = if (type == 2) 3 else 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        // writeValue can record null, which a plain writeInt cannot.
        parcel.writeValue(type)
        parcel.writeString(videoCoverImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccList> {
        override fun createFromParcel(parcel: Parcel): AccList = AccList(parcel)

        override fun newArray(size: Int): Array<AccList?> = arrayOfNulls(size)
    }
}

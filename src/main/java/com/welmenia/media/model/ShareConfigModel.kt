/*
 * Describes share settings, filled from JSON by Gson and parcelled by hand. Integer mode fields
 * act as switches that the properties read, with 1 meaning on. The nullable digestShow uses a flag
 * int in the parcel, and createFromParcel reads the fields positionally in the order writeToParcel
 * writes them.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShareConfigModel(
    val shareContentType: Int,
    val shareContent: String?,
    val shareImageType: Int,
    val shareImageUrl: String?,
    @SerializedName("poster")
    val posterPlaceholder: String?,
    val digestShow: Int?
) : Parcelable {

    /**
     * Only the value 1 selects the content text; any other integer leaves it off.
     */
    val isUseContentText get() = shareContentType == 1

    val isUseContentImage get() = shareImageType == 1

    /**
     * A missing digestShow is treated as 0, so null returns false.
     */
    fun isDigestShow() = (digestShow ?: 0) == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shareContentType)
        parcel.writeString(shareContent)
        parcel.writeInt(shareImageType)
        parcel.writeString(shareImageUrl)
        parcel.writeString(posterPlaceholder)
        // Flag 0 marks null; flag 1 is followed by the int value.
        if (digestShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digestShow)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShareConfigModel> {
        /**
         * Positional arguments: content type, content, image type, image URL, poster, then
         * flag-framed digestShow.
         */
        override fun createFromParcel(parcel: Parcel): ShareConfigModel =
            ShareConfigModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<ShareConfigModel?> = arrayOfNulls(size)

    }

}

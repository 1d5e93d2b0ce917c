/*
 * Describes one channel entry: its images, publish time, stream and replay addresses, jump id,
 * title, and the mutable selection flag and component type. writeToParcel and the Parcel
 * constructor must keep the same field order. The image list is stored as a count followed by each
 * item, and getThumbUrl takes the first image's url.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ChannelModel(
    val imgs: List<ImageUrlModel>,
    val publishTime: String?,
    val liveStream: String?,
    val replay: String?,
    val jumpId: String,
    val title: String,
    var isChoose: Boolean,
    var componentType: Int
): Parcelable {


    constructor(parcel: Parcel) : this(
        // image list is written as a count followed by each item
        parcel.readInt().let { size ->
            ArrayList<ImageUrlModel>(size).apply {
                // With a count of 0 the loop does not run and the list stays empty; otherwise it
                // reads that many ImageUrlModel items, one after another.
                for (i in 0 until size) add(ImageUrlModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    /**
     * Returns null when imgs is empty, so callers must handle a channel that has no images.
     */
    fun getThumbUrl(): String? {
        return imgs.firstOrNull()?.url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so the reader knows how many ImageUrlModel items follow
        // before publishTime.
        parcel.writeInt(this.imgs.size)
        for (model in this.imgs) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.publishTime)
        parcel.writeString(this.liveStream)
        parcel.writeString(this.replay)
        parcel.writeString(this.jumpId)
        parcel.writeString(this.title)
        // Writes isChoose as 1 or 0; the constructor reads any nonzero value as true.
        parcel.writeInt(if (this.isChoose) 1 else 0)
        parcel.writeInt(this.componentType)
    }

    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(parcel: Parcel): ChannelModel {
            return ChannelModel(parcel)
        }

        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}

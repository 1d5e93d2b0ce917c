/*
 * Wraps the ad list with its countdown and skip setting, parcels them behind presence flags, and
 * gives defaults for missing values. Each AdItem in voList is written inline through its own
 * writeToParcel. Each one is read back through AdItem.createFromParcel, so the list size must come
 * before the items.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AdModel(
    val countDown: Int?,
    val isSkipAdvert: Int?,
    val voList: List<AdItem>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<AdItem>(size).apply {
                repeat(size) { add(AdItem.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        countDown.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        isSkipAdvert.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // A null list writes only flag 0. An empty list writes 1 and then size 0, and reads back
        // as an empty list rather than null.
        voList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    /**
     * 是否跳过广告
     */
    fun isSkipAd() = (isSkipAdvert ?: 1) == 1

    /**
     * 播放间隔
     */
    fun intervalTime(): Long = countDown?.toLong() ?: 0

    /**
     * A null list gives 0, but an empty list gives -1 from lastIndex.
     */
    fun lastIndex() = voList?.lastIndex ?: 0

    /**
     * 是否是视频广告
     */
    fun isVideoAd(): Boolean = voList?.find { it.type == 2 } != null

    companion object CREATOR : Parcelable.Creator<AdModel> {
        override fun createFromParcel(parcel: Parcel): AdModel {
            return AdModel(parcel)
        }

        override fun newArray(size: Int): Array<AdModel?> {
            return arrayOfNulls(size)
        }
    }
}

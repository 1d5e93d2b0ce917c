/*
 * Bundles a list of SongInfo with an optional replay date and parcels them by hand. The list goes
 * out as its size, then each element, then the date, and createFromParcel reads back in that
 * order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

import com.lzx.starrysky.SongInfo

data class ReplayInfo(
    var replayList: MutableList<SongInfo> = mutableListOf(),
    var replayDate: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(replayList.size)
        replayList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(replayDate)
    }

    companion object CREATOR : Parcelable.Creator<ReplayInfo> {
        override fun createFromParcel(parcel: Parcel): ReplayInfo {
            val list = mutableListOf<SongInfo>()
            // The count read first bounds the loop; a count of 0 yields an empty list.
            val size = parcel.readInt()
            for (index in 0 until size) {
                // The class's own loader is passed so the SongInfo type can be found when
                // unparcelling.
                list.add(parcel.readParcelable(ReplayInfo::class.java.classLoader))
            }
            return ReplayInfo(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<ReplayInfo?> = arrayOfNulls(size)

    }

}

/*
 * Parcels a list of per-user foreground records as a count followed by each record in order. It
 * rebuilds the list by reading that count and then that many records through
 * AppForegroundUser.createFromParcel.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AppForegroundTimeBean(
    val list: MutableList<AppForegroundUser>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<AppForegroundTimeBean> {
        override fun createFromParcel(parcel: Parcel): AppForegroundTimeBean {
            // The list has no null flag, so the count is always read first, and an empty list
            // round-trips as count 0.
            val size = parcel.readInt()
            val list: MutableList<AppForegroundUser> = ArrayList(size)
            for (i in 0 until size) {
                list.add(AppForegroundUser.createFromParcel(parcel))
            }
            return AppForegroundTimeBean(list)
        }

        override fun newArray(size: Int): Array<AppForegroundTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}

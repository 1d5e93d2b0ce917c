/*
 * Records a last timestamp and an Int time for each user id, parcelled as Long, String and Int in
 * that order.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class AppForegroundUser(
    var lastTimeStamp: Long,
    var userId: String,
    var time: Int
) : Parcelable {
    /**
     * Reads in the same Long, String, Int order that writeToParcel uses. userId is asserted
     * non-null because it is written from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lastTimeStamp)
        parcel.writeString(userId)
        parcel.writeInt(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppForegroundUser> {
        override fun createFromParcel(parcel: Parcel): AppForegroundUser {
            return AppForegroundUser(parcel)
        }

        override fun newArray(size: Int): Array<AppForegroundUser?> {
            return arrayOfNulls(size)
        }
    }
}

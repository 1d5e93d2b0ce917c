/*
 * Describes an app upgrade and parcels it, writing each nullable Boolean or Int as a presence flag
 * followed by its value so that null survives the round trip.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class UpgradeModel(
    val apkUrl: String?,
    val content: String?,
    val forceStatus: Int,
    val isAndroidToUpdate: Boolean?,
    val version: String?,
    val versionCode: Int?
) : Parcelable {

    /**
     * Only a forceStatus of exactly 1 counts as forced; any other value, such as 0 or 2, does not.
     */
    fun isForcedUpgrade(): Boolean {
        return forceStatus == 1
    }

    /**
     * A null isAndroidToUpdate is treated as no update available.
     */
    fun isHasUpdate(): Boolean {
        return isAndroidToUpdate ?: false
    }


    /**
     * Reads fields in writeToParcel's order; for example, isAndroidToUpdate=true arrives as flag 1
     * then value 1 and is read back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apkUrl)
        parcel.writeString(content)
        parcel.writeInt(forceStatus)
        if (isAndroidToUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAndroidToUpdate) 1 else 0)
        }
        parcel.writeString(version)
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradeModel> {
        override fun createFromParcel(parcel: Parcel): UpgradeModel {
            return UpgradeModel(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeModel?> {
            return arrayOfNulls(size)
        }
    }
}

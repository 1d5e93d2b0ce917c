/*
 * Holds a tab type with a status flag and parcels both ints in order, type first.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTabModel(
    val type: Int,
    val status: Int
) : Parcelable {

    /**
     * A tab built from its type alone gets status 1, so isEnable returns true for it.
     */
    constructor(type: Int) : this(type, 1)

    /**
     * Only status 1 counts as enabled; 0, 2 or any other value is disabled.
     */
    fun isEnable() = status == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<SearchTabModel> {
        override fun createFromParcel(parcel: Parcel): SearchTabModel =
            SearchTabModel(
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<SearchTabModel?> = arrayOfNulls(size)

    }

}

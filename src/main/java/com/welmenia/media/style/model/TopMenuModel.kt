/*
 * Carries two icon URLs and an optional list of publish menu entries, and writes them into an
 * Android Parcel and reads them back. Each class pairs writeToParcel with a Parcel constructor
 * that must read fields in exactly the order they were written. Each CREATOR companion calls that
 * constructor. The outer model stores its entries by delegating to each entry's own writeToParcel.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class TopMenuModel(
    val blackIconUrl: String?,
    val whiteIconUrl: String?,
    val publishMenuList: List<PublishMenuModel>?
) : Parcelable {

    data class PublishMenuModel(
        val name: String,
        val publishStyle: Int
    ) : Parcelable {
        /**
         * Reads name then publishStyle, in the order writeToParcel writes them; name is non-null,
         * so the `!!` holds for parcels written by this class.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt()) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(publishStyle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PublishMenuModel> {
            override fun createFromParcel(parcel: Parcel): PublishMenuModel {
                return PublishMenuModel(parcel)
            }

            override fun newArray(size: Int): Array<PublishMenuModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads a flag: 0 gives a null list, otherwise a count follows and then that many entries. A
     * count of 0 gives an empty list, not null, so an empty list and a null list stay distinct.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val publishMenuList = arrayListOf<PublishMenuModel>()
            (1..parcel.readInt()).forEach {
                publishMenuList.add(PublishMenuModel.createFromParcel(parcel))
            }
            publishMenuList
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blackIconUrl)
        parcel.writeString(whiteIconUrl)
        if (publishMenuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publishMenuList.size)
            publishMenuList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopMenuModel> {
        override fun createFromParcel(parcel: Parcel): TopMenuModel {
            return TopMenuModel(parcel)
        }

        override fun newArray(size: Int): Array<TopMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one bottom tab's images, title, jump target and style flags, and lets Android pass it
 * through a Parcel. The Parcel constructor reads values in exactly the order writeToParcel writes
 * them, so adding, removing or reordering a field means changing both in step. The nested optional
 * objects and the nullable Int are each preceded by a 0/1 presence flag, and CREATOR builds new
 * instances through the Parcel constructor.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class BottomTabModel (

    val coverUrl: String,
    val coverUrlSelected: String,
    val isStartUp: Boolean,
    val jumpId: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?,
    val status: Int,
    val title: String,
    val subType: String?,

    val isTopSearch: Boolean,
    val topStyle: Int,
    val customStyle: Int,
    val isAmplified: Boolean,
    val isAlwaysSelected: Boolean,

    val douyinUrl: String?,
    val customEntity: TopMenuModel?,
    val isPlayerMode: Int?,

    val customJump: TopCustomModel?

): Parcelable {
    /**
     * Reads values in writeToParcel's order; the !! on coverUrl, coverUrlSelected and title throws
     * NullPointerException if a null string was stored there, and any nonzero int becomes true for
     * the Boolean fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else TopMenuModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() != 0) TopCustomModel.CREATOR.createFromParcel(parcel)else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(coverUrlSelected)
        // Booleans go out as 1 or 0 because they are written with writeInt, and the constructor
        // turns them back into true or false by comparing with 0.
        parcel.writeInt(if (isStartUp) 1 else 0)
        parcel.writeString(jumpId)
        parcel.writeString(jumpType)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpUrl)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(subType)
        parcel.writeInt(if (isTopSearch) 1 else 0)
        parcel.writeInt(topStyle)
        parcel.writeInt(customStyle)
        parcel.writeInt(if (isAmplified) 1 else 0)
        parcel.writeInt(if (isAlwaysSelected) 1 else 0)
        parcel.writeString(douyinUrl)
        // A 0 flag marks null; a 1 flag is followed by the nested object's own data, which the
        // constructor reads with TopMenuModel.CREATOR only after it sees the 1.
        if (customEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customEntity.writeToParcel(parcel, flags)
        }
        // writeInt cannot carry null, so a flag comes first: null writes just 0, while 3 writes 1
        // and then 3.
        if (isPlayerMode == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isPlayerMode)
        }

        // Uses the same flag scheme for customJump; it is written last because the constructor
        // reads it last.
        if (customJump==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            customJump.writeToParcel(parcel, flags)
        }
    }

    /**
     * A return of 0 reports that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BottomTabModel> {
        override fun createFromParcel(parcel: Parcel): BottomTabModel {
            return BottomTabModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomTabModel?> {
            return arrayOfNulls(size)
        }
    }


}

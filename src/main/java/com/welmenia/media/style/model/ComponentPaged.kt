/*
 * Carries a component's codes, ids, sort value, optional Style list, start and dateTime between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, so the two must change together. The nullable list and start each get an int
 * flag first, 0 for null and 1 for present.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ComponentPaged(val componentCode: String?, val nodeComponentId: String?, val nodeId: String?, val sort: String?,
                          val styleList: List<Style>?, val start: Int? = null, val dateTime: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        componentCode = parcel.readString(),
        nodeComponentId = parcel.readString(),
        nodeId = parcel.readString(),
        sort = parcel.readString(),
        styleList = parcel.run {
            // A flag of 0 means no list was written; otherwise a count and that many Style records
            // follow.
            val flag = readInt()
            if (flag == 0) {
                null
            } else {
                val cnt = readInt()
                ArrayList<Style>().apply {
                    repeat(cnt) {
                        // Each Style reads from the shared parcel position, so any mismatch inside
                        // Style shifts every later field.
                        add(Style.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        start = parcel.run {
            val flag = readInt()
            // The flag keeps null apart from zero: start 0 writes 1,0 and reads back 0, while null
            // writes only 0.
            if (flag == 0) {
                null
            } else {
                readInt()
            }
        },
        dateTime = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(componentCode)
        parcel.writeString(nodeComponentId)
        parcel.writeString(nodeId)
        parcel.writeString(sort)
        styleList.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { i ->
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        start.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentPaged> {
        override fun createFromParcel(parcel: Parcel): ComponentPaged {
            return ComponentPaged(parcel)
        }

        override fun newArray(size: Int): Array<ComponentPaged?> {
            return arrayOfNulls(size)
        }
    }


}

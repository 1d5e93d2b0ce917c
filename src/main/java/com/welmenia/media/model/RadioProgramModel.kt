/*
 * Carries one radio program's fields and copies them through an Android Parcel by hand.
 * writeToParcel and createFromParcel must list the fields in the same order, since the parcel
 * holds no names. The companion doubles as the Parcelable creator and holds three string
 * constants.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel

data class RadioProgramModel(
    val id: String,
    val date: String?,
    val host: String?,
    val length: String?,
    val duration: Long?,
    val name: String?,
    val state: String?,
    val stream: String?,
    val timeEnd: String?,
    val timeStart: String?,
    val url: String?
) : Parcelable {

    /**
     * Declared outside the constructor, so it is not parcelled and a rebuilt copy starts false;
     * data-class equals, hashCode and copy also ignore it.
     */
    @IgnoredOnParcel
    var isPlaying = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(host)
        parcel.writeString(length)
        // A nullable Long is framed by an int flag: 0 means null with nothing after it, 1 means a
        // long follows.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeString(stream)
        parcel.writeString(timeEnd)
        parcel.writeString(timeStart)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<RadioProgramModel> {

        const val LIVING_RADIO = "1"
        const val PAST_RADIO = "2"
        const val FUTURE_RADIO = "3"

        /**
         * The id is read with !!, so a parcel whose first string is null throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RadioProgramModel =
            RadioProgramModel(
                id = parcel.readString()!!,
                date = parcel.readString(),
                host = parcel.readString(),
                length = parcel.readString(),
                duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                state = parcel.readString(),
                stream = parcel.readString(),
                timeEnd = parcel.readString(),
                timeStart = parcel.readString(),
                url = parcel.readString(),
            )

        override fun newArray(size: Int): Array<RadioProgramModel?> = arrayOfNulls(size)

    }
}

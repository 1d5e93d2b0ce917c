/*
 * Room entity for a stored song, keyed by songId, with hand-written Parcelable support.
 * writeToParcel and Creator.createFromParcel must read and write the fields in the same order, so
 * adding a field means changing both. The nullable duration is written as an Int flag followed by
 * the Long only when a value is present, and decode is written as an Int 0 or 1.
 */
package com.welmenia.media.style.music.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MusicInfo")
class MusicInfo(
        @PrimaryKey
        @NonNull
        var songId: String = "",
        var songUrl: String? = "",
        var songName: String? = "",
        var artist: String? = "",
        var songCover: String? = "",
        var backgroundImg: String? = "",
        var duration: Long? = -1,
        var decode:Boolean = false,
        var type: Int = 0,
        var createDate:Long = -1,
        var groupId: String? = "",
        var groupHeadUrl: String? = "",
        var groupName: String? = "",
) : Parcelable {

    class Creator : Parcelable.Creator<MusicInfo> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; songId is a non-null
         * String on the writing side, which is what the !! relies on.
         */
        override fun createFromParcel(parcel: Parcel) = MusicInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<MusicInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicInfo> = Creator()
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(songId)
        dest.writeString(songUrl)
        dest.writeString(songName)
        dest.writeString(artist)
        dest.writeString(songCover)
        dest.writeString(backgroundImg)
        // Example: a null duration writes only 0, while 180000 writes 1 and then 180000; the
        // reader reads the Long only after a nonzero flag.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration!!)
        }
        dest.writeInt(if (decode) 1 else 0)
        dest.writeInt(type)
        dest.writeLong(createDate)
        dest.writeString(groupId)
        dest.writeString(groupHeadUrl)
        dest.writeString(groupName)
    }
}

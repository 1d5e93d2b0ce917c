/*
 * Represents one contact entry that can be sorted and passed through a Parcel. Sorting reads
 * firstChar, which this class never sets, so callers must fill it before sorting. The pinyin
 * fields are also filled from outside and are not written to the Parcel, so they come back empty
 * after a round trip.
 */
package com.welmenia.media.service.model

import android.os.Parcel
import android.os.Parcelable

import com.welmenia.media.style.model.pinyin.CN

data class ContactItemModel(
    val id: String?,
    val coverUrl: String?,
    val name: String,
    val phone: String?,
    val isHead: Boolean
) : CN, Comparable<ContactItemModel>, Parcelable {

    var firstChar: Char? = null
    var firstChars: String? = null
    var pinyins: Array<String> = emptyArray()
    var pinyinsTotalLength: Int = 0

    /**
     * Builds an entry with only a name and the head flag; id, cover and phone stay null.
     */
    constructor(name: String, isHead: Boolean) : this(null, null, name, null, isHead)

    override fun chinese(): String = name

    override fun compareTo(other: ContactItemModel): Int {
        // Subtracting Chars gives the difference of their codes, e.g. 'A' minus 'C' is -2, so 'A'
        // sorts first; equal first chars fall back to comparing names.
        val valueCompare = compareValue() - other.compareValue()

        return if (valueCompare == 0) name.compareTo(other.name) else valueCompare
    }

    // '#' sorts after the letters; a missing first char sorts first
    private fun compareValue(): Char {
        return when (val firstChar = this.firstChar) {
            null -> 0.toChar()
            '#' -> 91.toChar()
            else -> firstChar
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(coverUrl)
            writeString(name)
            writeString(phone)
            // The Boolean is stored as 1 or 0 and read back as true for any nonzero value; Creator
            // must read the fields in this exact order.
            writeInt(if (isHead) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ContactItemModel> {

        override fun createFromParcel(parcel: Parcel): ContactItemModel {
            return parcel.run {
                ContactItemModel(
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ContactItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItemModel> = Creator()
    }
}

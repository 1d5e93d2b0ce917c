/*
 * Pairs an id with optional interaction counters and makes both Parcelable. The outer write puts
 * the id first, then a presence flag. Only when that flag is 1 does the nested Statistics write
 * its eight ints, and the constructor reads them back in the same order.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ContentStatistics(
    val id: String?,
    val contentInteractVO: Statistics?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        contentInteractVO = parcel.run {
            // 0 means contentInteractVO was null and nothing more was written for it.
            val flag = readInt()
            if (flag == 0) {
                null
            } else {
                Statistics.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        contentInteractVO.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentStatistics> {
        override fun createFromParcel(parcel: Parcel): ContentStatistics {
            return ContentStatistics(parcel)
        }

        override fun newArray(size: Int): Array<ContentStatistics?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Holds counters plus like and collect states, always written as eight ints with no presence
     * flag.
     */
    data class Statistics(
        val viewCount: Int, val commentCount: Int, val relayCount: Int, val likeCount: Int,
        val collectCount: Int, val isLike: Boolean, val isCollect: Boolean, val relayLikeCount: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            viewCount = parcel.readInt(),
            commentCount = parcel.readInt(),
            relayCount = parcel.readInt(),
            likeCount = parcel.readInt(),
            collectCount = parcel.readInt(),
            isLike = parcel.readInt() != 0,
            isCollect = parcel.readInt() != 0,
            relayLikeCount = parcel.readInt()
        )

        /**
         * The order must match the Parcel constructor exactly, since swapping likeCount and
         * collectCount here would silently exchange the two counts on the reading side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(viewCount)
            parcel.writeInt(commentCount)
            parcel.writeInt(relayCount)
            parcel.writeInt(likeCount)
            parcel.writeInt(collectCount)
            parcel.writeInt(if (isLike) 1 else 0)
            parcel.writeInt(if (isCollect) 1 else 0)
            parcel.writeInt(relayLikeCount)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Statistics> {
            override fun createFromParcel(parcel: Parcel): Statistics {
                return Statistics(parcel)
            }

            override fun newArray(size: Int): Array<Statistics?> {
                return arrayOfNulls(size)
            }
        }

    }

}

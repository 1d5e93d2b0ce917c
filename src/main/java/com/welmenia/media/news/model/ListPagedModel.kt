/*
 * Holds one page of a list together with its page count, and makes it Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them: the total-page string,
 * a null flag for the list, then its size and items. CREATOR hands parcel reading to that
 * constructor.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.style.model.DataListModel

data class ListPagedModel(
    @SerializedName(value = "totalPage", alternate = ["pages"]) val totalPage: String?,
    @SerializedName(value = "dataList", alternate = ["records"]) val dataList: List<DataListModel>?,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (source.readInt() == 0) {
            null
        } else {
            // Only read when the flag was non-zero, so an empty list comes back empty, not null.
            val size = source.readInt()
            val list = ArrayList<DataListModel?>(size)
            for (i in 0 until size) {
                list.add(source.readParcelable(ListPagedModel::class.java.classLoader))
            }
            // The list is built with nullable elements for readParcelable, so it needs this cast
            // to fit the constructor parameter.
            @Suppress("UNCHECKED_CAST")
            (list as List<DataListModel>)
        }
    )

    /**
     * Falls back to 1 when the value is null or not numeric, e.g. "5" gives 5, while null or "abc"
     * gives 1.
     */
    val pages: Int get() = totalPage?.toIntOrNull() ?: 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(totalPage)
        // Changing this order breaks reading in the secondary constructor.
        if (dataList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dataList.size)
            for (item in dataList) {
                writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ListPagedModel> {
        override fun createFromParcel(source: Parcel): ListPagedModel = ListPagedModel(source)
        override fun newArray(size: Int): Array<ListPagedModel?> = arrayOfNulls(size)
    }
}

/*
 * Holds one Gson-parsed page of results, accepting either JSON name for the items and the page
 * count.
 */
package com.welmenia.media.model

import com.google.gson.annotations.SerializedName

data class BasePageModel<T>(
    @SerializedName(value = "records", alternate = ["dataList"]) val records: List<T>?,
    @SerializedName(value = "pages", alternate = ["totalPage"]) val pages: String?,
    @SerializedName("current") val current: Int,
) {
    /**
     * A missing or non-numeric page count gives 0, and "3" gives 3.
     */
    fun totalPage() = pages?.toIntOrNull() ?: 0

    /**
     * Drops null entries and turns a null list into an empty one.
     */
    fun data() = records?.filterNotNull() ?: emptyList()
}

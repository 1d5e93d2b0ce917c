package com.welmenia.media.news.model

import com.google.gson.annotations.SerializedName
import com.welmenia.media.style.model.DataListModel

/**
 * 智能推荐内容
 */
data class RecommendModel(
    @SerializedName(value = "dataList", alternate = ["records"]) val dataList: List<DataListModel>?
)

package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/**
 * 一页列表数据；current 为页码，第一页替换列表，其余页追加
 */
data class BasePageDataList(val current: Int, val dataList: List<DataListModel>)

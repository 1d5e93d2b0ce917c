/*
 * Turns a page's list of configured components into the flat row list a list adapter shows, and
 * handles what happens when a row is tapped. filterPageList walks the components in order and maps
 * each component code to zero or more shallow copies of that component, each stamped with a
 * numeric viewType. Data-bearing components become one row per data item, and title, "more",
 * hot-label or consult header rows are added where needed. A pageFlags value of true marks a later
 * page and leaves out the header-type rows. layoutType, loadingType and the has* finders read the
 * same component codes to pick the list layout, the loading layout and special components, while
 * intro and setApplySpan handle clicks and text building for single rows.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.theme.SkinTheme

/**
 * Uses lastOrNull, so when several pageable components are present the one latest in the list
 * wins, and null means the page has no paged component.
 */
fun List<ComponentStyleModel>.hasPagedComponent(): ComponentStyleModel? {
    return lastOrNull { component ->
        when (component.componentCode) {
            "component_infinity_content",
            "component_infinity_linkage_content",
            "component_video",
            "component_interaction_live",
            "component_social_contact",
            "component_consult_governance",
            "component_infinite_waterfall_flow" -> true
            else -> false
        }
    }
}

/**
 * Returns the first floating-layer component, or null when there is none. filterPageList emits no
 * rows for this code, so the layer has to be found and handled through this call.
 */
fun List<ComponentStyleModel>.hasLayerComponent(): ComponentStyleModel? {
    return find { component ->
        when (component.componentCode) {
            "component_suspended_layer" -> true
            else -> false
        }
    }
}

/**
 * 确定布局样式
 *
 * @return 布局样式类型
 */
fun List<ComponentStyleModel>.layoutType(): Int {
    // Each lookup takes the first component with that code. The if-chain below gives priority to
    // video, then infinite waterfall, then social contact, so a page holding both a video
    // component with styleType "3" and a waterfall with styleType "2" resolves to 3, not 4.
    val videoModel = find {
        it.componentCode == "component_video"
    }

    val iwfModel = find {
        it.componentCode == "component_infinite_waterfall_flow"
    }

    val socialModel = find {
        it.componentCode == "component_social_contact"
    }

    // The video mapping matches the row types used in filterPageList: style "1" gives 1 (rows
    // 1000), "3" gives 3 (rows 1002), and anything else gives 2 (rows 1001).
    return if (videoModel != null) {
        //根据组件样式确定列表布局样式
        when (videoModel.propValue.styleType) {
            "1" -> {
                1
            }
            "3" -> {
                3
            }
            else -> {
                2
            }
        }
    } else if (iwfModel != null) {
        // Only styleType "2" yields 4. Every other waterfall style, including null, yields 3.
        when (iwfModel.propValue.styleType) {
            "2" -> {
                4
            }
            else -> {
                3
            }
        }
    } else if (socialModel != null) {
        // For social contact the mapping is reversed relative to video: styleType "2" gives 3 and
        // anything else gives 2.
        when (socialModel.propValue.styleType) {
            "2" -> {
                3
            }
            else -> {
                2
            }
        }
    } else {
        // Falls back to 2 when none of the three list-defining components is present, and also for
        // an empty list.
        2
    }
}

/**
 * 根据列表样式返回对应的item类型
 */
fun getListItemViewType(styleType: String?): Int {
    // Most codes map to 110 plus the style number, for example "10" gives 120. There are no
    // branches for "6" or "7", so those, null and any unknown style all fall to 117, which is also
    // what "7" would give under the pattern.
    return when (styleType) {
        "1" -> 111
        "2" -> 112
        "3" -> 113
        "4" -> 114
        "5" -> 115
        "8" -> 118
        "9" -> 119
        "10" -> 120
        "11" -> 121
        "12" -> 122
        "13" -> 123
        "14" -> 124
        "15" -> 125
        else -> 117
    }
}

/**
 * 处理分页思路：
 * @param pageFlags 是否是分页加载，默认false表示首页数据
 * @receiver List<ComponentStyleModel>
 * @return List<ComponentStyleModel>
 */
fun List<ComponentStyleModel>.filterPageList(
    pageFlags: Boolean = false,
    currentPage: Int = -1,
    applyHandleStatus: Int? = null
): List<ComponentStyleModel> {
    // Rows are appended component by component, so the output keeps the input order, and a
    // component can add no rows at all.
    val listModel = ArrayList<ComponentStyleModel>()

    forEach { component ->
        listModel.addAll(when (component.componentCode) {

            "component_finity_content" -> {
                // Each data item becomes its own row: a copy of the component whose dataList holds
                // just that item, with the viewType taken from the item's own styleType.
                component.propValue.dataList?.map {
                    val viewType = getListItemViewType(it.styleType)
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
                }?.toMutableList()?.apply {
                    // The title row (2000) goes at index 0 and has all data lists cleared. It is
                    // added only when there are data rows, so an empty component shows no title.
                    if (isNotEmpty() && component.propValue.showListTitle == true) {//需要自定义添加标题
                        add(
                            0,
                            component.copy(
                                jumpId = component.componentCode,
                                viewType = 2000,
                                propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null)
                            )
                        )
                        //是否需要添加更多数据入口
                        if (component.propValue.hasMore()) {
                            // With a "more" row (2002) at the end, no row gets lastItem. Without
                            // it, the last data row is marked instead. Once a title exists, no row
                            // is marked firstItem.
                            add(
                                component.copy(
                                    jumpId = component.componentCode,
                                    viewType = 2002,
                                    propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null)
                                )
                            )
                        } else {
                            lastOrNull()?.lastItem = true
                        }
                    } else {
                        // These flags are set on the new row copies, not on the source component,
                        // so other rows built from the same component keep their own flag values.
                        firstOrNull()?.firstItem = true
                        lastOrNull()?.lastItem = true
                    }
                } ?: mutableListOf()
            }

            "component_finity_recommend" -> {
                // Unlike component_finity_content, a null or empty dataList still produces a title
                // row when showListTitle is true.
                val mData = component.propValue.dataList?.map {
                    val viewType = getListItemViewType(it.styleType)
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
                }?.toMutableList() ?: mutableListOf()

                if (component.propValue.showListTitle == true) {
                    mData.add(
                        0,
                        component.copy(
                            jumpId = component.componentCode,
                            propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null),
                            viewType = 2000
                        )
                    )
                    // When the data is empty, the last row is the title row itself, so the title
                    // receives lastItem.
                    mData.lastOrNull()?.lastItem = true
                } else {
                    mData.firstOrNull()?.firstItem = true
                    mData.lastOrNull()?.lastItem = true
                }
                mData
            }

            "component_dynamic_nav" -> {
                // The dynamic nav row is emitted whether or not it has data. Contrast this with
                // banner, waist seal and dynamic live, which are dropped when empty.
                listOf(component.copy(viewType = 128))
            }

            "component_banner" -> {
                //是否有数据显示控件
                if (component.propValue.dataList.isNullOrEmpty()) {
                    // A banner with a null or empty dataList adds no row.
                    listOf()
                } else {
                    listOf(component.copy(viewType = 1))
                }
            }

            "component_marquee" -> {
                listOf(component.copy(viewType = 8))
            }
            "component_government_voice" -> {
                listOf(component.copy(viewType = 11))
            }

            "component_waist_seal" -> {
                //是否有数据显示控件
                if (component.propValue.dataList.isNullOrEmpty()) {
                    listOf()
                } else {
                    listOf(component.copy(viewType = 14))
                }
            }

            "component_vote" -> {
                // Vote style "2" uses row 130 and every other style uses 129.
                listOf(component.copy(viewType = if (component.propValue.styleType == "2") 130 else 129))
            }

            "component_top_news" -> {
                // Only data items with a non-empty contentList are kept, and they are packed into
                // a single row of type 24. If no item qualifies, or dataList is null, the
                // component adds nothing.
                component.propValue.dataList?.let { data ->
                    if (data.any { !it.contentList.isNullOrEmpty() }) {
                        val dataList = data.filter { !it.contentList.isNullOrEmpty() }
                        val newComponent = component.copy(propValue = component.propValue.copy(dataList = dataList))
                        return@let listOf(newComponent.copy(viewType = 24))
                    } else {
                        //生成一个空数据集合，用来移除item
                        return@let listOf()
                    }
                } ?: listOf()
            }

            "component_headline_news" -> {
                listOf(component.copy(viewType = 127))
            }

            "component_hot_video" -> {
                listOf(component.copy(viewType = 126))
            }

            "component_finity_linkage_content" -> {
                // This follows the same split-and-title rule as component_finity_content but never
                // adds a "more" row, so the last data row always gets lastItem.
                val mData = component.propValue.dataList?.map {
                    val viewType = getListItemViewType(it.styleType)
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
                }?.toMutableList() ?: mutableListOf()

                if (mData.isNotEmpty() && component.propValue.showListTitle == true) {
                    mData.add(
                        0,
                        component.copy(
                            jumpId = component.componentCode,
                            propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null),
                            viewType = 2000
                        )
                    )
                    mData.lastOrNull()?.lastItem = true
                } else {
                    mData.firstOrNull()?.firstItem = true
                    mData.lastOrNull()?.lastItem = true
                }
                mData
            }

            "component_video" -> {
                // The row type comes from the component's styleType rather than the item's. Every
                // video item therefore shares one of 1000, 1001 or 1002, and no title or
                // first/last flags are set.
                component.propValue.dataList?.map {
                    val vType = when (component.propValue.styleType) {
                        "1" -> {
                            1000
                        }
                        "3" -> {
                            1002
                        }
                        else -> {
                            1001
                        }
                    }
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = vType)
                } ?: emptyList()
            }

            "component_infinity_content" -> {
                // Here firstItem and lastItem are copied from each data item, so whoever fills the
                // dataList must set those flags on the items. This branch does not compute them.
                component.propValue.dataList?.map {
                    val viewType = getListItemViewType(it.styleType)
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType, lastItem = it.lastItem, firstItem = it.firstItem)
                } ?: emptyList()
            }

            "component_infinity_linkage_content" -> {
                // The title row and firstItem are only applied on the first page. Later pages
                // append plain rows to an already-titled list.
                val mData = component.propValue.dataList?.map {
                    val viewType = getListItemViewType(it.styleType)
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
                }?.toMutableList() ?: mutableListOf()

                // Because the title is inserted before firstItem is set, a titled first page marks
                // the title row as firstItem rather than the first data row.
                if (mData.isNotEmpty() && component.propValue.showListTitle == true && !pageFlags) {
                    mData.add(
                        0,
                        component.copy(
                            jumpId = component.componentCode,
                            propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null),
                            viewType = 2000
                        )
                    )
                }
                if (mData.isNotEmpty() && !pageFlags) {
                    mData.firstOrNull()?.firstItem = true
                }

                //当前页数达到总页数时需要显示尾部
                if (component.propValue.totalPage?.toIntOrNull() == currentPage) {
                    mData.lastOrNull()?.lastItem = true
                }

                mData
            }

            "component_social_contact" -> {
                // These assignments change the incoming DataListModel objects themselves, so the
                // caller's items keep the jump and share values after filtering. A null shareInfo
                // sets all four share fields to null.
                component.propValue.dataList?.map {
                    it.jumpType = "2"
                    it.jumpContentType = "29"
                    it.shareDescription = it.shareInfo?.shareDescription
                    it.shareImageUrl = it.shareInfo?.shareImageUrl
                    it.shareTitle = it.shareInfo?.shareTitle
                    it.shareUrl = it.shareInfo?.shareUrl
                    val vType = when {
                        component.propValue.styleType == "2" -> {
                            29
                        }
                        else -> {
                            28
                        }
                    }
                    // Data rows drop hotLabelList so that only the header row carries the labels.
                    // Style "2" gives rows 29 and any other style gives 28.
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it), hotLabelList = null), viewType = vType)
                }?.toMutableList()?.apply {
                    // The hot-label header (2001) is only inserted on the first page, and only
                    // when there are data rows and the label list is non-empty.
                    if (!pageFlags && isNotEmpty()) {
                        //加载更多不需要热点标签
                        component.propValue.hotLabelList?.takeIf { it.isNotEmpty() }?.let {
                            add(
                                0,
                                component.copy(
                                    propValue = component.propValue.copy(dataList = null, hotLabelList = it),
                                    viewType = 2001
                                )
                            )
                        }
                    }
                } ?: emptyList()
            }

            "component_finite_waterfall_flow" -> {
                // The finite waterfall is always a single row of type 30, carrying the whole
                // dataList.
                listOf(component.copy(viewType = 30))
            }

            "component_interaction_live" -> {
                // Each live item becomes its own row of type 5, and a null dataList adds nothing.
                component.propValue.dataList?.map {
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = 5)
                } ?: emptyList()
            }

            "component_dynamic_live" -> {
                // Dynamic live is shown as one row of type 31, only when it has data.
                if (component.propValue.dataList.isNullOrEmpty()) {
                    listOf()
                } else {
                    listOf(component.copy(viewType = 31))
                }
            }

            "component_infinite_waterfall_flow" -> {
                // This uses the same 27/26 rule as transformStyleFormWaterfallFlow, so the two
                // must stay in step for paged items to match the first page.
                val viewType = if (component.propValue.styleType == "2") {
                    27
                } else {
                    26
                }
                val mData = component.propValue.dataList?.map {
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
                }?.toMutableList() ?: mutableListOf()
                // The title row (25, fullSpan so it spans all waterfall columns) needs a first
                // page, showListTitle true and a non-empty listTitle. It is added even when there
                // are no data rows.
                if (!pageFlags && component.propValue.showListTitle == true && !component.propValue.listTitle.isNullOrEmpty()) {
                    mData.add(
                        0,
                        component.copy(
                            jumpId = component.componentCode,
                            propValue = component.propValue.copy(dataList = null, subDataList = null, linkageDataList = null),
                            viewType = 25,
                            fullSpan = true
                        )
                    )
                }
                mData
            }

            "component_suspended_layer" -> emptyList()

            "component_group" -> listOf(component.copy(viewType = 12))

            "component_carousel_background" -> listOf(component.copy(viewType = 20))

            "component_king_kong_site" -> listOf(component.copy(viewType = 2))

            "component_consult_governance" -> {
                (component.propValue.dataList?.map {
                    // Data items are changed in place to jump type "2" and content type "25". Each
                    // row is type 19 with the marquee and chart data removed.
                    it.jumpType = "2"
                    it.jumpContentType = "25"
                    component.copy(propValue = component.propValue.copy(dataList = listOf(it), applyMarquees = null, applyCharts = null), viewType = 19)
                } ?: emptyList()).toMutableList().apply {
                    // Header rows are built only for the first page, whether or not there are data
                    // rows.
                    if (!pageFlags) {
                        //头部依次为跑马灯、图表、提示
                        val headerList = ArrayList<ComponentStyleModel>()
                        // The marquee row (2003) needs both showMarquee true and a non-empty
                        // marquee list.
                        if (component.propValue.showMarquee == true) {
                            component.propValue.applyMarquees?.takeIf { it.isNotEmpty() }?.let {
                                headerList.add(
                                    component.copy(
                                        propValue = component.propValue.copy(dataList = null, applyMarquees = it, applyCharts = null),
                                        viewType = 2003
                                    )
                                )
                            }
                        }
                        // The chart row (2004) depends only on showPieChart, so it is added even
                        // when applyCharts is null.
                        if (component.propValue.showPieChart == true) {
                            headerList.add(
                                component.copy(
                                    propValue = component.propValue.copy(dataList = null, applyMarquees = null, applyCharts = component.propValue.applyCharts),
                                    viewType = 2004
                                )
                            )
                        }
                        // The tip row (2005) is skipped for style "2". It carries the caller's
                        // applyHandleStatus, which is null by default.
                        if (component.propValue.styleType != "2") {
                            headerList.add(
                                component.copy(
                                    propValue = component.propValue.copy(
                                        dataList = null,
                                        applyMarquees = null,
                                        applyCharts = null,
                                        applyHandleStatus = applyHandleStatus
                                    ),
                                    viewType = 2005
                                )
                            )
                        }
                        // Inserting the whole block at index 0 keeps the order marquee, chart, tip
                        // ahead of all data rows.
                        addAll(0, headerList)
                    }
                }
            }

            else -> listOf(component.copy(viewType = -1))
        })
    }
    // A component code not listed above still yields one row, with viewType -1.
    return listModel
}

//根据栏目样式返回对应的加载布局
fun loadingType(columnType: String?): Int {
    // Column style "2" and "3" pick the two video loading layouts. Any other value, null included,
    // uses the news-list loading layout.
    return when (columnType) {
        "2" -> {
            R.layout.state_loading_video_s
        }
        "3" -> {
            R.layout.state_loading_video_b
        }
        else -> {
            R.layout.state_loading_new_list
        }
    }
}

/**
 * 列表跳转处理
 */
fun DataListModel?.intro(
    context: Context,
    columnId: String? = null,
    columnName: String? = null
) {
    // An ad is reported only when it is non-null, is an advertisement, has isReportAd set and has
    // adType 1. Reporting does not stop the navigation that follows.
    if (this != null && isAdvertisement) {
        if (isReportAd && adType == 1) {
            ReportAdEvent.report(postionId, channelId)
        }
    }
    //adType广告类型2为视频广告
    if (this != null && isAdvertisement && adType == 2) {
        startVideoAd {
            withString("jumpType", this@intro.jumpType)
            withString("jumpContentType", this@intro.jumpContentType)
            withString("jumpId", this@intro.jumpId)
            withString("jumpUrl", this@intro.jumpUrl)
            withString("jumpTitle", this@intro.title)
            withString("jumpVideoUrl", this@intro.mediaUrl)
            withBoolean("isThirdPartyAd", this@intro.isReportAd)
            withString("positionId", this@intro.postionId)
            withString("channelId", this@intro.channelId)
        }
        return;
    }
    // A null receiver still reaches here, and the details screen gets null jump values along with
    // the column id and name.
    startDetails(
        context,
        this?.jumpType,
        this?.jumpContentType,
        this?.jumpId,
        this?.jumpUrl,
        this?.title,
        columnId,
        columnName,
        batchCode = this?.batchCode
    )
}

/**
 * 申请标题配置
 */
fun SpannableTextView.setApplySpan(item: ComponentStyleModel) {

    // singleModel may be null, so every piece below uses safe calls, and a null model ends up with
    // empty content.
    val applyInfo = item.singleModel
    val spanUtils = SpanUtils()
    // The label is wrapped in # marks, drawn in the skin's primary colour and made clickable. A
    // tap opens the label page with jumpType 1 and the label id.
    if (!applyInfo?.label.isNullOrEmpty()) {
        //标签
        spanUtils.append("#${applyInfo?.label}#")
            .setClickSpan(SkinTheme.colorPrimary(), false) {
                startPlatformLabel {
                    withString("jumpTitle", applyInfo?.label)
                    withInt("jumpType", 1)
                    withString("labelId", applyInfo?.labelId)
                }
            }
    }

    if (!applyInfo?.title.isNullOrEmpty()) {
        // The title is shown bold inside 【】 brackets after the label. It is left out when null or
        // empty.
        spanUtils.append("【${applyInfo?.title}】").setBold()
    }

    // The content is appended last, and null content becomes an empty string.
    val makeSpan = spanUtils.append(applyInfo?.content ?: "").create()


    // The item is bound before the built span is set as content, and colour and click handling are
    // then applied to the view.
    bind(item)
    setContent(makeSpan)

    spannableViewColor()
    spannableViewClicked()
    setExpandString(toText(R.string.all_content))
    // Both expanding and collapsing open the apply detail page, whatever type is reported. The
    // content is passed as the title, with contentType 4.
    setExpandOrContractClickListener({ type ->
        //需要展开和收起文字标识时进入详情
        startPlatformApplyDetail {
            withString("jumpId", applyInfo?.jumpId)
            withString("jumpTitle", applyInfo?.content)
            withInt("contentType", 4)
        }

    }, false)
}

/**
 * This produces the same per-item waterfall rows as the component_infinite_waterfall_flow branch,
 * but never adds the title row. For example, with styleType "2", three items become three rows of
 * type 27.
 */
fun List<DataListModel>.transformStyleFormWaterfallFlow(component: ComponentStyleModel) = map {
    val viewType = if (component.propValue.styleType == "2") {
        27
    } else {
        26
    }
    component.copy(propValue = component.propValue.copy(dataList = listOf(it)), viewType = viewType)
}

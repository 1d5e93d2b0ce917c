/*
 * A layout component parsed from JSON and split into list rows. Each row copies the component and
 * sets viewType, firstItem and lastItem, which the card helpers read to round row edges.
 * PropValueModel carries every style setting, and its helpers turn loose string and nullable
 * fields into usable values: title rows, style type and colors. The collapse state is not written
 * to the parcel, so a row restored from a parcel starts in the default state.
 */
package com.welmenia.media.style.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 版块布局中的一个组件：组件编码、所属节点与属性值。
 * 列表中每行是一份 copy，viewType 决定行样式，dataList 只留该行的数据。
 */
@Parcelize
data class ComponentStyleModel(
    val componentCode: String?,
    val nodeComponentId: String?,
    val nodeId: String?,
    val sortNum: String?,
    val propValue: PropValueModel,
    val jumpId: String? = null,
    val viewType: Int = -1,
    var firstItem: Boolean = false,
    var lastItem: Boolean = false,
    val fullSpan: Boolean = false,
) : Parcelable, ExpandableStatusFix {

    /**
     * Alias of viewType for adapters that ask for itemViewType.
     */
    val itemViewType get() = viewType

    // 折叠状态，未设置时为折叠显示
    @IgnoredOnParcel
    private var mStatus: StatusType? = null

    /**
     * Returns STATUS_EXPAND whenever nothing has been stored. This includes rows restored from a
     * parcel, because mStatus is not written to it.
     */
    override var status: StatusType
        get() = mStatus ?: StatusType.STATUS_EXPAND
        set(value) {
            mStatus = value
        }

    /**
     * 单条数据行的数据
     */
    val singleModel get() = propValue.dataList?.firstOrNull()

    /**
     * 标题栏：显示标题或更多入口时显示
     */
    val isShowTitleLine get() = propValue.showListTitle == true || propValue.showMore == true

    /**
     * Settings for one component; many fields matter to only one component family, as grouped by
     * the inline headings. votedPercentList is read from the JSON key votedPercent.
     */
    @Parcelize
    data class PropValueModel(
        val styleType: String?,
        val listTitle: String?,
        val showListTitle: Boolean?,
        val showMore: Boolean?,
        val limits: String?,
        val totalPage: String?,
        val start: Int?,
        val dataList: List<DataListModel>?,
        val subDataList: List<DataListModel>?,
        val linkageDataList: List<DataListModel>?,
        val styleList: List<Style>?,
        val jumpType: String?,
        val jumpContentType: String?,
        val jumpId: String?,
        val batchCode: String?,
        // 信息栏
        val showPublishTime: Boolean,
        val showAuthor: Boolean,
        val showPageViews: Boolean,
        val showLikes: Boolean,
        val showComments: Boolean,
        val showShare: Boolean,
        val titleRows: Int?,
        // 条目标题
        val showItemTitle: Boolean,
        val itemTitlePosition: String?,
        val imgRatio: String?,
        // 金刚区
        val rowCount: String?,
        val slideSetting: Int?,
        // 置顶消息/跑马灯
        val fontColor: String?,
        val bgColor: String?,
        val displayType: String?,
        val scrollConfig: Int?,
        val scrollAnimation: Int?,
        val settledImg: String?,
        val settledImgConfig: DataListModel?,
        val coverConfig: DataListModel?,
        val switchInterval: Int?,
        // 瀑布流
        val showDisplayCountType: Boolean?,
        val displayCountType: Int?,
        // 社交
        val showLocation: Boolean,
        val showInteraction: Boolean,
        val isTopic: Int?,
        val labelList: List<String>?,
        val hotLabelList: List<LabelModel>?,
        // 诉求
        val showMarquee: Boolean?,
        val showPieChart: Boolean?,
        val applyMarquees: List<MarqueeModel>?,
        val applyCharts: ApplyChartModel?,
        val applyHandleStatus: Int?,
        // 投票
        val voteName: String?,
        val isVoted: Boolean,
        @SerializedName("votedPercent")
        val votedPercentList: List<String>?,
        val bindNewsList: List<DataListModel>?,
        // 领导
        val leaderName: String?,
        val leaderPosition: String?,
        val leaderImage: String?,
        val leaderDescription: String?,
        // 背景轮播
        val backgroundList: List<BackgroundImageModel>?,
        val showEntry: Boolean?,
        val showEntryName: Boolean?,
        // 其他
        val showDate: Boolean,
        val isSlideFollow: Boolean?,
        val recommendTypes: List<Int>?,
        val children: List<LiveModel>?,
        val columns: List<Column>?,
        val activeIdx: Int,
    ) : Parcelable {

        // Zero, negative or missing values fall back to 2. For example, titleRows 3 stays 3 and 0
        // becomes 2.
        val titleRowCount get() = titleRows?.takeIf { it > 0 } ?: 2

        val votedPercent get() = votedPercentList ?: emptyList()

        val curApplyHandleStatus get() = applyHandleStatus

        // Any value that makes parseColor throw, including null, falls back to the default. For
        // example, a malformed fontColor gives #333333 text.
        val topMessageFontColor get() = parseColor(fontColor, Color.parseColor("#333333"))

        val topMessageBgColor get() = parseColor(bgColor, Color.WHITE)

        // Checks only that the string is present, not that it parses, so a malformed bgColor
        // counts as set while topMessageBgColor still returns white.
        fun isBgColorSet() = !bgColor.isNullOrEmpty()

        fun hasMore() = showMore == true

        // A non-numeric or missing styleType yields default. For example, "3" gives 3, and null
        // gives 1 with the default argument.
        fun styleType(default: Int = 1) = styleType?.toIntOrNull() ?: default

        private fun parseColor(color: String?, default: Int) =
            runCatching { Color.parseColor(color) }.getOrDefault(default)
    }
}

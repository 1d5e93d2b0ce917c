/*
 * Extension helpers for list items that turn string counts, durations and timestamps from
 * DataListModel into display text. They also show or hide info-bar, live-status and duration
 * badges, build the tinted live animation and protocol link text, and link RecyclerView scrolling
 * to ScrollCalculatorHelper for auto-play. The bind and badge functions call the formatters below,
 * and the count formatters all go through formatRead or the private formatNumber with fixed flags.
 * Null or empty counts are handled, but non-numeric text that reaches toLong throws
 * NumberFormatException. The badge binders report the badge width, or 0 when it is hidden, through
 * an optional callback.
 */
package com.welmenia.media.style.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.databinding.AppCommonItem17Binding
import com.welmenia.media.style.databinding.AppCommonItem18Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude1Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.utils.TimeFormatUtils
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.LanguageHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Locale

/**
 * 绑定列表item信息栏数据
 */
fun AppCommonItemInclude1Binding.bind(item: DataListModel, styleModel: ComponentStyleModel.PropValueModel) {
    // Each label is visible only when its style switch is on, its value is non-empty and the item
    // is not an advertisement; the top and ad labels follow their flags alone.
    tvTop.setTextColor(SkinTheme.colorPrimary())
    // 置顶
    tvTop.isVisible = item.isTop
    // 广告
    tvAd.isVisible = item.isAdvertisement

    // 时间
    tvTime.isVisible =
            styleModel.showPublishTime && !item.publishTime.isNullOrEmpty() && !item.isAdvertisement
    // 作者
    tvAuthor.isVisible =
            styleModel.showAuthor && !item.author.isNullOrEmpty() && !item.isAdvertisement
    // 阅读数
    tvRead.isVisible =
            styleModel.showPageViews && !item.pageViewsCount.isNullOrEmpty() && !item.isAdvertisement
    // 点赞数
    tvDoup.isVisible = styleModel.showLikes && !item.likesCount.isNullOrEmpty()
            && !item.isAdvertisement
    // 评论数
    tvComment.isVisible =
            styleModel.showComments && !item.commentsCount.isNullOrEmpty() && !item.isAdvertisement
    // 分享数
    tvShare.isVisible = styleModel.showShare && !item.shareCount.isNullOrEmpty()
            && !item.isAdvertisement

    // 容器
    val allGone = listOf(tvTop, tvAd, tvTime, tvAuthor, tvRead, tvDoup, tvComment, tvShare).all {
        // The row container collapses only when every one of the eight labels is gone, so an item
        // with no metadata takes no vertical space.
        it.isGone
    }
    root.isGone = allGone

    // Text is assigned even to hidden labels; visibility was already decided above from the raw
    // values.
    tvTime.text = item.publishTime.formatTime()
    tvAuthor.text = item.author
    tvRead.setReadIcon(item.pageViewsCount)
    // Counts use formatNumberDefault, so 12345 likes becomes "1.2" plus txt_million plus the
    // txt_thumbs_up text.
    tvDoup.text = item.likesCount?.formatNumberDefault() + R.string.txt_thumbs_up.toText()
    tvComment.text = item.commentsCount?.formatNumberDefault() + R.string.txt_comment.toText()
    tvShare.text = item.shareCount?.formatNumberDefault() + R.string.txt_share.toText()
}

/**
 * 列表item显示时间
 */
fun String?.formatTime(isOneMinute: Boolean = false): String? {
    // Null or empty input gives null rather than an empty string, which clears the TextView it is
    // assigned to.
    return if (isNullOrEmpty()) {
        null
    } else {
        // The global sample-date switch takes priority over the language check, so Tibetan
        // formatting applies only when sample dates are off.
        if (GlobalConfig.isUseSampleDate) {
            TimeFormatUtils.formatTimeSimple(this, isOneMinute)
        } else {
            if (LanguageHelper.isTibetan())
                TimeFormatUtils.formatTimeTibetan(this)
            else
                TimeFormatUtils.formatTime(this, isOneMinute)
        }
    }
}

/**
 * views阅读数
 */

fun String?.formatRead(isZh: Boolean = true): String {
    // With isZh false the result is bare digits or a W suffix, which setReadIcon uses next to the
    // flame icon.
    return if (isNullOrEmpty()) {
        if (isZh) R.string.txt_no_reading.toText() else "0"
    } else {
        // Throws NumberFormatException if the string is not a whole number.
        val num = toLong()
        val txt = when {
            // Values above one million collapse to a fixed cap label instead of a computed figure.
            num > 1000000 -> {
                if (isZh) R.string.txt_1_million_more_reading.toText() else "100W+"
            }

            num == 1000000L -> {
                if (isZh) R.string.txt_1_million_reading.toText() else "100W"
            }

            // Exactly 10000 does not enter this branch and is shown by the num > 0 branch as
            // "10000".
            num > 10000 -> {
                // Rounds down to one decimal in units of ten thousand: 123456 gives 12.3, never
                // 12.4. The division is done in decimal, so scale is applied to the exact
                // quotient.
                val number: BigDecimal =
                        BigDecimal.valueOf(num).movePointLeft(4).setScale(1, BigDecimal.ROUND_DOWN)
                if (isZh) StringUtils.getString(R.string.txt_million_reading, number).toString()
                else "${number}W"
            }

            num > 0 -> {
                if (isZh) StringUtils.getString(R.string.txt_reading, num).toString()
                else "$num"
            }

            else -> {
                // Reached for zero or negative counts, which display the same as missing data.
                if (isZh) R.string.txt_no_reading.toText() else "0"
            }
        }
        txt.toString()
    }
}

/**
 * 格式化视频时间播放
 */
fun String?.formatVideoTime(): String {
    // Strings already in clock form, such as "03:20", are passed through unchanged.
    if (this != null && this.contains(":")) {
        return this
    }
    // The value is seconds and may be fractional; a null or unparsable value becomes 0, and the
    // fraction is dropped by toLong.
    val second = this?.toFloatOrNull() ?: 0f
    val time = second.toLong()
    val timeStr: String
    val hour: Long
    val minute: Long
    val second2: Long
    when {
        // Zero or negative durations render as "00:00".
        time <= 0 -> timeStr = "00:00"
        time < 60 -> {
            second2 = time % 60
            timeStr = String.format(Locale.getDefault(), "00:%02d", second2)
        }

        time < 3600 -> {
            // For example 125 seconds gives minute 2 and second 5, so "02:05".
            minute = time / 60
            second2 = time % 60
            timeStr = String.format(Locale.getDefault(), "%02d:%02d", minute, second2)
        }

        else -> {
            // For example 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; the
            // hour field can grow past two digits.
            hour = time / 3600
            minute = time % 3600 / 60
            second2 = time % 60
            timeStr = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second2)
        }
    }
    return timeStr

}

/**
 * 是否显示视频时长
 */
fun String?.isViewVideoTime(): Boolean {
    // Uses the same parse as formatVideoTime, so "0", null and non-numeric text all mean no
    // duration badge.
    val videoDuration = this?.toFloatOrNull() ?: 0f
    return videoDuration > 0f
}

/**
 * 以:分隔的时间各段均为数字且总和大于0
 */
fun String?.isKingKongTimeEnable(): Boolean {
    // Splitting never yields an empty list, so an empty string becomes one blank part and is
    // rejected by the integer check.
    val list = this?.split(":") ?: return false
    if (list.isEmpty() || list.find { it.toIntOrNull() == null } != null) {
        return false
    }
    // For example "00:00:05" sums to 5 and is enabled, while "00:00" sums to 0 and is not.
    val count = list.sumOf { it.toInt() }
    return count > 0
}

/**
 * 是否是直播标签
 */
fun String?.isLive(): Boolean {
    // The codes "1", "2" and "3" match the forecast, on-air and ended branches of viewHot.
    return this == "1" || this == "2" || this == "3"
}

/**
 * 格式化数字默认方式：显示汉字单位，为空时显示0
 */
fun String?.formatNumberDefault(): String {
    return formatNumber(isShowWay = true, showZero = true, isOverMillion = false)
}

/**
 * 格式化数字处理方式：100w+,1.2w,1.2k,110
 */
fun String?.formatNumberHandle(isOverMillion: Boolean = false): String {
    return formatNumber(isShowWay = false, showZero = false, isOverMillion = isOverMillion)
}

/**
 * 格式化数字，为空时显示0
 */
fun String?.formatNumberCompat(isOverMillion: Boolean = false): String {
    return formatNumber(isShowWay = false, showZero = true, isOverMillion = isOverMillion)
}

/**
 * 格式化数字，可选为空时是否显示0
 */
fun String?.formatNumberLike(showZero: Boolean = false): String {
    return formatNumber(isShowWay = false, showZero = showZero, isOverMillion = false)
}

/**
 * @param showZero 内容为null或者0时是否显示数字0
 * @param isShowWay 是否显示汉字
 * @param isOverMillion 大于100w+是否显示具体数字
 */
private fun String?.formatNumber(
    isShowWay: Boolean,
    showZero: Boolean,
    isOverMillion: Boolean
): String {
    // With showZero false a missing count yields an empty string, so the caller shows no digits.
    return if (isNullOrEmpty()) {
        if (showZero) "0" else ""
    } else {
        val num = toLong()
        when {
            num > 1000000 -> {
                // With isOverMillion set the real figure is kept, so 1234567 becomes "123.4w";
                // otherwise it caps at "100w+".
                if (isOverMillion) {
                    val number: BigDecimal =
                            BigDecimal(num.toDouble() / 10000).setScale(1, BigDecimal.ROUND_DOWN)
                    if (isShowWay) "$number${R.string.txt_million.toText()}" else "${number}w"
                } else {
                    if (isShowWay) "100${R.string.txt_million.toText()}" else "100w+"
                }
            }

            num == 1000000L -> {
                if (isShowWay) "100${R.string.txt_million.toText()}" else "100w"
            }

            num > 10000 -> {
                val number: BigDecimal =
                        BigDecimal.valueOf(num).movePointLeft(4).setScale(1, BigDecimal.ROUND_DOWN)
                if (isShowWay) "$number${R.string.txt_million.toText()}" else "${number}w"
            }

            // Exactly ten thousand is shown as a whole "1w" instead of "1.0w".
            num == 10000L -> {
                if (isShowWay) "1${R.string.txt_million.toText()}" else "1w"
            }

            // For example 1500 becomes "1.5k", while 1000 itself falls through and prints as
            // "1000".
            num > 1000 -> {
                val number: BigDecimal =
                        BigDecimal.valueOf(num).movePointLeft(3).setScale(1, BigDecimal.ROUND_DOWN)
                if (isShowWay) "$number${R.string.txt_thousand.toText()}" else "${number}k"
            }

            num > 0 -> {
                num.toString()
            }

            else -> {
                if (showZero) "0" else ""
            }
        }
    }
}

/**
 * 绑定直播数据
 */
fun AppCommonItem17Binding.viewHot(
    liveStatus: String?,
    pageViewsCount: String?,
    showPageViews: Boolean = true,
    action: ((Int) -> Unit)? = null
) {
    // Statuses other than "1" to "3" hide the whole badge and report width 0 at once.
    if (liveStatus.isLive()) {
        root.isVisible = true
        when (liveStatus) {
            // 预告
            "1" -> {
                reLiveRoot.setBackgroundResource(R.drawable.item_live_bg_2)
                tvVideoStatus.setText(R.string.txt_live_forecast)
                gifLabel.isGone = true
            }
            // 直播中
            "2" -> {
                reLiveRoot.setBackgroundResource(R.drawable.item_live_bg)
                tvVideoStatus.setText(R.string.txt_live_on_air)
                gifLabel.isVisible = true
                // Only the on-air state shows the animated label; the forecast and ended states
                // hide it so it does not stay on a reused view.
                gifLabel.loadImage(R.drawable.icon_label_live)
            }
            // 直播结束
            "3" -> {
                reLiveRoot.setBackgroundResource(R.drawable.item_live_bg_3)
                tvVideoStatus.setText(R.string.txt_live_over)
                gifLabel.isGone = true
            }

            else -> reLiveRoot.isGone = true
        }

        // 是否显示热度
        if (showPageViews) {
            // The hot count uses formatNumberDefault, so a missing count would read "0", but the
            // label is hidden in that case.
            tvHot.isVisible = !pageViewsCount.isNullOrEmpty()
            tvHot.text = pageViewsCount.formatNumberDefault() + R.string.txt_hot.toText()
        } else {
            tvHot.isGone = true
        }

        // Posting waits until the view has been laid out, so the callback receives the measured
        // width instead of 0.
        root.post {
            action?.invoke(root.width)
        }
    } else {
        root.isGone = true
        action?.invoke(0)
    }
}

/**
 * 绑定视频时长
 */
fun AppCommonItem18Binding.viewVideoLeading(videoDuration: String?, action: ((Int) -> Unit)? = null) {
    // The same seconds parse as formatVideoTime decides whether the duration badge appears.
    val duration = videoDuration?.toFloatOrNull() ?: 0f
    if (duration > 0f) {
        root.isVisible = true
        leadingText.text = videoDuration.formatVideoTime()
        // As in viewHot, the width is reported after layout, and 0 is reported at once when the
        // badge is hidden.
        root.post {
            action?.invoke(root.width)
        }
    } else {
        root.isGone = true
        action?.invoke(0)
    }
}

/**
 * 将天、时、分、秒拼接为带单位的文本，从第一个非0的单位开始显示
 *
 * @param day
 * @param hour
 * @param minute
 * @param second
 */
fun millis2DayHourMinuteSecond(
    day: Int, hour: Int, minute: Int, second: Int,
): CharSequence {
    // The unit labels are indexed 0 to 3 as day, hour, minute, second and are appended after each
    // two-digit field.
    val ss = arrayOf(
        R.string.txt_day.toText(),
        R.string.txt_hour.toText(),
        R.string.txt_minite.toText(),
        R.string.txt_second.toText()
    )
    val buffer = StringBuffer()
    val formatter = DecimalFormat("00")
    // Leading zero units are dropped, but every unit after the first non-zero one is kept; for
    // example 0 days, 0 hours, 5 minutes and 3 seconds gives "05" minute-unit "03" second-unit.
    if (day == 0) {
        if (hour == 0) {
            if (minute == 0) {
                if (second == 0) {
                    // All four values zero returns an empty buffer.
                    buffer.append("")
                } else {
                    buffer.append(formatter.format(second))
                        .append(ss[3])
                }
            } else {
                buffer.append(formatter.format(minute))
                    .append(ss[2])
                    .append(formatter.format(second))
                    .append(ss[3])
            }
        } else {
            buffer.append(formatter.format(hour))
                .append(ss[1])
                .append(formatter.format(minute))
                .append(ss[2])
                .append(formatter.format(second))
                .append(ss[3])
        }
    } else {
        buffer.append(formatter.format(day))
            .append(ss[0])
            .append(formatter.format(hour))
            .append(ss[1])
            .append(formatter.format(minute))
            .append(ss[2])
            .append(formatter.format(second))
            .append(ss[3])
    }
    // The StringBuffer is returned directly as the CharSequence.
    return buffer
}

/**
 * 评论字体手动适配
 */
fun TextView.isCommentTextColor(isComment: Boolean) {
    // The flag picks between the two text color resources.
    setTextColor(if (isComment) R.color.app_main_text_color_90.toColorInt() else R.color.app_main_text_color_20.toColorInt())
}

/**
 * 列表滚动时自动播放可见的视频
 */
fun RecyclerView.autoPlay(@IdRes videoPlayId: Int = R.id.video_player, autoPlayFirstItem: Boolean = false) {
    val scrollCalculatorHelper = ScrollCalculatorHelper(videoPlayId)
    // Without a LinearLayoutManager no listeners are added and auto-play stays off.
    val manager = layoutManager as? LinearLayoutManager ?: return
    var onlyOnce = autoPlayFirstItem
    // This one-time check runs on the first layout change and then turns itself off, even if the
    // first item was not visible yet.
    this.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (onlyOnce) {
            val firstVisibleItem = manager.findFirstVisibleItemPosition()
            val lastVisibleItem = manager.findLastVisibleItemPosition()
            if (firstVisibleItem == 0 && lastVisibleItem >= 0) {
                // The helper gets the same scroll-then-idle sequence a real fling would produce,
                // so the first item can start without user scrolling.
                scrollCalculatorHelper.onScrolled(1)
                scrollCalculatorHelper.onScrollStateChanged(this, RecyclerView.SCROLL_STATE_IDLE)
            }
            onlyOnce = false
        }
    }
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var firstVisibleItem = 0
        var lastVisibleItem = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            firstVisibleItem = manager.findFirstVisibleItemPosition()
            lastVisibleItem = manager.findLastVisibleItemPosition()
            // The helper is given the difference between the last and first visible positions, not
            // the scroll deltas.
            scrollCalculatorHelper.onScrolled(lastVisibleItem - firstVisibleItem)
        }
    })
}

/**
 * 直播中帧动画，按主题色着色
 */
fun getLiveGif(): AnimationDrawable {
    // The frames loop at 100 ms each; a resource that fails to load is skipped, so the animation
    // may have fewer than four frames.
    val animation = AnimationDrawable()
    val drawable1 = R.mipmap.live_one.toDrawable()
    val drawable2 = R.mipmap.live_two.toDrawable()
    val drawable3 = R.mipmap.live_three.toDrawable()
    val drawable4 = R.mipmap.live_four.toDrawable()
    drawable1?.run {
        // Every frame is tinted with SkinTheme.colorPrimary(), so the animation follows the active
        // skin color.
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        animation.addFrame(this, 100)
    }
    drawable2?.run {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        animation.addFrame(this, 100)
    }
    drawable3?.run {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        animation.addFrame(this, 100)
    }
    drawable4?.run {
        setTintList(ColorStateList.valueOf(SkinTheme.colorPrimary()))
        animation.addFrame(this, 100)
    }
    return animation
}

/**
 * 设置阅读数
 */
fun TextView.setReadIcon(count: String?) {
    // In flame mode the numeric, non-Chinese read text sits beside the flame icon; otherwise the
    // localized reading text is shown alone.
    if (Configuration.getInstance().isReadFlameIcon()) {
        val icon = R.mipmap.icon_read_flame
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = 0
        text = count.formatRead(false)
    } else {
        text = count.formatRead(true)
    }
}

/**
 * 用户评论协议
 */
fun TextView.setUserCommentProtocol() {
    // The text is built only when the protocol callback delivers its model, so the view may stay
    // empty until then.
    Protocol.getProtocolApplyReport { model ->
        SpanUtils.with(this)
            .append(R.string.str_user_comment_commitment.toText())
            .append("《${if (model?.name.isNullOrEmpty()) "--" else model?.name}》")
            .setClickSpan(R.color.app_main_text_color_90.toColorInt(), false) {
                // The click span applies to the bracketed name; with no URL the tap does nothing.
                if (!model?.url.isNullOrEmpty()) {
                    startWebPrivacy(model?.url, model?.name)
                }
            }.create()
    }
}

/**
 * 用户发表内容协议
 */
fun TextView.setUserPublishProtocol() {
    // Same link as the comment protocol, followed by a small gap, a line break and the centered
    // publish tip.
    Protocol.getProtocolApplyReport { model ->
        SpanUtils.with(this)
            .append(R.string.str_user_comment_commitment.toText())
            .append("《${if (model?.name.isNullOrEmpty()) "--" else model?.name}》")
            .setClickSpan(R.color.app_main_text_color_90.toColorInt(), false) {
                if (!model?.url.isNullOrEmpty()) {
                    startWebPrivacy(model?.url, model?.name)
                }
            }
            .appendSpace(2f.dp2px().toInt())
            .appendLine()
            .append(R.string.str_user_publish_tip.toText())
            .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
            .create()
    }
}

/**
 * 展示标签
 */
fun TextView.showTags(tags: MutableList<String>?, isShowTags: Boolean = true) {
    text = tags?.getLabels()
    // Tag "15" does not count toward visibility, so a list holding only "15" hides the view even
    // though text is set.
    visibility = if (isShowTags && !tags?.filter { it != "15" }.isNullOrEmpty()) View.VISIBLE
            else View.GONE
    // The rounded light-gray background is rebuilt on each call.
    background = DrawableCreator.Builder().run {
        setCornersRadius(2f.dp2px())
        setSolidColor(R.color.color_F8F8F8.toColorInt())
        build()
    }
}

/*
 * Holds small helpers for the media style layer: a divider spacing chosen by menu count, HTML
 * highlighting, a video cover URL, a percentage rounder, and a one-off measurement of a list
 * item's height. The measurement inflates a sample item, attaches it to the activity and waits for
 * layout before storing the height in MMKVTenantOwner.itemHeight. It must run on an activity whose
 * content can take an extra view.
 */
package com.welmenia.media.style.extensions

import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.theme.SkinTheme
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 根据菜单个数返回分割线的间距
 */
fun Int.dynamicKingKongDivider() = when (this) {
    // Only counts 2 to 5 get a spacing; any other count, including 0 or 6, returns 0 px.
    2 -> 7.0f.dp2px().toInt()

    3 -> 9.0f.dp2px().toInt()

    4 -> 29.0f.dp2px().toInt()

    5 -> 25.0f.dp2px().toInt()
    else -> 0
}

/**
 * 将文字中<hl>标签替换为指定颜色
 */
fun String.htmlColorString(color: String = ColorUtils.int2RgbString(SkinTheme.colorPrimary())): Spanned {
    // Both tags are replaced literally wherever they appear, so "a<hl>b</hl>" becomes "a<font
    // color=...>b</font>" before HTML parsing.
    val colorText = this.replace(Regex("<hl>"), "<font color=\"${color}\">")
    return Html.fromHtml(colorText.replace(Regex("</hl>"), "</font>"))
}

/**
 * 获取view高度之前需要调用addContentView()，必须加入父容器测量高才成功
 */
fun AppCompatActivity.injectItemViewHeight() {
    // The view is inflated with no parent, so its layout params come only from the addContentView
    // call below.
    val view = layoutInflater.inflate(R.layout.app_common_item_16, null)
    val itemCommonBinding = AppCommonItem16Binding.bind(view)
    itemCommonBinding.tvNewsTitle.setText(R.string.text_layout_inject)
    itemCommonBinding.itemInclude.tvTime.setText("2021-12-27")
    itemCommonBinding.itemInclude.tvTime.setVisibility(View.VISIBLE)
    itemCommonBinding.ivNews.loadImage(R.mipmap.pic_placeholder_3_2)
    // With uiStyle 2 the item gets 12dp top margins on the parent and the divider, so the measured
    // height matches what that style draws.
    if (MMKVTenantOwner.uiStyle == 2) {
        val parentLp = itemCommonBinding.parentRelative.layoutParams as ViewGroup.MarginLayoutParams
        parentLp.topMargin = 12.0f.dp2px().toInt()
        itemCommonBinding.parentRelative.setLayoutParams(parentLp)
        val marginLp = itemCommonBinding.divider.layoutParams as ViewGroup.MarginLayoutParams
        marginLp.topMargin = 12.0f.dp2px().toInt()
        itemCommonBinding.divider.setLayoutParams(marginLp)
    }
    // The view is added as MATCH_PARENT width and WRAP_CONTENT height; it must sit in a parent for
    // measuring to give a real height.
    this.addContentView(view, ViewGroup.LayoutParams(-1, -2))

    // Posting defers the read until after layout; reading view.height right away would give 0.
    view.post {
        MMKVTenantOwner.itemHeight = view.height
    }
    // INVISIBLE still takes part in layout and is measured but is not drawn; GONE would leave the
    // height at 0.
    view.visibility = View.INVISIBLE
}

/**
 * Every ".mp4" in the string is replaced, so "v/a.mp4" gives "v/a_shot.jpg"; a URL without it is
 * returned unchanged.
 */
fun String.videoCoverUrl() = this.replace(".mp4","_shot.jpg")

/**
 * 计算百分比，接收者为分子，total 为分母
 * @receiver Int
 */
fun Int.calculatePercentage(total: Int, decimal: Int = 1, mode: RoundingMode = RoundingMode.HALF_UP): Double {
    // A zero total returns 0 and avoids dividing by zero; a zero numerator takes the same
    // shortcut.
    return if (total == 0 || this == 0) 0.00
    else {
        val decimalFormat = DecimalFormat().apply {
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)
            isGroupingUsed = false
            maximumFractionDigits = decimal
            minimumFractionDigits = decimal
            roundingMode = mode
        }
        // For example, 1 of 3 with decimal 1 gives 33.333…, formatted as "33.3" and returned as
        // 33.3.
        decimalFormat.format(this.toDouble() / total.toDouble() * 100).toDouble()
    }
}

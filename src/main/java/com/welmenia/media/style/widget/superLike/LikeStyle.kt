/*
 * Picks the like-button colour and icon from a style type and the liked state, and finds a view's
 * on-screen centre.
 */
package com.welmenia.media.style.widget.superLike

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

// 深色背景上的点赞样式
private val darkTypes = setOf(LikeType.NEW_DARK, LikeType.VIDEO_FULL, LikeType.PLAY_LIVE)

/**
 * 视图中心的屏幕坐标
 */
internal fun getLikeXY(view: View): IntArray {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return intArrayOf(location[0] + view.width / 2, location[1] + view.height / 2)
}

@ColorInt
internal fun getTextColor(type: Int, isLiked: Boolean): Int = when {
    isLiked -> R.color.color_F23030
    type in darkTypes -> R.color.white
    type == LikeType.NEW_LIGHT -> R.color.app_main_text_color_90
    else -> R.color.app_main_text_color_60
}.toColorInt()

@DrawableRes
internal fun getDrawableId(type: Int, isLiked: Boolean): Int = when {
    isLiked -> R.mipmap.icon_interflow_like_red_24
    type in darkTypes -> R.mipmap.icon_interflow_like_white_24
    type == LikeType.NEW_LIGHT -> R.mipmap.icon_interflow_like_black_24
    else -> R.mipmap.icon_interflow_like_gray_24
}

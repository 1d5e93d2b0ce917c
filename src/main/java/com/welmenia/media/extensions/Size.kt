/*
 * Converts dp to pixels with the application's display metrics and derives screen and bar sizes.
 * The dp2px function, property, top-level overload and pxValue all reach the same applyDimension
 * call. For example, 44 dp at density 2.75 gives 121 px.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.util.TypedValue
import com.blankj.utilcode.util.BarUtils

/**
 * dp 转 px
 */
fun Number.dp2px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), applicationContext().resources.displayMetrics)

val Number.dp2px: Float
    get() = dp2px()

fun dp2px(dp: Float): Float = dp.dp2px()

/**
 * 以 dp 为单位的数值对应的 px 值
 */
val Number.pxValue: Float
    get() = dp2px()

fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getDisplayHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("displayWidthOf")
fun getDisplayWidth(context: Context): Int = context.getDisplayWidth()

/**
 * 标题栏高度（dp）
 */
const val TITLE_BAR_HEIGHT_DP = 44

/**
 * 状态栏与标题栏的总高度（px）
 */
fun getStatusTitleBarHeight(): Int = BarUtils.getStatusBarHeight() + TITLE_BAR_HEIGHT_DP.dp2px().toInt()

/*
 * Builds background drawables and tints with DrawableCreator.Builder, using the SkinTheme primary
 * color as the default. The generic builders run a caller lambda on a fresh Builder.
 * drawableBackground sets rounded corners, a fill with alpha and a stroke. The TextView state
 * helpers pair one of two drawableBackground presets with a matching text color. Default arguments
 * call SkinTheme.colorPrimary() again on each call.
 */
package com.welmenia.media.style.extensions

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * description : Drawable 相关扩展
 */

fun Float.corners(): CornersRadius {
    return CornersRadius(this)
}

/**
 * Each call creates a new Builder, so no settings carry over from one drawable to the next.
 */
inline fun drawableBuilder(
    block: DrawableCreator.Builder.() -> Unit
): Drawable {
    val builder = DrawableCreator.Builder()
    block(builder)
    return builder.build()
}

inline fun View.drawable(
    block: DrawableCreator.Builder.() -> Unit
) {
    val builder = DrawableCreator.Builder()
    block(builder)
    background = builder.build()
}

fun View.drawableBackground(
    solidColor: Int = SkinTheme.colorPrimary(),
    alpha: Float = 1f,
    cornersRadius: CornersRadius = CornersRadius(100f),
    strokeWidthDP: Float = 0f, strokeColor: Int = Color.TRANSPARENT
) {
    // Corner values go to the builder in bottom-left, bottom-right, top-left, top-right order,
    // each passed through dp2px. Alpha is applied to the fill color only, not to the stroke.
    background = DrawableCreator.Builder()
        .setCornersRadius(
            dp2px(cornersRadius.cornersBottomLeftRadiusDP),
            dp2px(cornersRadius.cornersBottomRightRadiusDP),
            dp2px(cornersRadius.cornersTopLeftRadiusDP),
            dp2px(cornersRadius.cornersTopRightRadiusDP)
        )
        .setSolidColor(solidColor.applyAlpha(alpha))
        .setStrokeWidth(dp2px(strokeWidthDP))
        .setStrokeColor(strokeColor)
        .build()
}

/**
 * Selected gives a primary fill at alpha 0.08 with primary text. Unselected gives a white fill, a
 * 0.5 dp gray border and muted text.
 */
fun TextView.setBackgroundStatus(selected: Boolean) =
    if (selected) {
        drawableBackground(alpha = 0.08f)
        setTextColor(SkinTheme.colorPrimary())
    } else {
        val defaultStrokeColor = toColorInt(R.color.color_D3D3D3)
        val defaultSolidColor = toColorInt(R.color.white)
        drawableBackground(
            solidColor = defaultSolidColor,
            strokeWidthDP = 0.5f,
            strokeColor = defaultStrokeColor
        )
        setTextColor(toColorInt(R.color.app_main_text_color_40))
    }


/**
 * The on branch uses the theme primary color and does not read i. The off branch uses i for both
 * the 0.5 dp border and the text, over a white fill.
 */
fun TextView.setBackgroundEnable(enable: Boolean, i: Int = SkinTheme.colorPrimary()) =
    if (enable) {
        drawableBackground(alpha = 0.08f)
        setTextColor(SkinTheme.colorPrimary())
    } else {
        val defaultSolidColor = toColorInt(R.color.white)
        drawableBackground(
            solidColor = defaultSolidColor,
            strokeWidthDP = 0.5f,
            strokeColor = i
        )
        setTextColor(i)
    }

/**
 * 颜色透明度作用于按压态
 */
fun View.drawablePressed(
    cornersRadius: CornersRadius = CornersRadius(100f)
) {
    // Passes the primary color at alpha 0.37 first and the opaque primary color second. No stroke
    // is set.
    background = DrawableCreator.Builder()
        .setCornersRadius(
            dp2px(cornersRadius.cornersBottomLeftRadiusDP),
            dp2px(cornersRadius.cornersBottomRightRadiusDP),
            dp2px(cornersRadius.cornersTopLeftRadiusDP),
            dp2px(cornersRadius.cornersTopRightRadiusDP)
        )
        .setPressedSolidColor(
            SkinTheme.colorPrimary().applyAlpha(
                0.37f
            ),
            SkinTheme.colorPrimary()
        )
        .build()
}

fun tintCheckedDrawable(
    @DrawableRes checkedDrawable: Int,
    @DrawableRes unCheckedDrawable: Int,
    tintColor: Int = SkinTheme.colorPrimary()
): Drawable {
    // getDrawable is nullable, so the safe call skips tinting when it is null and the null is
    // still passed to the builder. Only the checked drawable gets the tint.
    val checkedDrawable1 = ContextCompat.getDrawable(applicationContext(), checkedDrawable)
    checkedDrawable1?.setTintList(ColorStateList.valueOf(tintColor))
    val unCheckedDrawable1 = ContextCompat.getDrawable(applicationContext(), unCheckedDrawable)
    return DrawableCreator.Builder()
        .setCheckedDrawable(checkedDrawable1)
        .setUnCheckedDrawable(unCheckedDrawable1)
        .build()
}

fun ImageView.imageTintListCompat(tintColor: Int = SkinTheme.colorPrimary()) {
    imageTintList = ColorStateList.valueOf(tintColor)
}

fun ArgbEvaluator.obtainTintDrawable(
    drawable: Drawable, fraction: Float, startValue: Any, endValue: Any
): Drawable {
    // evaluate returns Any and is cast to Int, so both values must be Int colors. For example,
    // fraction 0 gives startValue. The drawable is tinted in place and the same instance is
    // returned.
    DrawableCompat.setTint(drawable, evaluate(fraction, startValue, endValue) as Int)
    return drawable
}

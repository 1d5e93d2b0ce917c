/*
 * Color helpers: resolve color resource ids through applicationContext(), set a color's alpha with
 * ColorUtils, and parse color strings without throwing; the @JvmName top-level functions expose
 * the extensions as plain calls.
 */
package com.welmenia.media.extensions

import androidx.annotation.ColorRes
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils

fun Int.applyAlpha(alpha: Float): Int {
    return ColorUtils.setAlphaComponent(this, alpha)
}

fun Int.toColorInt(): Int {
    return ContextCompat.getColor(applicationContext(), this)
}

@JvmName("toColorIntOf")
fun toColorInt(@ColorRes id: Int): Int = id.toColorInt()

@JvmName("applyAlphaOf")
fun applyAlpha(color: Int, alpha: Float): Int = color.applyAlpha(alpha)

@JvmName("toStringColorIntOf")
fun toStringColorInt(color: String?): Int? = color.toStringColorInt()

fun String?.toStringColorInt() : Int? {
    if (this.isNullOrEmpty()) {
        return null
    }
    // A malformed string yields null rather than propagating Color.parseColor's exception.
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}

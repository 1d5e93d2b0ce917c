/*
 * Turns resource ids or raw color ints into Drawables. One variant gives null for a missing
 * resource, and the others always return a Drawable.
 */
package com.welmenia.media.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.ColorRes
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ResourceUtils

/**
 * A missing resource gives null instead of throwing, which lets getAppIconBitmap fall back to the
 * app icon.
 */
fun Int.toDrawable() = try {
    ContextCompat.getDrawable(applicationContext(), this)
} catch (e: Resources.NotFoundException) {
    null
}
fun Int.toDrawableNotNull(): Drawable = ResourceUtils.getDrawable(this)
fun Int.toColorDrawable(): Drawable = ColorDrawable(toColorInt())
/**
 * The JvmName keeps this top-level function from clashing on the JVM with the extension of the
 * same name, since that extension also compiles to a static method taking one int.
 */
@JvmName("toDrawableNotNullOf")
fun toDrawableNotNull(@DrawableRes id: Int): Drawable = id.toDrawableNotNull()
@JvmName("toColorDrawableOf")
fun toColorDrawable(@ColorRes id: Int): Drawable = id.toColorDrawable()
/**
 * Unlike toColorDrawable, this uses the receiver as the color value itself, not as a resource id.
 */
fun Int.toIntColorDrawable(): Drawable = ColorDrawable(this)

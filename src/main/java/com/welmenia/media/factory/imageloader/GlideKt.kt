/*
 * Extension functions that load images into an ImageView through the generated GlideApp request
 * builder. Resource ids, files and URIs load with both the disk cache and the memory cache turned
 * off. String paths go through PathUtils.absolutePath, cache everything and disallow hardware
 * bitmaps. In every loader the caller's builder lambda runs after these defaults, so it can
 * override them before the request is sent into the view.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.welmenia.media.utils.GlideApp
import com.welmenia.media.utils.GlideRequest
import com.welmenia.media.utils.PathUtils
import java.io.File

/**
 * The empty default builders leave the request exactly as the loader configured it.
 */
private val loadGlideBuilder1: GlideRequest<Drawable>.() -> Unit = {}

private val loadGlideBuilder2: GlideRequest<Drawable>.() -> Unit = {
}

private val loadGlideBuilder4: GlideRequest<Drawable>.() -> Unit = {
}

private val loadGlideOfTarget1: (Drawable?) -> Unit = {}

private val loadGlideOfTarget2: (Drawable?) -> Unit = {}

private val loadGlideOfTarget3: (bitmap: Bitmap?) -> Unit = {}

/**
 * Default for loadGlideOfTarget, matching the caching of the String loader. Passing your own
 * builder replaces these settings rather than adding to them.
 */
private val loadGlideOfTarget4: GlideRequest<Bitmap>.() -> Unit = {
    this.diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .disallowHardwareConfig()
}

fun ImageView.loadGlide(drawableId: Int, builder: GlideRequest<Drawable>.() -> Unit = loadGlideBuilder1) {
    GlideApp.with(this)
            .load(drawableId)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).apply {
                // Runs last, so a builder that calls skipMemoryCache(false) here turns caching
                // back on for this request.
                builder.invoke(this)
            }
            .into(this)
}

fun ImageView.loadGlide(file: File?, builder: GlideRequest<Drawable>.() -> Unit = loadGlideBuilder2) {
    GlideApp.with(this)
            .load(file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).apply {
                builder.invoke(this)
            }
            .into(this)
}

fun ImageView.loadGlide(uri: Uri?, builder: GlideRequest<Drawable>.() -> Unit = {}) {
    GlideApp.with(this)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).apply {
                builder.invoke(this)
            }
            .into(this)
}

fun ImageView.loadGlide(imgUrl: String?, builder: GlideRequest<Drawable>.() -> Unit = loadGlideBuilder4) {
    GlideApp.with(this)
            .load(PathUtils.absolutePath(imgUrl))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .disallowHardwareConfig()
            .apply {
                builder.invoke(this)
            }
            .into(this)
}

/**
 * Lets Java callers use this as a static function. A plain (GlideRequest) -> Unit lambda is
 * accepted where the receiver form is expected.
 */
@JvmName("loadGlideOf")
fun loadGlide(target: ImageView, imgUrl: String?, builder: (GlideRequest<Drawable>) -> Unit = {}) =
    target.loadGlide(imgUrl, builder)

/**
 * 加载图片
 * 当Glide对外提供的api不能满足我们的日常开发时，我们可以尝试使用ImageViewTarget，通过对该抽象类的继承，能做很多高级的功能
 */
fun ImageView.loadGlideOfTarget(imgUrl: String?,
                                onLoadStarted: ((placeholder: Drawable?) -> Unit) = loadGlideOfTarget1,
                                onLoadFailed: ((placeholder: Drawable?) -> Unit) = loadGlideOfTarget2,
                                setResource: (bitmap: Bitmap?) -> Unit = loadGlideOfTarget3,
                                builder: GlideRequest<Bitmap>.() -> Unit = loadGlideOfTarget4) {
    // Loads as a Bitmap and hands it to callbacks instead of letting Glide set it on the view
    // directly.
    GlideApp.with(this)
            .asBitmap()
            .load(PathUtils.absolutePath(imgUrl))
            .apply {
                builder.invoke(this)
            }
            .into(object : ImageViewTarget<Bitmap>(this) {

                override fun onLoadStarted(placeholder: Drawable?) {
                    // The super call keeps the target's default placeholder handling; the callback
                    // only observes it.
                    super.onLoadStarted(placeholder)
                    onLoadStarted.invoke(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    onLoadFailed.invoke(errorDrawable)
                }

                override fun setResource(resource: Bitmap?) {
                    // Neither super nor the view is given the bitmap here, so nothing is shown
                    // unless the setResource callback puts it on the view itself.
                    setResource.invoke(resource)
                }
            })
}

/**
 * 显示时显示动画
 */
fun GlideRequest<Drawable>.withCrossFade(durationMillis: Int = 200, enable: Boolean = true) {
    // Returns Unit, so it is meant to be called inside a loader's builder, e.g. loadGlide(url) {
    // withCrossFade(300) }.
    this.transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(enable).build()))
}

/*
 * Extension functions on ImageView build a Coil ImageRequest for one source and enqueue it on the
 * app-wide loader, which decodes it and sets the result into the view. Resource ids, Drawables,
 * Bitmaps, Uris and Files load with disk and memory caching off. String sources first pass through
 * PathUtils.absolutePath and use both caches plus placeholder and error resources. Blur, rounded
 * and circle variants differ only in the transformation added, and each builder lambda runs last
 * so it can override the defaults set before it.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.transformer.BlurTFormation
import java.io.File

/**
 * 本地资源图片
 * @receiver ImageView
 * @param drawableId Int
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    @DrawableRes drawableId: Int,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Coil.imageLoader returns the shared loader for the app, so every call here goes through the
    // same request queue and caches.
    val imageLoader = Coil.imageLoader(context)
    // Targeting the ImageView ties the request to that view, so a later request on the same view
    // replaces this one.
    val request = ImageRequest.Builder(context)
        .data(drawableId)
        .target(this)
        .apply {
            // With both caches off, each call decodes the source again rather than reading or
            // writing a cached copy.
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            // Images without alpha may decode as RGB_565 at 2 bytes per pixel instead of 4, so a
            // 1000x1000 image takes about 2 MB rather than 4 MB.
            allowRgb565(true)
            // The caller's lambda runs after the defaults, so it can override any of them, for
            // example turning crossfade back on.
            builder()
        }
        .build()
    // The request is queued and the call returns at once. The Disposable that could cancel it is
    // dropped.
    imageLoader.enqueue(request)
}

/**
 * drawable资源图片
 * @receiver ImageView
 * @param drawable Drawable?
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    drawable: Drawable?,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Uses the same pipeline as the resource-id overload. A null Drawable goes to Coil as the data
    // with no check here.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawable)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * bitmap资源图片
 * @receiver ImageView
 * @param bitmap Bitmap?
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    bitmap: Bitmap?,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Same local pipeline. The Bitmap is handed to Coil as the data, and null is not filtered.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(bitmap)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * uri本地图片
 * @receiver ImageView
 * @param uri Uri?
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    uri: Uri?,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Same local pipeline with a Uri as the data. Caching stays off even when the Uri points to
    // remote content.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(uri)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * file本地图片
 * @receiver ImageView
 * @param file File?
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    file: File?,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Same local pipeline with a File as the data.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(file)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * 从服务器加载图片
 * @receiver ImageView
 * @param imgUrl String?
 * @param placeholderId Int 占位图
 * @param errorId Int 错误图
 * @param onStart Function1<ImageRequest, Unit>
 * @param onCancel Function1<ImageRequest, Unit>
 * @param onError Function2<ImageRequest, ImageResult, Unit>
 * @param onSuccess Function2<ImageRequest, ImageResult, Unit>
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadImage(
    imgUrl: String?,
    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,
    onStart: (ImageRequest) -> Unit = {},
    onCancel: (ImageRequest) -> Unit = {},
    onError: (ImageRequest, ImageResult) -> Unit = { _, _ -> },
    onSuccess: (ImageRequest, ImageResult) -> Unit = { _, _ -> },
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Coil loads the value returned by PathUtils.absolutePath, not imgUrl itself.
    val imgUrlTemp = PathUtils.absolutePath(imgUrl)
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imgUrlTemp)
        .target(this)
        .apply {
            // With both caches on, a repeated request for the same data can be served without
            // another download or decode.
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            crossfade(false)
            // The placeholder shows while loading, and the error resource replaces it if loading
            // fails. Both ids default to 0.
            placeholder(placeholderId)
            error(errorId)
            // ErrorResult and SuccessResult are both ImageResult subtypes, so the caller's
            // two-argument callbacks receive them unchanged.
            listener(
                onStart = { request: ImageRequest ->
                    onStart(request)
                },
                onCancel = { request: ImageRequest ->
                    onCancel(request)
                },
                onError = { request: ImageRequest, result: ErrorResult ->
                    onError(request, result)
                },
                onSuccess = { request: ImageRequest, result: SuccessResult ->
                    onSuccess(request, result)
                })
            // Software bitmaps keep their pixels readable, so code in onSuccess can read the
            // result or draw it on a software Canvas.
            allowHardware(false)// Disable hardware bitmaps.
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * Java sees this function as loadImageOf. It forwards only the URL and the two ids, so all four
 * callbacks and the builder keep their no-op defaults.
 */
@JvmName("loadImageOf")
fun loadImage(target: ImageView, imgUrl: String?, @DrawableRes placeholderId: Int = 0, @DrawableRes errorId: Int = 0) =
    target.loadImage(imgUrl, placeholderId, errorId)

/**
 * 模糊处理
 * @receiver ImageView
 * @param imgUrl String?
 * @param placeholderId Int
 * @param errorId Int
 * @param radius Float
 * @param sampling Float
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadBlurImage(
    imgUrl: String?,
    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,
    radius: Float = 10f,// 处理模糊半径
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Handles the URL, caching and placeholders as loadImage(imgUrl) does. The only addition is
    // the BlurTFormation transformation.
    val imgUrlTemp = PathUtils.absolutePath(imgUrl)
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imgUrlTemp)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            crossfade(false)
            placeholder(placeholderId)
            error(errorId)
            // Takes the caller's radius and sampling, which default to 10f and 1f. transformations
            // replaces the whole list, so calling it in builder drops this entry instead of adding
            // to it.
            transformations(BlurTFormation(context, radius, sampling))
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadBlurImage(
    @DrawableRes drawableId: Int,
    radius: Float = 10f,// 处理模糊半径
    sampling: Float = 1f,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // This resource-id variant keeps caching off like the other local loaders and sets no
    // placeholder or error drawable.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawableId)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            transformations(BlurTFormation(context, radius, sampling))
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * 圆角图片　网络的
 * @receiver ImageView
 * @param imgUrl String?
 * @param placeholderId Int
 * @param errorId Int
 * @param radius Float
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // radius has no default and follows two defaulted ids, so callers name it, as in
    // loadRoundedImage(url, radius = 16f). Naming it also picks this overload over the four-corner
    // one, which has no radius parameter.
    val imgUrlTemp = PathUtils.absolutePath(imgUrl)
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imgUrlTemp)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            crossfade(false)
            placeholder(placeholderId)
            error(errorId)
            // Uses one radius for all four corners, in pixels of the decoded bitmap, not of the
            // view.
            transformations(RoundedCornersTransformation(radius))
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadRoundedImage(
    @DrawableRes drawableId: Int,
    radius: Float,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // This resource-id variant has no placeholder or error and keeps caching off like the other
    // local loads.
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(drawableId)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            crossfade(false)
            transformations(RoundedCornersTransformation(radius))
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * 圆角图片　网络的　四个角单独设置
 * @receiver ImageView
 * @param imgUrl String?
 * @param placeholderId Int
 * @param errorId Int
 * @param topLeft Float
 * @param topRight Float
 * @param bottomLeft Float
 * @param bottomRight Float
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadRoundedImage(
    imgUrl: String?,
    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomLeft: Float = 0f,
    bottomRight: Float = 0f,
    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // A call with only a URL resolves to this overload, because the single-radius one needs
    // radius. With all corners at 0f, the result keeps square corners.
    val imgUrlTemp = PathUtils.absolutePath(imgUrl)
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imgUrlTemp)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            crossfade(false)
            placeholder(placeholderId)
            error(errorId)
            // Arguments follow Coil's order of topLeft, topRight, bottomLeft, bottomRight. For
            // example, topLeft = 12f and topRight = 12f round only the top edge.
            transformations(RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight))
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * 圆形图片　网络的
 * @receiver ImageView
 * @param imgUrl String?
 * @param placeholderId Int
 * @param errorId Int
 * @param builder Function1<ImageRequest.Builder, Unit>
 */
fun ImageView.loadCircleImage(
    imgUrl: String?,

    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,

    builder: ImageRequest.Builder.() -> Unit = {}
) {
    // Keeps the URL caching and the placeholder and error setup of loadImage(imgUrl).
    val imgUrlTemp = PathUtils.absolutePath(imgUrl)
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imgUrlTemp)
        .target(this)
        .apply {
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            crossfade(false)
            placeholder(placeholderId)
            error(errorId)
            // Crops to a centred circle whose diameter is the shorter side. A 400x300 image gives
            // a 300x300 circle, with 50 pixels trimmed from the left and right.
            transformations(CircleCropTransformation())
            allowRgb565(true)
            builder()
        }
        .build()
    imageLoader.enqueue(request)
}

package com.welmenia.media.widget.transformer

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * Coil 高斯模糊(三次盒式模糊近似)
 * @param radius 模糊半径(px，按缩放后的图计算)
 * @param sampling 先按此倍数缩小再模糊
 */
class BlurTFormation(
    context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f
) : Transformation {

    override val cacheKey: String = "${javaClass.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val scale = 1f / sampling.coerceAtLeast(1f)
        val width = (input.width * scale).roundToInt().coerceAtLeast(1)
        val height = (input.height * scale).roundToInt().coerceAtLeast(1)
        val bitmap = Bitmap.createScaledBitmap(input, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
        val r = radius.roundToInt().coerceAtLeast(1)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val temp = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, temp, width, height, r, true)
            boxBlur(temp, pixels, width, height, r, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** 一维滑动窗口均值，horizontal 为 false 时按列处理 */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun index(i: Int) = if (horizontal) line * w + i.coerceIn(0, length - 1) else i.coerceIn(0, length - 1) * w + line
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val c = src[index(i)]
                a += c ushr 24; red += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                dst[index(i)] = (a / window shl 24) or (red / window shl 16) or (g / window shl 8) or (b / window)
                val add = src[index(i + r + 1)]
                val remove = src[index(i - r)]
                a += (add ushr 24) - (remove ushr 24)
                red += (add shr 16 and 0xFF) - (remove shr 16 and 0xFF)
                g += (add shr 8 and 0xFF) - (remove shr 8 and 0xFF)
                b += (add and 0xFF) - (remove and 0xFF)
            }
        }
    }
}

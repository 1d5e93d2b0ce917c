/*
 * Draws a slider captcha over the image. A square piece, a quarter of the view's shorter side, is
 * cut from a random spot of the rendered picture; the spot is shaded, and the piece slides
 * horizontally at the spot's height as progress goes from 0 to 100. A drag runs down, then move,
 * then loose. loose judges only once, reporting success with the drag time when the piece's left
 * edge lies within 6 dp of the spot's, and failure otherwise. After that every call is ignored
 * until reset, which a size change also triggers.
 */
package com.welmenia.media.widget.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.extensions.dp2px
import kotlin.math.abs
import kotlin.random.Random

/**
 * 拼图验证：图片中挖出一块，随拖动进度横向移动，松手时位置吻合即通过
 */
class PictureVertifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface Callback {
        /** @param time 拖动耗时(毫秒) */
        fun onSuccess(time: Long)

        fun onFailed()
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1.5f.dp2px()
    }
    private val target = RectF()
    private var block: Bitmap? = null
    private var blockSize = 0f
    private var offsetX = 0f
    private var downTime = 0L
    private var dragging = false
    private var finished = false
    var callback: Callback? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    /** 重新随机缺口位置并把滑块放回起点 */
    fun reset() {
        // Clearing block makes onDraw cut a new piece for the new spot.
        block = null
        offsetX = 0f
        dragging = false
        finished = false
        if (width > 0 && height > 0) {
            blockSize = minOf(width, height) / 4f
            // x ranges from blockSize to width minus blockSize, so the spot never starts at the
            // slider's origin. For example, width 400 and height 200 give blockSize 50, x in
            // 50..350 and y in 0..150.
            val x = Random.nextFloat() * (width - blockSize * 2).coerceAtLeast(0f) + blockSize
            val y = Random.nextFloat() * (height - blockSize)
            target.set(x, y, x + blockSize, y + blockSize)
        }
        invalidate()
    }

    fun down(progress: Int) {
        if (finished) return
        dragging = true
        // The time reported on success counts from this call.
        downTime = SystemClock.elapsedRealtime()
        move(progress)
    }

    /** @param progress 0-100 */
    fun move(progress: Int) {
        if (finished) return
        // At 100 the piece's right edge meets the view's right edge. For example, width 400,
        // blockSize 50 and progress 50 give offsetX 175.
        offsetX = (width - blockSize) * progress / 100f
        invalidate()
    }

    fun loose() {
        if (finished || !dragging) return
        dragging = false
        finished = true
        // Only the horizontal distance is judged, since the piece is always drawn at the spot's
        // top.
        if (abs(offsetX - target.left) <= 6f.dp2px()) {
            callback?.onSuccess(SystemClock.elapsedRealtime() - downTime)
        } else {
            callback?.onFailed()
        }
    }

    /**
     * Renders the whole image at view size into an offscreen bitmap and crops the spot from it, so
     * the piece matches what is on screen.
     */
    private fun cutBlock(): Bitmap? {
        val drawable = drawable ?: return null
        val full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(full).apply {
            // 按 ImageView 自身的缩放绘制，不改动 drawable 的 bounds
            translate(paddingLeft.toFloat(), paddingTop.toFloat())
            concat(imageMatrix)
            drawable.draw(this)
        }
        return Bitmap.createBitmap(full, target.left.toInt(), target.top.toInt(), blockSize.toInt(), blockSize.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // There is nothing to draw before a size change sets blockSize, or while no image is set.
        if (blockSize <= 0 || drawable == null) return
        // The piece is cut lazily, on the first draw after a reset, once both the drawable and the
        // size are known.
        if (block == null) block = cutBlock()
        // The shaded hole stays unless a finished drag left offsetX exactly equal to the spot's
        // left edge.
        if (!finished || offsetX != target.left) canvas.drawRect(target, shadowPaint)
        block?.let { canvas.drawBitmap(it, offsetX, target.top, null) }
        canvas.drawRect(offsetX, target.top, offsetX + blockSize, target.bottom, borderPaint)
    }
}

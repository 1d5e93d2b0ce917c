/*
 * Adds one full-window FrameLayout to the decor view on first use and reuses it for every heart.
 * release detaches it, so the next call builds a new one. A null window makes every call a no-op.
 */
package com.welmenia.media.style.widget.superLike

import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.R

/**
 * 点赞飘心动画：在窗口最上层按坐标放出一颗心，上浮淡出后移除
 */
class LikeAnimationLayout(private val window: Window?) {

    private var layer: FrameLayout? = null

    private fun layer(): FrameLayout? {
        val decor = window?.decorView as? ViewGroup ?: return null
        return layer ?: FrameLayout(decor.context).also {
            decor.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layer = it
        }
    }

    /**
     * [x]、[y] 为屏幕坐标
     */
    fun showLike(x: Int, y: Int) {
        val parent = layer() ?: return
        val size = dp2px(36f).toInt()
        val origin = IntArray(2).also { parent.getLocationOnScreen(it) }
        val heart = ImageView(parent.context).apply {
            setImageResource(R.mipmap.icon_interflow_like_red_24)
            // Screen coordinates become layer-local, and the 36 dp heart is centred on them. A tap
            // at (500, 900), with the layer at (0, 0) and a size of 108 px, gives (446, 846).
            translationX = (x - origin[0] - size / 2).toFloat()
            translationY = (y - origin[1] - size / 2).toFloat()
        }
        parent.addView(heart, FrameLayout.LayoutParams(size, size))
        heart.animate()
            .translationYBy(-dp2px(80f))
            .scaleX(1.5f).scaleY(1.5f)
            .alpha(0f)
            .setDuration(600)
            .withEndAction { parent.removeView(heart) }
            .start()
    }

    fun release() {
        layer?.let { (it.parent as? ViewGroup)?.removeView(it) }
        layer = null
    }
}

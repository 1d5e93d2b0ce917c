package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * 可切换布局的标题栏，布局由[setView]指定
 */
class TitleBarMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 当前加载的布局 */
    var view: View? = null
        private set

    @LayoutRes
    private var layoutId = 0

    private var onInflated: (View.() -> Unit)? = null

    /** 同一布局不重复加载 */
    fun setView(@LayoutRes layout: Int) {
        if (layout == layoutId && view != null) return
        layoutId = layout
        removeAllViews()
        view = LayoutInflater.from(context).inflate(layout, this, false).also {
            addView(it)
            onInflated?.invoke(it)
        }
    }

    /** 布局加载后回调，已加载则立即执行 */
    fun onLayoutInflater(block: View.() -> Unit) {
        onInflated = block
        view?.let(block)
    }
}

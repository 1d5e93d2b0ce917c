/*
 * Holds app-wide fallbacks for StateLayout: default state layouts, the ids of views that trigger a
 * retry, how those views are tinted, and show callbacks used when a layout has none of its own.
 */
package com.welmenia.media.widget.statelayout

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.welmenia.media.basiclib.R

/**
 * 缺省页全局配置，StateLayout 未单独设置时使用
 */
object StateConfig {

    @LayoutRes
    var emptyLayout: Int = R.layout.layout_state_empty

    @LayoutRes
    var errorLayout: Int = R.layout.layout_state_error

    @LayoutRes
    var loadingLayout: Int = R.layout.layout_state_loading

    /** 点击后重新加载的控件id */
    internal var retryIds: IntArray = intArrayOf(R.id.retryView)

    /** 重试按钮的颜色，为空时保持布局中的颜色 */
    @ColorInt
    internal var retryColor: Int? = null

    /** 重试按钮是否使用布局中的背景，否则用[retryColor]描边 */
    internal var useRetryCustomBg: Boolean = true

    /**
     * The receiver is the inflated state view, and tag is whatever was passed to the show call.
     */
    internal var onLoading: (View.(tag: Any?) -> Unit)? = null
    internal var onEmpty: (View.(tag: Any?) -> Unit)? = null
    internal var onError: (View.(tag: Any?) -> Unit)? = null

    /**
     * Replaces the retry id list rather than adding to it; only state views inflated afterwards
     * use it.
     */
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }

    fun setRetryColor(@ColorInt color: Int) {
        retryColor = color
    }

    fun isUseRetryCustomBg(use: Boolean) {
        useRetryCustomBg = use
    }

    fun onLoading(block: View.(tag: Any?) -> Unit) {
        onLoading = block
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit) {
        onEmpty = block
    }

    fun onError(block: View.(tag: Any?) -> Unit) {
        onError = block
    }
}

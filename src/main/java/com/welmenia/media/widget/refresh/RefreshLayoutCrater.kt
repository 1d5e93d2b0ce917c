/*
 * Installs SmartRefreshLayout's global defaults: create sets layout flags and registers factories
 * for a text-only header and footer. Both are built on TextComponent, which hosts a centered gray
 * label 56dp tall. The header and footer swap the label's string resource as the refresh state
 * changes. The footer also tracks a no-more-data flag that freezes its text until cleared.
 */
package com.welmenia.media.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.welmenia.media.basiclib.R

/**
 * SmartRefreshLayout 全局默认的刷新头、加载尾
 */
object RefreshLayoutCrater {

    fun create() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(false)
            layout.setEnableOverScrollDrag(false)
            // Lets the footer follow the content after no more data is set, so its final text
            // stays visible.
            layout.setEnableFooterFollowWhenNoMoreData(true)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> TextHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> TextFooter(context) }
    }
}

/**
 * 以文字显示状态的刷新组件
 */
@SuppressLint("ViewConstructor")
private abstract class TextComponent(context: Context) : SimpleComponent(context, null, 0) {
    protected val textView = TextView(context).apply {
        setTextColor(Color.GRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER
    }

    init {
        // 56dp converted to pixels for the label's fixed height.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics).toInt()
        addView(textView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height))
    }
}

private class TextHeader(context: Context) : TextComponent(context), RefreshHeader {
    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> textView.setText(R.string.refresh_header_pulling)
            RefreshState.ReleaseToRefresh -> textView.setText(R.string.refresh_header_release)
            // RefreshReleased shares the refreshing text, so it shows as soon as the finger lifts.
            RefreshState.Refreshing, RefreshState.RefreshReleased -> textView.setText(R.string.refresh_header_refreshing)
            else -> Unit
        }
    }

    /**
     * Shows the outcome; the returned 300 is how long, in milliseconds, the header stays shown
     * before the layout closes it.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        textView.setText(if (success) R.string.refresh_header_finish else R.string.refresh_header_failed)
        return 300
    }
}

private class TextFooter(context: Context) : TextComponent(context), RefreshFooter {
    private var noMoreData = false

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Once no more data is set, state changes leave the final text in place.
        if (noMoreData) return
        when (newState) {
            // None resets to the pull text after a load cycle ends.
            RefreshState.PullUpToLoad, RefreshState.None -> textView.setText(R.string.refresh_footer_pulling)
            RefreshState.ReleaseToLoad -> textView.setText(R.string.refresh_footer_release)
            RefreshState.Loading, RefreshState.LoadReleased -> textView.setText(R.string.refresh_footer_loading)
            else -> Unit
        }
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Only a failure changes the text, and the 0 delay closes the footer immediately.
        if (!noMoreData && !success) textView.setText(R.string.refresh_footer_failed)
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        textView.setText(if (noMoreData) R.string.refresh_footer_nothing else R.string.refresh_footer_pulling)
        // Returning true marks that this footer handles the no-more-data display itself.
        return true
    }
}

/*
 * Adds a text-only load-more footer to a QuickAdapterHelper. The extension wires the caller's
 * callbacks into a TrailingLoadStateAdapter. The private adapter shows one grey line of text for
 * the current LoadState and decides what a tap on it does.
 */
package com.welmenia.media.widget

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.dp2px

/**
 * 列表底部加载更多
 * @param onRetry 加载失败后点击重试，为空时点击重新加载更多
 * @param enableLoadMore 是否允许触发加载更多
 */
fun QuickAdapterHelper.Builder.setCustomTrailingLoadStateAdapter(
    onLoadMore: () -> Unit,
    onRetry: (() -> Unit)? = null,
    enableLoadMore: Boolean = true
): QuickAdapterHelper.Builder = setTrailingLoadStateAdapter(
    TextTrailingLoadStateAdapter().setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
        override fun onLoad() = onLoadMore()

        // Without onRetry, a tap after an error simply runs onLoadMore again.
        override fun onFailRetry() = (onRetry ?: onLoadMore).invoke()

        // The captured flag is fixed for this adapter, so enabling or disabling loading later
        // needs a new one.
        override fun isAllowLoading() = enableLoadMore
    })
)

private class TextTrailingLoadStateAdapter : TrailingLoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48f.dp2px().toInt())
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }
        // An anonymous holder is enough, because binding only uses itemView as a TextView.
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val textView = holder.itemView as TextView
        // NotLoading shows the end-of-list text once pagination has ended and the pull hint
        // otherwise; any other state leaves the footer blank.
        when (loadState) {
            is LoadState.Loading -> textView.setText(R.string.refresh_footer_loading)
            is LoadState.Error -> textView.setText(R.string.trailing_load_failed)
            is LoadState.NotLoading -> textView.setText(
                if (loadState.endOfPaginationReached) R.string.refresh_footer_nothing else R.string.refresh_footer_pulling
            )
            else -> textView.text = null
        }
        // The listener is replaced on every bind and captures this state. A tap retries after an
        // error, loads more while more pages exist, and does nothing while loading or at the end.
        textView.setOnClickListener {
            when (loadState) {
                is LoadState.Error -> invokeFailRetry()
                is LoadState.NotLoading -> if (!loadState.endOfPaginationReached) invokeLoadMore()
                else -> Unit
            }
        }
    }
}

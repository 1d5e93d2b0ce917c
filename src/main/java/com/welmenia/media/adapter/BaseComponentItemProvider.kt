/*
 * Base provider for one view type of a BaseMultiItemAdapter that binds through ViewBinding VB. A
 * full bind runs convert, then payloadInteract and payloadFollow, then installs a click listener
 * that calls onItemClick. A payload bind instead goes through the open convert overload, which
 * sends PAYLOAD_INTERACT or PAYLOAD_FOLLOW to the matching hook. Both bind paths stop at a null
 * item.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.util.asStaggeredGridFullSpan
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil

abstract class BaseComponentItemProvider<T : Any, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItem<T, BindingViewHolder<VB>>() {

    companion object {
        const val PAYLOAD_INTERACT = "payload_interact" //维护互动数据
        const val PAYLOAD_FOLLOW = "payload_follow"
    }

    open fun isFullSpanItem(): Boolean = false

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 非瀑布流需要重写isFullSpanItem返回true，占满单行
        if (isFullSpanItem()) {
            holder.asStaggeredGridFullSpan()
        }
    }

    final override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    final override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        // A null item returns before any hook runs and before the click listener is replaced, so
        // the recycled view keeps its earlier content and listener.
        item ?: return

        convert(holder.binding, position, item)
        //互动数据
        payloadInteract(holder.binding, position, item)
        //关注数据
        payloadFollow(holder.binding, position, item)

        // The listener captures this bind's item and reads the position when clicked. Only full
        // binds replace it, so after payload-only binds it keeps the earlier item.
        holder.itemView.onClick {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@onClick
            onItemClick(holder.itemView, currentPosition, item)
        }
    }

    final override fun onBind(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) {
        item ?: return
        convert(holder.binding, position, item, payloads)
    }

    open fun convert(
        binding: VB,
        position: Int,
        item: T,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // when stops at the first match. A payload list holding both keys runs only
            // payloadInteract, and a list holding neither key changes nothing.
            when {
                payloads.contains(PAYLOAD_INTERACT) -> payloadInteract(binding, position, item)
                payloads.contains(PAYLOAD_FOLLOW) -> payloadFollow(binding, position, item)
            }
        } else {
            // Empty payloads fall back to the plain convert alone. Unlike the full onBind, this
            // path does not call the interact and follow hooks and does not reset the click
            // listener.
            convert(binding, position, item)
        }
    }


    open fun onItemClick(itemView: View, position: Int, item: T) {

    }


    abstract fun convert(
        binding: VB,
        position: Int,
        item: T
    )

    open fun payloadInteract(
        binding: VB,
        position: Int,
        item: T
    ) {
    }

    open fun payloadFollow(
        binding: VB,
        position: Int,
        item: T
    ) {
    }
}

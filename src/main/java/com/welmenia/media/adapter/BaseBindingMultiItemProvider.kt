/*
 * Base OnMultiItem for one view type of a BaseMultiItemAdapter, with binding through ViewBinding
 * VB instead of the holder. onCreate inflates VB through ViewBindingUtil and wraps it in a
 * BindingViewHolder. The final onBind overrides forward holder.binding to the abstract and open
 * binding-level overloads.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil

abstract class BaseBindingMultiItemProvider<T : Any, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItem<T, BindingViewHolder<VB>>() {


    final override fun onBind(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        onBind(holder.binding, position, item)
    }

    final override fun onBind(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) {
        // Calling super first runs the base class's payload handling before the subclass's
        // binding-level payload handler.
        super.onBind(holder, position, item, payloads)
        onBind(holder.binding, position, item, payloads)
    }

    abstract fun onBind(
        binding: VB,
        position: Int,
        item: T?,
    )

    /**
     * The default ignores payloads, and item may be null here as well.
     */
    open fun onBind(
        binding: VB,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) {
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }


}

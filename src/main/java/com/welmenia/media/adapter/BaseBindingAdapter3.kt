/*
 * Base BaseQuickAdapter whose subclasses bind rows through a ViewBinding of type VB instead of a
 * holder. Both final convert overrides unwrap the holder's binding_2 and pass its
 * bindingAdapterPosition, read at bind time. createBaseViewHolder wraps a VB inflated by
 * ViewBindingUtil.inflateWithGeneric in a BindingViewHolder3.
 */
package com.welmenia.media.adapter

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmenia.media.utils.ViewBindingUtil

abstract class BaseBindingAdapter3<T : Any, VB : ViewBinding> constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BindingViewHolder3<VB>>(layoutResId, data) {

    final override fun convert(holder: BindingViewHolder3<VB>, item: T) {
        convert(holder.binding_2, holder.bindingAdapterPosition, item)
    }

    final override fun convert(
        holder: BindingViewHolder3<VB>,
        item: T,
        payloads: List<Any>
    ) {
        convert(holder.binding_2, holder.bindingAdapterPosition, item, payloads)
    }

    abstract fun convert(
        binding: VB,
        position: Int,
        item: T
    )

    /**
     * Receives payload-carrying binds. The default does nothing with the payloads, so a subclass
     * that sends them must override this.
     */
    open fun convert(
        binding: VB,
        position: Int,
        item: T,
        payloads: List<Any>
    ) {
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BindingViewHolder3<VB> {
        return BindingViewHolder3(ViewBindingUtil.inflateWithGeneric(this, parent))
    }


}

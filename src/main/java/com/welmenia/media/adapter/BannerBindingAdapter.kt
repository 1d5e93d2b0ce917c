/*
 * Lets a Banner use ViewBinding: each holder wraps a binding that
 * ViewBindingUtil.inflateWithGeneric creates from this adapter and the parent, and every bind is
 * forwarded to onBind with that binding, the item and its position.
 */
package com.welmenia.media.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner 的 ViewBinding 适配器，子类在[onBind]中绑定数据
 */
abstract class BannerBindingAdapter<T, VB : ViewBinding>(data: List<T>) :
    BannerAdapter<T, BindingViewHolder<VB>>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))

    /**
     * The size argument is dropped; subclasses receive only the binding, the item and the
     * position.
     */
    override fun onBindView(holder: BindingViewHolder<VB>, data: T, position: Int, size: Int) =
        onBind(holder.binding, data, position)

    abstract fun onBind(binding: VB, data: T, position: Int)
}

/*
 * Base BaseQuickAdapter for the adapter4 library in which subclasses bind through a ViewBinding of
 * type VB. Each holder wraps a VB inflated by ViewBindingUtil.inflateWithGeneric. Both final
 * onBindViewHolder overrides hand holder.binding to the binding-level overloads.
 */
package com.welmenia.media.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseQuickAdapter
import com.welmenia.media.extensions.BindingViewHolder
import com.welmenia.media.utils.ViewBindingUtil

/**
 * Subclasses implement the binding-level onBindViewHolder, and item arrives as T?, so it can be
 * null there. The items property is redeclared with its own backing field, seeded from the
 * constructor list. Because it overrides the base property, the base adapter's own reads of items
 * go through this field.
 */
abstract class BaseBindingAdapter4<T : Any, VB : ViewBinding> constructor(
    items: List<T> = listOf()
) : BaseQuickAdapter<T, BindingViewHolder<VB>>(items) {


    /** 数据列表 */
    override var items: List<T> = items

    /** 绑定数据 */
    final override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?
    ) = onBindViewHolder(holder.binding, position, item)

    /** 绑定数据带参数 */
    final override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) = onBindViewHolder(holder.binding, position, item, payloads)


    /** 绑定数据 */
    abstract fun onBindViewHolder(binding: VB, position: Int, item: T?)

    /** 绑定数据带参数 */
    open fun onBindViewHolder(
        binding: VB,
        position: Int,
        item: T?,
        payloads: List<Any>
    ) {
    }

    /** 创建ViewHolder并Inflate ViewBinding */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> =
        BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
}

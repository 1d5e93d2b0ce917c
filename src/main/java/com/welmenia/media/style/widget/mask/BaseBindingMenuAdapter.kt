/*
 * Adds the long-press mask to a binding-based adapter. The helper is created on attachment, and
 * items whose isSupportMask is true open it on long press. A normal item click closes any open
 * mask first.
 */
package com.welmenia.media.style.widget.mask

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.adapter.BaseBindingAdapter4

abstract class BaseBindingMenuAdapter<T : BaseMenuItem, VB : ViewBinding>(items: List<T> = emptyList())
    : BaseBindingAdapter4<T, VB>(items) {

    override var items: List<T> = items
    private var maskHelper: AdapterItemMaskHelper<T>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // setMaskItemListener does nothing before this runs, and re-attaching creates a fresh
        // helper without the earlier listener.
        maskHelper = AdapterItemMaskHelper(context)
        setOnItemLongClickListener { _, view, position ->
            val item = getItem(position)
            if (item?.isSupportMask() == true) {
                // Assumes the item root is a FrameLayout; the long press is consumed only when the
                // mask opens.
                maskHelper?.show(view as FrameLayout, item, position)
                true
            } else {
                false
            }
        }
    }

    override fun onItemClick(v: View, position: Int) {
        // Closes the mask before normal click handling proceeds.
        maskDismiss()
        super.onItemClick(v, position)
    }

    open fun maskDismiss() {
        maskHelper?.dismiss()
    }

    fun setMaskItemListener(listener: AdapterItemMaskHelper.ItemMaskClickListener?) {
        maskHelper?.setMaskItemListener(listener)
    }
}

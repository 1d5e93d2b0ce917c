/*
 * Multi-item adapter variant with the same mask behaviour: it builds a helper on attachment, opens
 * the mask on long press for supporting items and closes it on a regular click.
 */
package com.welmenia.media.style.widget.mask

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

abstract class BaseBindingMenuMultiAdapter<T : BaseMenuItem>(items: List<T> = emptyList()) : BaseMultiItemAdapter<T>(items) {

    private var maskHelper: AdapterItemMaskHelper<T>? = null


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Until attachment maskHelper is null, so an earlier setMaskItemListener call is silently
        // dropped.
        maskHelper = AdapterItemMaskHelper(context)
        setOnItemLongClickListener { _, view, position ->
            val item = getItem(position)
            if (item?.isSupportMask() == true) {
                // Casts the pressed item view to FrameLayout; returns false so unsupported items
                // leave the long press unconsumed.
                maskHelper?.show(view as FrameLayout, item, position)
                true
            } else {
                false
            }
        }
    }

    override fun onItemClick(v: View, position: Int) {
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

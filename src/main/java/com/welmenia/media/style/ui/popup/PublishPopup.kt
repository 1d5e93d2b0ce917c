/*
 * Shows an attached popup that lists the given publish menus by name, with gray dividers between
 * rows. Tapping a row passes that menu's publishStyle to action and dismisses the popup after 100
 * ms. The adapter is built from a mutable copy of menus, while the click handler reads the
 * original list.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemPopupPublishBinding
import com.welmenia.media.style.databinding.PopupPublishLayoutBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.TopMenuModel

class PublishPopup(
        context: Context,
        private val menus: List<TopMenuModel.PublishMenuModel>,
        val action: (Int) -> Unit
) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_publish_layout
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPublishLayoutBinding.bind(popupImplView)
        val rv = binding.recyclerView
        rv.divider {
            setDrawable(R.drawable.divider_gray_bg)
        }
        val adapter = PublishAdapter(menus)
        binding.recyclerView.adapter = adapter
        // position indexes the original menus directly, which works only while the adapter's copy
        // keeps the same items in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            val item = menus[position]
            action(item.publishStyle)
            delayDismiss(100)
        }
    }

    inner class PublishAdapter(menus: List<TopMenuModel.PublishMenuModel>) :
            BaseQuickAdapter<TopMenuModel.PublishMenuModel, BaseViewHolder>(
                    R.layout.item_popup_publish, menus.toMutableList()
            ) {
        override fun convert(holder: BaseViewHolder, item: TopMenuModel.PublishMenuModel) {
            // The row layout's root view holds the text, so the menu name is set on the root
            // itself.
            val b = ItemPopupPublishBinding.bind(holder.itemView)
            b.root.text = item.name
        }
    }
}

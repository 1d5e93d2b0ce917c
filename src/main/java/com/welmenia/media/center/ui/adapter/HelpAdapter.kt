/*
 * Shows one help-center record per row and sets only its title text. No click handling is attached
 * in this adapter.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterHelpItemBinding
import com.welmenia.media.center.model.HelpCenterModel

/**
 * 帮助中心的问题标题
 */
class HelpAdapter :
    BaseQuickAdapter<HelpCenterModel.Record, BaseViewHolder>(R.layout.center_help_item) {

    override fun convert(holder: BaseViewHolder, item: HelpCenterModel.Record) {
        CenterHelpItemBinding.bind(holder.itemView).tvTitle.text = item.title
    }
}

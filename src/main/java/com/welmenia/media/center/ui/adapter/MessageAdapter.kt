/*
 * Renders message rows with a formatted createTime and content styled through htmlColorString. The
 * constructor's type decides which word in the content is first swapped for a string resource
 * before styling.
 */
package com.welmenia.media.center.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemBinding
import com.welmenia.media.center.model.MessageItemModel
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.htmlColorString
import com.welmenia.media.utils.ResourcesCompat

class MessageAdapter(val type: Int) :
    BaseQuickAdapter<MessageItemModel, BaseViewHolder>(R.layout.center_message_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MessageItemModel) {
        // The binding is rebuilt from holder.itemView on every convert call, since
        // BaseQuickAdapter hands over only a BaseViewHolder.
        val binding = CenterMessageItemBinding.bind(holder.itemView)
        binding.tvTime.text = item.createTime?.formatTime()
        // Only the first occurrence is replaced: type 2 swaps "爆料" for the report string, and type
        // 5 swaps "帖子" for postingString(). Any other type, or content without the word, passes
        // through unchanged.
        val content = when(type){
            2 -> item.content.replaceFirst("爆料",R.string.txt_report_text.toText())
            5 -> item.content.replaceFirst("帖子",ResourcesCompat.postingString())
            else -> item.content
        }
        binding.tvContent.text = content.htmlColorString()

    }

}

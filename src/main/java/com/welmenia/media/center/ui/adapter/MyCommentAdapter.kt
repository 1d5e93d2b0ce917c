/*
 * Shows the user's own comments with image, text, time, title, an edit-mode checkbox, a
 * review-status label and a row tap that opens the commented content. Selection is not kept here.
 * Each check change goes out through block with the row position, so the owner must update
 * isChecked and isEdit on the models and rebind. contentShowStatus chooses between the content
 * panel and the offline notice, and it also gates navigation.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyCommentItemBinding
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.common.startDetails

/**
 * block receives the new checked state and the row's layout position.
 */
class MyCommentAdapter(val block: (Boolean, Int) -> Unit) :
    BaseQuickAdapter<MyCommentDataModel, BaseViewHolder>(R.layout.center_my_comment_item) {
    override fun convert(holder: BaseViewHolder, item: MyCommentDataModel) {
        val binding = CenterMyCommentItemBinding.bind(holder.itemView)
        // The same placeholder is used while loading and on failure.
        binding.ivPic.loadImage(item.contentImage, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
        binding.tvContent.text = item.content
        binding.tvTime.text = item.createTime.formatTime()
        binding.tvTitle.text = item.contentTitle
        binding.checkRem.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16,R.mipmap.icon_login_unsel_16)
        binding.checkRem.isVisible = item.isEdit
        // The checked state is restored from the model on each bind. This happens before the
        // listener below is attached, so this assignment is not reported through that new
        // listener.
        binding.checkRem.isChecked = item.isChecked
        // layoutPosition is read when the change happens, not when the row is bound, so the index
        // matches the row's current place in the layout.
        binding.checkRem.onCheckedChange { _, isChecked ->
            block.invoke(isChecked,holder.layoutPosition)
        }
        binding.tvOffLine.isVisible=!item.contentShowStatus//内容不显示
        binding.reContent.isVisible=item.contentShowStatus//内容显示

        // Status 1, 2 and 3 each set a text, a colour and visibility. Any other value, for example
        // 0, hides the label. Every branch therefore sets the label's visibility.
        when(item.status){
            1->{
                binding.tvStatus.text = R.string.txt_comment_1.toText()
                binding.tvStatus.setTextColor(R.color.color_E07B0E.toColorInt())
                binding.tvStatus.isVisible=true
            }
            2->{
                binding.tvStatus.text = R.string.txt_comment_2.toText()
                binding.tvStatus.setTextColor(R.color.app_def_second_color.toColorInt())
                binding.tvStatus.isVisible=true
            }
            3->{//已驳回
                binding.tvStatus.text = R.string.str_apply_state_reject.toText()
                binding.tvStatus.setTextColor(R.color.color_E03131.toColorInt())
                binding.tvStatus.isVisible=true
            }
            else->{//不显示
                binding.tvStatus.isVisible=false
            }
        }
        // Clicks are throttled. When contentShowStatus is false the tap does nothing, which
        // matches the hidden content panel.
        binding.liAll.throttleClick {
            if (item.contentShowStatus) {
                startDetails(
                    context = this.context,
                    jumpType = item.jumpType,
                    jumpContentType = item.jumpContentType,
                    jumpId = item.jumpId,
                )
            }
        }
    }
}

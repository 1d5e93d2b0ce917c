/*
 * Binds one blacked or shielded user row: the avatar with its default image, the nickname, and a
 * remove button labelled by relationType. A click hands the item and its position at that moment
 * to the block callback, which decides what removal does.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterBlackItemBinding
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage

/**
 * 拉黑("1")、屏蔽("2")的用户；按钮回调当前条目与位置
 */
class BlackAdapter(
    private val relationType: String?,
    private val block: (BlockDataModel, Int) -> Unit
) : BaseQuickAdapter<BlockDataModel, BaseViewHolder>(R.layout.center_black_item) {

    override fun convert(holder: BaseViewHolder, item: BlockDataModel) {
        val binding = CenterBlackItemBinding.bind(holder.itemView)
        binding.ivAvatar.loadImage(item.avatar, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvName.text = item.nickName
        // Any relationType other than "1", including null, gets the cancel-shield label.
        binding.tvRemove.setText(if (relationType == "1") R.string.center2_cancel_black else R.string.center2_cancel_shield)
        binding.tvRemove.throttleClick {
            // layoutPosition is read when the click happens, so it reflects rows moved or removed
            // since binding.
            block(item, holder.layoutPosition)
        }
    }
}

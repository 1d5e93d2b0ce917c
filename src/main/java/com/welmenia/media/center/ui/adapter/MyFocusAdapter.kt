/*
 * Binds rows of followed accounts: avatar, name, remark, a row click handled by MyFocusItemClick,
 * and a follow button wired through FollowHelper. A full bind sets everything. A partial bind
 * carrying "payload_follow" only updates the follow button from item.fans, so a follow toggle does
 * not reload the avatar or text.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyFocusItemBinding
import com.welmenia.media.center.model.MyFocusItemModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.widget.followView.FollowHelper

/**
 * 我的关注：融媒号头像、名称与关注按钮；payload "payload_follow" 只刷新关注状态
 */
class MyFocusAdapter :
    BaseQuickAdapter<MyFocusItemModel, BaseViewHolder>(R.layout.center_my_focus_item) {

    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel) {
        val binding = CenterMyFocusItemBinding.bind(holder.itemView)
        binding.ivAvatar.loadImage(item.imageUrl, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
        binding.tvName.text = item.institutionName
        binding.tvRemark.text = item.remark
        binding.root.throttleClick(MyFocusItemClick(item))
        // 关注状态变化经 "event_follow" 回到页面，再以 payload 刷新本行
        FollowHelper(binding.followView, item.fans == true)
            .withId(item.id)
            .build(holder.layoutPosition) { item.fans = it }
    }

    /**
     * A payload list without "payload_follow" leaves the row unchanged.
     */
    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel, payloads: List<Any>) {
        if (payloads.contains("payload_follow")) {
            CenterMyFocusItemBinding.bind(holder.itemView).followView.setFollowState(item.fans == true)
        }
    }
}

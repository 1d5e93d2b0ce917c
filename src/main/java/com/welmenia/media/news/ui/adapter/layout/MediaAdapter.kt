/*
 * Binds a media-account row with avatar, group name and follow button. A full bind fills all three
 * views, while a bind with payloads calls super and then rebuilds only the follow button. Follow
 * state lives in each item's groupIsFans, and the button's callback writes changes back there so
 * later binds show the current state.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemMediaBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MediaAdapter(private val position: Int) :
    BaseBindingAdapter4<DataListModel, AppCommonItemMediaBinding>() {

    override fun onBindViewHolder(
        binding: AppCommonItemMediaBinding,
        position: Int,
        item: DataListModel?
    ) {

        //加载图片
        binding.avatar.loadImage(
            item?.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvNewsTitle.text = item?.groupName
        binding.tvFollow.updateFollow(item)

    }

    override fun onBindViewHolder(
        binding: AppCommonItemMediaBinding,
        position: Int,
        item: DataListModel?,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(binding, position, item, payloads)
        // Any payload is taken to mean the follow state changed, so only that button is refreshed.
        if (payloads.isNotEmpty()) {
            binding.tvFollow.updateFollow(item)
        }
    }

    /**
     * 更新关注展示
     */
    private fun FollowView.updateFollow(item: DataListModel?) {
        // With a null item the button is left untouched, keeping whatever state it last showed.
        item ?: return
        // groupId identifies the account, and the action copies the new followed flag into the
        // item so the data matches the button.
        FollowHelper(this, followed = item.groupIsFans)
            .withId(item.groupId)
            .build(action = { isFollowed -> item.groupIsFans = isFollowed })
    }

}

/*
 * Binds one contact row. When the item has a cover URL, the row loads it as the avatar, using the
 * default avatar while loading and on error. Otherwise it hides the image and shows the first
 * character of the name in tvName in its place. The same layout also serves as a section header
 * when isHead is true: only tvHead shows, with the name, and the reContact body is hidden.
 */
package com.welmenia.media.service.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemContactRightBinding
import com.welmenia.media.service.model.ContactItemModel

class ContactAdapter : BaseBindingAdapter4<ContactItemModel, ServiceItemContactRightBinding>() {

    override fun onBindViewHolder(
        binding: ServiceItemContactRightBinding,
        position: Int,
        item: ContactItemModel?
    ) {
        if (item?.coverUrl.isNullOrEmpty()) {
            binding.ivPic.isVisible = false
            binding.tvName.isVisible = true
            if (!item?.name.isNullOrEmpty()) {
                // The non-empty check keeps substring(0, 1) from throwing, so a name such as
                // "Anna" shows "A" as the letter avatar.
                binding.tvName.text = item?.name?.substring(0, 1)
            }
        } else {
            binding.ivPic.loadImage(
                item?.coverUrl,
                placeholderId = R.mipmap.pic_login_avatar_def,
                errorId = R.mipmap.pic_login_avatar_def
            )
            binding.ivPic.isVisible = true
            binding.tvName.isVisible = false
        }

        binding.tvTitle.text = item?.name
        binding.tvPhone.text = item?.phone
        // The comparisons with == true and != true treat a null item or null isHead as a normal
        // contact row, never as a header.
        binding.tvHead.isVisible = item?.isHead == true
        binding.reContact.isVisible = item?.isHead != true
        binding.tvHead.text = item?.name
    }

}

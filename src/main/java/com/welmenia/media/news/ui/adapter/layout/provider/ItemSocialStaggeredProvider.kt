/*
 * Binds one card of a social staggered feed from item.singleModel. Rows with no singleModel are
 * left unbound. It sets the title, avatar, author name, location and like count. platformItemType
 * then chooses the cover URL, the ratio type and a matching placeholder. A click opens details
 * with fixed jumpType "2" and jumpContentType "29", plus the columnId and columnName given to the
 * constructor and the item's jumpId, title and batchCode.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialStaggeredBinding
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * @summary 社交瀑布流
 */
class ItemSocialStaggeredProvider(private val columnId: String?, private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemSocialStaggeredBinding>() {

    override fun convert(binding: AppCommonItemSocialStaggeredBinding, position: Int, item: ComponentStyleModel) {

        // Without singleModel the method returns before touching any view.
        val singleModel = item.singleModel ?: return

        // The title view is hidden when the title is null or empty; the text is still assigned.
        binding.tvContent.isVisible = !singleModel.title.isNullOrEmpty()
        binding.tvContent.text = singleModel.title

        // The same default avatar is given for both the placeholder and the error image.
        binding.ivHead.loadImage(singleModel.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

        binding.tvName.text = singleModel.userName

        // The location row follows the block's showLocation, but its text is set regardless.
        binding.llLocation.isVisible = item.propValue.showLocation
        // An empty or null location falls back to the string "IP " followed by attr.
        binding.tvLocation.text = if (singleModel.location.isNullOrEmpty()) {
            "IP ${singleModel.attr}"
        } else {
            singleModel.location
        }

        // The type badge shows only for platformItemType 1.
        binding.flTypeImage.isVisible = singleModel.platformItemType == 1
        // The like counter follows the block's showInteraction; likesCount is formatted by
        // formatNumberCompat.
        binding.llCount.isVisible = item.propValue.showInteraction
        binding.tvCount.text = singleModel.likesCount.formatNumberCompat()

        //根据类型设置封面和比例
        when (singleModel.platformItemType) {
            // Type 1 covers use shotImageUrl. Display mode 2 gives ratio type 3 with the 4:3
            // placeholder, and any other mode gives ratio type 2 with 3:4.
            1 -> {
                val imgUrl: String?
                val default: Int
                if (singleModel.platformThumbDisplayMode == 2) {
                    imgUrl = singleModel.shotImageUrl
                    binding.ivPic.setRatioType(3)
                    default = R.mipmap.pic_placeholder_4_3
                } else {
                    imgUrl = singleModel.shotImageUrl
                    binding.ivPic.setRatioType(2)
                    default = R.mipmap.pic_placeholder_3_4
                }
                binding.ivPic.loadImage(imgUrl, default, default)
            }

            // Type 3 uses singleImageUrl at ratio type 2 with the 3:4 placeholder.
            3 -> {
                binding.ivPic.loadImage(singleModel.singleImageUrl, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
                binding.ivPic.setRatioType(2)
            }

            // Type 2 uses singleImageUrl at ratio type 3 with the 4:3 placeholder.
            2 -> {
                binding.ivPic.loadImage(singleModel.singleImageUrl, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
                binding.ivPic.setRatioType(3)
            }

            // Type 5 follows the same mode rule as type 1 but takes singleImageUrl instead of
            // shotImageUrl.
            5 -> {
                val imgUrl: String?
                val default: Int
                if (singleModel.platformThumbDisplayMode == 2) {
                    imgUrl = singleModel.singleImageUrl
                    binding.ivPic.setRatioType(3)
                    default = R.mipmap.pic_placeholder_4_3
                } else {
                    imgUrl = singleModel.singleImageUrl
                    binding.ivPic.setRatioType(2)
                    default = R.mipmap.pic_placeholder_3_4
                }

                binding.ivPic.loadImage(imgUrl, default, default)
            }

            else -> {
                // Any other type, including null, shows a fixed no-image resource at ratio type 2.
                binding.ivPic.loadImage(R.mipmap.ic_social_no_image_placeholder)
                binding.ivPic.setRatioType(2)
            }
        }

    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {

        // A click on a row without singleModel does nothing.
        val singleModel = item.singleModel ?: return
        startDetails(
            context = itemView.context,
            jumpType = "2",
            jumpContentType = "29",
            jumpId = singleModel.jumpId,
            jumpTitle = singleModel.title,
            columnId = columnId,
            columnName = columnName,
            batchCode = singleModel.batchCode
        )

    }

}

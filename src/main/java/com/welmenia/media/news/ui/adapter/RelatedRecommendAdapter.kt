/*
 * Renders related news in two row layouts: items with an image URL get an image row, and the rest
 * get a text-only row. getItemType picks the provider for each position, and that provider's
 * convert fills the row from the NewsRelatedModel. Both rows show publish time, read count and the
 * hot indicator in the same way. Only the image row shows a picture and a video-length badge.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem23Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot

class RelatedRecommendAdapter : BaseProviderMultiAdapter<NewsRelatedModel>() {

    companion object {
        /**
         * View-type keys shared by getItemType and the provider constructors; each key must match
         * exactly one registered provider.
         */
        private const val TYPE_IMAGE = 0
        private const val TYPE_TEXT = 1
    }

    init {
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_23))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_1_other2))
    }

    /**
     * A null or empty url selects the text row, so url "" gives TYPE_TEXT (1); any other string,
     * even whitespace, gives TYPE_IMAGE (0).
     */
    override fun getItemType(data: List<NewsRelatedModel>, position: Int): Int {
        val model = data[position]
        return if (model.url.isNullOrEmpty()) {
            TYPE_TEXT
        } else {
            TYPE_IMAGE
        }
    }

    inner class ImageProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<NewsRelatedModel>() {

        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            // The binding class must describe the same layout this provider was constructed with
            // in init.
            val binding = AppCommonItem23Binding.bind(helper.itemView)
            binding.tvNewsTitle.text = item.title

            // A null publishTime leaves the time text empty, while the view is still made visible.
            binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
            binding.itemInclude.tvTime.visibility = View.VISIBLE
            binding.itemInclude.tvRead.setReadIcon(item.viewCount)
            binding.itemInclude.tvRead.visibility = View.VISIBLE

            binding.ivNews.loadImage(item.url, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)

            // The badge shows only when isViewVideoTime accepts length; the duration text is set
            // either way.
            binding.reType.isVisible = item.length.isViewVideoTime()
            binding.ivVideo.text = item.length.formatVideoTime()
            binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
        }
    }

    inner class TextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<NewsRelatedModel>() {

        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)
            binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
            binding.itemInclude.tvTime.visibility = View.VISIBLE
            binding.itemInclude.tvRead.setReadIcon(item.viewCount)
            binding.itemInclude.tvRead.visibility = View.VISIBLE
            // The title is written only inside the block handed to viewHot, so whether and when it
            // appears depends on viewHot running that block.
            binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false) {
                binding.tvNewsTitle.text = item.title
            }
        }
    }
}

/*
 * Binds a topic page content record that has an image. The title is copied as is. In the meta row,
 * the top, ad, doup, comment and share views are always hidden. Time is shown only when
 * publishTime is non-empty, and read count only when Configuration reports subject reads as shown.
 * The image is then loaded, the video badge is toggled, and the hot area is handed to viewHot.
 */
package com.welmenia.media.news.ui.adapter.topic

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Other3Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot

/**
 * 专题页内容,有图
 */
class TopicContentImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String
) : BaseItemProvider<TopicPageModel.Record>() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppCommonItem1Other3Binding.bind(helper.itemView)
        binding.tvNewsTitle.text = item.contentTitle

        binding.itemInclude.apply {
            tvTop.visibility = View.GONE
            tvAd.visibility = View.GONE
            // A null or empty publishTime hides the time view, yet its text is still assigned
            // below.
            tvTime.visibility = if (!item.publishTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The configuration is read on every bind, so a changed setting affects rows as they
            // are next bound.
            tvRead.visibility = if (Configuration.getInstance().isSubjectReadShow()) View.VISIBLE else View.GONE
            tvDoup.visibility = View.GONE
            tvComment.visibility = View.GONE
            tvShare.visibility = View.GONE

            tvTime.text = item.publishTime.formatTime()
            tvRead.setReadIcon(item.viewCount)
        }

        // The same placeholder resource is passed for both drawable arguments of loadImage.
        binding.ivNews.loadImage(item.contentImage, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
        // The badge depends only on isViewVideoTime for videoDuration; its text is set even when
        // the badge is hidden, and a null duration gives null text.
        binding.reType.visibility = if (item.videoDuration.isViewVideoTime()) View.VISIBLE else View.GONE
        binding.ivVideo.text = item.videoDuration?.formatVideoTime()
        // viewHot receives the live status, the view count and false, with no trailing block,
        // unlike the text-only variant.
        binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
    }
}

/*
 * Binds a topic page content record that has no image. The meta row follows the same rules as the
 * image variant: top, ad, doup, comment and share are hidden. Time is shown only for a non-empty
 * publishTime, and read count follows the configuration flag. The title is not assigned directly;
 * it is written only inside the block given to viewHot.
 */
package com.welmenia.media.news.ui.adapter.topic

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.databinding.AppCommonItem1Other4Binding

/**
 * 专题页内容,无图
 */
class TopicContentTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String
) : BaseItemProvider<TopicPageModel.Record>() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppCommonItem1Other4Binding.bind(helper.itemView)

        binding.itemInclude.apply {
            tvTop.visibility = View.GONE
            tvAd.visibility = View.GONE
            tvTime.visibility = if (!item.publishTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The global configuration flag decides read-count visibility for every content row on
            // each bind.
            tvRead.visibility = if (Configuration.getInstance().isSubjectReadShow()) View.VISIBLE else View.GONE
            tvDoup.visibility = View.GONE
            tvComment.visibility = View.GONE
            tvShare.visibility = View.GONE

            tvTime.text = item.publishTime.formatTime()
            tvRead.setReadIcon(item.viewCount)
        }

        // The title text is set only if viewHot runs this trailing block.
        binding.hotRoot.viewHot(
            item.liveStatus,
            item.viewCount,
            false
        ) {
            // the title is filled once the hot state is known
            binding.tvNewsTitle.text = item.contentTitle
        }
    }
}

/*
 * Renders a topic search result as a title row with the keyword highlighted and an optional cover
 * image. A tap opens the item through jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/*
* 话题
* */
class SubjectProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {

    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // bootRoot is hidden on every bind, whatever the item holds.
        binding.bootRoot.visibility = View.GONE
        // A null or empty coverImg hides the whole image card.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.visibility = View.GONE
        } else {
            binding.cvImg.visibility = View.VISIBLE
            // The 3:2 placeholder is shown while the cover loads.
            binding.ivNews.loadImage(item.coverImg, placeholderId = R.mipmap.pic_placeholder_3_2)
            // reType is hidden only in this branch, when a cover exists.
            binding.reType.visibility = View.GONE
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}

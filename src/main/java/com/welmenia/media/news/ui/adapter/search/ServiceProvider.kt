/*
 * Renders a service search result as a single row with a 40dp square cover and a
 * keyword-highlighted title. The isClassifySearch flag only controls the divider, and a tap hands
 * the item to jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/*
* 服务
* */
class ServiceProvider(
    private val keyword: String,
    private val isClassifySearch: Boolean
) : BaseComponentItemProvider<SearchItemModel, AppCommonSingleItemBinding>() {

    override fun convert(
        binding: AppCommonSingleItemBinding,
        position: Int,
        item: SearchItemModel
    ) {
        // The existing layout params are changed and then assigned back so the new size takes
        // effect; 40dp is converted to pixels and truncated to Int.
        val layoutParams = (binding.avatar.layoutParams)
        layoutParams.height = dp2px(40f).toInt()
        layoutParams.width = dp2px(40f).toInt()
        binding.avatar.layoutParams = layoutParams
        binding.avatar.loadImage(
            item.coverUrl,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // When isClassifySearch is true the divider is hidden; otherwise it is shown.
        binding.divider.visibility = if (isClassifySearch) View.GONE else View.VISIBLE
    }

    /**
     * Where the tap leads is decided by jumpDetails on the item, not here.
     */
    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}

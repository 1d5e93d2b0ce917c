/*
 * Each banner page shows one sublist of dataList as a vertical list, and the page builds a new
 * layout manager and inner adapter each time it is bound. Rows show the entry title and an icon
 * image. Once layout has run, the height of the first measured row is reported through action.
 * Clicking a row opens that entry with the column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemBannerDnBinding
import com.welmenia.media.news.databinding.NewsItemDnBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

internal class BannerDyNavAdapter(
    private val mContext: Context,
    private val mItem: ComponentStyleModel,
    dataList: List<List<DataListModel>>,
    private val columnId: String?,
    private val columnName: String?,
    private val action: (Int) -> Unit,
) : BannerBindingAdapter<List<DataListModel>, NewsItemBannerDnBinding>(dataList) {
    /**
     * Shared by all pages and rows, and never reset in this class, so action fires at most once
     * for each adapter instance.
     */
    var itemHeight: Int? = null

    override fun onBind(binding: NewsItemBannerDnBinding, data: List<DataListModel>, index: Int) {
        val recyclerView = binding.recDn
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = object : BaseBindingAdapter4<DataListModel, NewsItemDnBinding>() {
            override fun onBindViewHolder(
                binding: NewsItemDnBinding,
                position: Int,
                item: DataListModel?
            ) {
                binding.tvTitle.text = item?.title
                // index is the banner page index, so the icon comes from the component's dataList
                // entry at that page position, not from the row item; if no entry exists there,
                // the icon is not loaded.
                mItem.propValue.dataList?.getOrNull(index)?.let {
                    // Only rows whose item has isTop set pass the page image URL; the others pass
                    // null.
                    val imageUrl = if (item != null && item.isTop) it.minImageUrl else null
                    binding.ivImage.loadImage(
                        imgUrl = imageUrl,
                        errorId = R.mipmap.icon_com_dot_gray,
                        placeholderId = R.mipmap.icon_com_dot_gray
                    )
                }
                // 首次布局完成后回传条目高度
                recyclerView.post {
                    // Several rows may queue posts, but the null check inside the callback lets
                    // only the first one to run record its height.
                    if (itemHeight == null) {
                        itemHeight = binding.root.height
                        action.invoke(itemHeight ?: 0)
                    }
                }
            }
        }
        recyclerView.adapter = adapter
        // For example, a limits value of "4" keeps 4 rows, while a missing or non-numeric value
        // keeps 6.
        val limits = mItem.propValue.limits?.toIntOrNull() ?: 6
        adapter.submitList(data.takeCompat(limits))
        // The click index i is looked up in the full page list data.
        adapter.setOnItemClickListener { _, _, i ->
            val model = data[i]
            model.intro(mContext, columnId, columnName)
        }
    }

}

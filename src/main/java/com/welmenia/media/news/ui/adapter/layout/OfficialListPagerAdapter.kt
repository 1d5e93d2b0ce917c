/*
 * Builds each page of an official-account pager as its own list: the page gets a new
 * OfficialNewsAdapter carrying columnId and columnName, attached to its RecyclerView and filled
 * from that item's newsList passed through takeCompat with size.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.PagerBindingAdapter
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.style.databinding.FragmentOfficialNewsItemBinding
import com.welmenia.media.style.model.DataListModel

/**
 *  官方号Adapter
 */
class OfficialListPagerAdapter(
    val list: List<DataListModel>,
    val size: Int,
    private val columnId: String?,
    private val columnName: String?
) :
    PagerBindingAdapter<DataListModel, FragmentOfficialNewsItemBinding>(list) {

    override fun convert(
        binding: FragmentOfficialNewsItemBinding, item: DataListModel?, position: Int
    ) {
        // A fresh adapter per bind means no rows carry over from a page shown earlier in the same
        // view.
        val adapter = OfficialNewsAdapter(columnId, columnName)

        binding.officialRecyclerView.adapter = adapter

        adapter.setList(item?.newsList?.takeCompat(size))

    }
}

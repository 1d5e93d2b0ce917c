/*
 * Shows a topic page record as a horizontal strip of its child subjects and opens a subject's
 * details when one is tapped. Each convert binds the row view and builds a new TopicChildAdapter.
 * It gives the RecyclerView a horizontal LinearLayoutManager, a divider decoration and start
 * padding, then loads the adapter from item.childSubjectList. Clicks read the subject back from
 * that same list by position and call startDetails with fixed jump and content types plus the
 * columnId passed in at construction.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppListItemBinding
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 * 专题页子专题
 */
class TopicChildSubjectProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppListItemBinding.bind(helper.itemView)
        // The new adapter and its listener belong to this bind, so clicks always resolve against
        // the current item's list.
        val childAdapter = TopicChildAdapter()
        binding.recycleView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = childAdapter
        }
        binding.recycleView.divider {
            orientation = DividerOrientation.VERTICAL
            endVisible = true
            setDivider(7, true)
        }
        // dp2px(15f) converts 15 dp to pixels, and the result is truncated to Int for the padding
        // call.
        binding.recycleView.setPaddingStartCompat(dp2px(15f).toInt())
        childAdapter.setList(item.childSubjectList)
        // p is the position inside the child list. getOrNull yields null for a null list or an
        // index past its end, and then the handler returns without navigating.
        childAdapter.setOnItemClickListener { _, _, p ->
            val subject = item.childSubjectList?.getOrNull(p) ?: return@setOnItemClickListener
            // Subject id, title and batch code come from the tapped child subject; "2" and "15"
            // are the same for every child.
            startDetails(
                context = context,
                jumpType = "2",
                jumpContentType = "15",
                jumpId = subject.subjectId,
                jumpTitle = subject.title,
                columnId = columnId,
                batchCode = subject.batchCode,
            )
        }
    }

}

/*
 * Shows a topic page with a title, collect and share buttons, a horizontal strip of child topics
 * and a vertical, paged list of content. init reads the TopicPageModel from the arguments, sets up
 * the views, renders that model at once through setData, then hands paging to TopicViewModel. A
 * result carrying page 1 replaces the whole model and re-renders it; any other page is appended to
 * the list. topicModel is the shared state that the collect, share and click handlers read, and
 * collecting swaps it for a copy with the new flag.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.welmenia.media.extensions.viewBinding
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicOldWithoutImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.CollectHelper

class TopicOldTopicWithoutImageFragment :
    BaseFragment(R.layout.news_fragment_topic_old_without_image) {

    companion object {
        /**
         * init reads the model back with getParcelable under the same "model" key, so the two keys
         * must match.
         */
        fun create(model: TopicPageModel): TopicOldTopicWithoutImageFragment {
            return TopicOldTopicWithoutImageFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }

    /**
     * Stays null until init runs, and every read uses a safe call; a null model leaves the collect
     * button visible and the page empty.
     */
    internal var topicModel: TopicPageModel? = null
    private val binding: NewsFragmentTopicOldWithoutImageBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()

    private val childAdapter: TopicChildScrollAdapter by lazy {
        TopicChildScrollAdapter()
    }

    /**
     * Lazy, so subjectId is captured on first access, which happens in init after topicModel is
     * assigned; it does not change after a later page-1 result.
     */
    private val mAdapter: TopicListAdapter by lazy {
        TopicListAdapter(subjectId = topicModel?.subjectId)
    }


    private fun collectImage() {
        // A null model or a null flag both count as not collected.
        if (topicModel?.isCollected == true) {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
        }
    }


    override fun init() {
        // The loading state holds until setData switches to the empty or content state.
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable("model")

        // The subject id is set on the view model before pageAdd and before any refresh or
        // load-more request.
        viewModel.apply {
            subjectId = topicModel?.subjectId
            pageAdd()
        }

        binding.apply {
            showTitleBarLightCompat(customTitleBar)
            blankBack.onClick { requireActivity().finish() }
            blankShare.throttleClick { share() }
            ivCollect.throttleClick { goCollect() }

            rec.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.HORIZONTAL, false
                )
                adapter = childAdapter

                divider {
                    setDivider(7, true)
                    endVisible = true
                }
            }

            customBottomView.apply {
                setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                    // Keeps up to 20 recycled holders of view type 0.
                    setMaxRecycledViews(0, 20)
                })
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
            }
        }

        // A child topic opens with its own subjectId as both the content id and the column id.
        childAdapter.setOnItemClickListener { _, _, position ->
            childAdapter.getItemOrNull(position)?.let {
                startDetails(
                    requireContext(),
                    "2",
                    "15",
                    it.subjectId,
                    jumpTitle = it.title,
                    columnId = it.subjectId,
                    batchCode = it.batchCode,
                )
            }
        }

        // A content item opens with its own type and id, but the column is the parent topic's
        // subjectId.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                startDetails(
                    requireContext(),
                    "2",
                    it.contentType,
                    it.contentId,
                    jumpTitle = it.contentTitle,
                    columnId = topicModel?.subjectId
                )
            }
        }

        // The argument model is rendered before the listeners and observers are registered.
        setData()
        refreshOrLoadMore()

    }

    private fun setData() {
        // Hidden for child subjects.
        binding.ivCollect.isVisible = topicModel?.isChildSubject() != true
        collectImage()
        binding.topTitle.apply {
            text = topicModel?.title
            setTypeface(typeface, Typeface.BOLD)
        }

        childAdapter.setList(topicModel?.childSubjectList)
        mAdapter.setList(topicModel?.contentPageList?.records)
        // Empty only when both lists are null or empty; no children but three records still shows
        // content.
        if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }

    private fun refreshOrLoadMore() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Both finish calls run on every completion, whichever action started it.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // A false value is ignored.
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.result.observe(viewLifecycleOwner, {
            // The first page replaces the whole model; later pages are appended to the list
            if (it.contentPageList?.current == 1) {
                topicModel = it
                setData()
                if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            } else {
                // Any page other than 1, including a null current, is appended; null records
                // append an empty list.
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: emptyList())
            }
        })
    }

    private fun goCollect() {
        // The current flag is passed to commit, defaulting to false, with the same type code 15
        // that share uses.
        CollectHelper().withParams(
            topicModel?.subjectId.orEmpty(),
            topicModel?.shareTitle.orEmpty(),
            15,
        ).commit(requireContext(), this, topicModel?.isCollected ?: false) {
            // copy keeps every other field; if topicModel is null it stays null.
            topicModel = topicModel?.copy(isCollected = it)
            collectImage()
        }
    }

    private fun share() {
        // Null model fields pass through to ShareModel unchanged.
        shareContent(requireContext(),
            topicModel?.subjectId, 15, ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription,
            )
        )
    }

}

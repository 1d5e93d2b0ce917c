/*
 * Shows a paged list of items for one topic, with pull-to-refresh, load-more and a title bar that
 * fades in on scroll. The topic's id and its share and collect data arrive as a parcelable
 * argument. init reads that argument, connects the refresh layout and adapter to TopicViewModel,
 * and observes its LiveData: empty and error results switch the state layout, while each result
 * either replaces the list (first page) or appends to it. Collect state lives in topicModel, which
 * is replaced by a copy whenever the collect call reports a change.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.welmenia.media.extensions.viewBinding
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabWithoutImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper

class TopicNoTabWithoutImageFragment :
    BaseFragment(R.layout.news_fragment_topic_no_tab_without_image) {

    companion object {
        fun create(model: TopicPageModel): TopicNoTabWithoutImageFragment {
            val fragment = TopicNoTabWithoutImageFragment()
            // The key "model" must match the one read back in init.
            fragment.arguments = bundleOf("model" to model)
            return fragment
        }
    }

    private lateinit var mAdapter: TopicAdapter

    private val binding: NewsFragmentTopicNoTabWithoutImageBinding by viewBinding()

    private val viewModel: TopicViewModel by viewModels()

    private var topicModel: TopicPageModel? = null

    override fun init() {

        // With no arguments topicModel stays null, so the subject id, share fields and collect
        // flag fall back to null or empty.
        topicModel = arguments?.getParcelable("model")

        showTitleBarLightCompat(binding.titleLayout)

        coordinateEvent()

        binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)

        binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)

        binding.back.onClick {
            requireActivity().finish()
        }

        // The bar starts invisible so the scroll listener in coordinateEvent can fade it in.
        binding.buttonBarLayout.alpha = 0f

        binding.refreshLayout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        mAdapter = TopicAdapter(topicModel?.subjectId)

        binding.recyclerView.adapter = mAdapter

        // The view model gets the same subject id as the adapter, before the retry hook below can
        // call refresh.
        viewModel.subjectId = topicModel?.subjectId

        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentCompat(null, true)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
        }

        // Both finish calls run because the same signal follows either a refresh or a load-more.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // Only a true value marks the end of the data; false leaves load-more enabled.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // A missing page or page number counts as page 1. For example, current 1 replaces the
            // list and sets the titles, while current 2 appends its records.
            if ((it.contentPageList?.current ?: 1) == 1) {
                binding.titleView.text = it.title
                binding.titleBarView.text = it.title

                // These handlers are bound again on every first-page result. The collect button is
                // shown unless the topic reports itself as a child subject, including when
                // topicModel is null.
                binding.ivShare.throttleClick { share() }
                binding.ivCollect.isVisible = topicModel?.isChildSubject() != true
                collectImage()
                binding.ivCollect.throttleClick { goCollect() }

                mAdapter.setList(it.contentPageList?.records?.toMutableList() ?: mutableListOf())
            } else {
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: mutableListOf())
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                // The column id is the topic's subjectId, and the clicked item supplies the type,
                // id and title.
                startDetails(
                    requireContext(),
                    "2",
                    it.contentType,
                    it.contentId,
                    columnId = topicModel?.subjectId,
                    jumpTitle = it.contentTitle
                )
            }
        }
    }

    /**
     * Runs only behind the login check. The current collected flag is passed in, and the callback
     * stores the returned state in a new copy of topicModel before redrawing the icon.
     */
    private fun goCollect() {
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(topicModel?.subjectId.orEmpty(), topicModel?.shareTitle.orEmpty(), 15)
                .commit(requireContext(), this, topicModel?.isCollected == true) { changeState ->
                    topicModel = topicModel?.copy(isCollected = changeState)
                    collectImage()
                }
        }
    }

    /**
     * A null topicModel shows the uncollected icon.
     */
    private fun collectImage() {
        if (topicModel?.isCollected == true) {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
        }
    }

    private fun coordinateEvent() {
        // Fade the title bar in once the content has scrolled past 60px
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 60) {
                // A scrollY of 61 fades the bar to fully opaque over 400 ms, while 60 or less
                // fades it out. Every scroll event starts a new animation.
                binding.buttonBarLayout.animate()
                    .alpha(1f)
                    .setDuration(400)
            } else {
                binding.buttonBarLayout.animate()
                    .alpha(0f)
                    .setDuration(400)
            }
        }
    }

    private fun share() {
        // Uses content type 15, the same value goCollect passes for this topic.
        shareContent(requireActivity(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription,
            )
        )
    }
}

/*
 * Shows a topic page with a header image, a horizontal strip of child subjects and a paginated
 * vertical list of content, plus back, share and collect buttons over the header. The page first
 * renders from the TopicPageModel passed through create(); results from TopicViewModel then
 * replace the model when page one arrives, or are appended for later pages. Scrolling drives the
 * title bar's opacity through topHeight and mRatio. collectImage() reads mRatio and topicModel to
 * choose which collect button to update and which icon to show. Use create() so that init() finds
 * the model under the "model" key.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicOldWithImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.news.ui.adapter.TopicListAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper

class TopicOldTopicWithImageFragment : BaseFragment(R.layout.news_fragment_topic_old_with_image) {

    private val binding: NewsFragmentTopicOldWithImageBinding by viewBinding()

    private val viewModel: TopicViewModel by viewModels()

    private val childAdapter: TopicChildScrollAdapter by lazy { TopicChildScrollAdapter() }

    private val mAdapter: TopicListAdapter by lazy {
        // The lazy adapter reads topicModel's subjectId on first access, which happens in init()
        // after the argument is parsed. A model that later replaces topicModel does not change the
        // id this adapter already holds.
        TopicListAdapter(topicModel?.subjectId)
    }

    /**
     * Holds the page currently shown; it is replaced by first-page results and by a copy whenever
     * the collected state changes.
     */
    var topicModel: TopicPageModel? = null

    override fun init() {
        // The loading state stays until setData() switches to empty or content.
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable("model")
        // The subject id is handed to the view model before any other view-model call in this
        // method.
        viewModel.subjectId = topicModel?.subjectId
        viewModel.pageAdd()

        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.back.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        binding.share.throttleClick {
            share()
        }
        binding.blankShare.throttleClick {
            share()
        }
        binding.flCollectRoot.onClick {
            goCollect()
        }

        binding.blankCollect.onClick {
            goCollect()
        }
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            var ratio = scrollY / topHeight
            if (ratio > 1) {
                ratio = 1f
            }
            if (ratio < 0) {
                ratio = 0f
            }
            binding.topTitle.alpha = ratio
            binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, ratio))
            // Kept so that collectImage(), which also runs outside scrolling, knows which collect
            // button is showing.
            mRatio = ratio
            if (ratio > 0.5) {
                showTitleBarLightCompat(null)
            } else {
                showTitleBarTransparentCompat(null)
            }
            // Near full opacity the buttons drawn over the image give way to the "blank" buttons
            // on the opaque bar; INVISIBLE keeps their layout space, so nothing shifts.
            if (ratio >= 0.9) {
                binding.blankShare.visibility = View.VISIBLE
                binding.blankBack.visibility = View.VISIBLE
                binding.blankCollect.visibility = View.VISIBLE
                binding.flShare.visibility = View.INVISIBLE
                binding.flBack.visibility = View.INVISIBLE
                binding.flCollect.visibility = View.INVISIBLE
            } else {
                binding.flShare.visibility = View.VISIBLE
                binding.flBack.visibility = View.VISIBLE
                binding.flCollect.visibility = View.VISIBLE
                binding.blankShare.visibility = View.INVISIBLE
                binding.blankBack.visibility = View.INVISIBLE
                binding.blankCollect.visibility = View.INVISIBLE
            }
            // Refreshes the collect icon on every scroll because the visible button may just have
            // switched.
            collectImage()
        }
        binding.rec.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = childAdapter
            divider {
                setDivider(7, true)
                endVisible = true
            }
        }

        // Child subjects open with fixed jump and content types; the content type 15 is the same
        // one that collect and share pass.
        childAdapter.setOnItemClickListener { _, _, position ->
            val item = childAdapter.getItemOrNull(position)
            if (item != null) {
                startDetails(
                    requireContext(),
                    jumpType = "2",
                    jumpContentType = "15",
                    jumpId = item.subjectId,
                    jumpTitle = item.title,
                    columnId = item.subjectId,
                    batchCode = item.batchCode
                )
            }
        }

        binding.customBottomView.run {
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // Keeps up to 20 recycled views of view type 0 for the content list.
                setMaxRecycledViews(0, 20)
            })
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position)
            // Content items supply their own content type, and the column is the subject currently
            // shown.
            if (item != null) {
                startDetails(
                    requireContext(),
                    jumpType = "2",
                    jumpContentType = item.contentType,
                    jumpId = item.contentId,
                    jumpTitle = item.contentTitle,
                    columnId = topicModel?.subjectId
                )
            }
        }

        // Renders the argument model at once; refreshOrLoadMore() then wires the view-model
        // updates that follow.
        setData()

        refreshOrLoadMore()

        // Height the header can scroll before the title bar becomes fully opaque
        binding.customTopView.postDelayed({
            // Measured after a 50 ms delay, once layout has given real sizes; topHeight stays 0f
            // until then. Example: a 600 px header under a 150 px title bar gives 450.
            topHeight = (binding.customTopView.measuredHeight - binding.customTitleBar.measuredHeight).toFloat()

        }, 50)
    }

    private var topHeight = 0f
    private var mRatio: Float = 0f

    private fun setData() {
        // Collecting is hidden for child subjects.
        binding.flCollectRoot.isVisible = topicModel?.isChildSubject() != true

        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.ivTop.loadImage(
            topicModel?.image,
            placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_subject_bg
        )
        childAdapter.setList(topicModel?.childSubjectList)

        mAdapter.setList(topicModel?.contentPageList?.records)

        // The empty state appears only when both the child list and the content records are null
        // or empty.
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
        // Any completion signal ends both the refresh and the load-more indicators, whichever one
        // was running.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // Page 1 is a refresh result: the whole model is replaced and setData() resets both
            // lists. For any other page, such as current 2, only its records are appended, and
            // null records add an empty list.
            if (it.contentPageList?.current == 1) {
                topicModel = it
                setData()
                if (topicModel?.childSubjectList.isNullOrEmpty() && topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            } else {
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: emptyList())
            }
        }
    }

    fun collectImage() {
        // Past 0.9 the icon goes on the button in the opaque bar with a dark unselected icon;
        // otherwise it goes on the button over the image with a white unselected icon.
        if (mRatio > 0.9) {
            if (topicModel?.isCollected == true) {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (topicModel?.isCollected == true) {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }
    }

    private fun goCollect() {
        // The current collected flag goes to commit; the callback gets the new state, which is
        // stored in a copy of the model before the icon is redrawn. A null subject id or title is
        // sent as an empty string.
        requireContext().withLogin {
            CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", 15)
                .commit(requireContext(), this, topicModel?.isCollected ?: false) {
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun share() {
        // Shares with content type 15, the same type used for collecting.
        shareContent(requireContext(),
            contentId = topicModel?.subjectId, contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            )
        )
    }

    companion object {
        fun create(model: TopicPageModel): TopicOldTopicWithImageFragment {
            return TopicOldTopicWithImageFragment().apply {
                // Stores the model under the key that init() reads back.
                arguments = bundleOf("model" to model)
            }
        }
    }

}

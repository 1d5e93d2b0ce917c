/*
 * Renders a topic page from a TopicPageModel passed in the arguments: a header image, a collect
 * toggle, a row of anchor chips and a list of content items. The model is read in onCreate, then
 * init wires the views and draws the first state through refreshData. Pull-to-refresh asks
 * TopicViewModel for new data, and the observed result replaces topicModel and redraws the page.
 * Tapping an anchor chip finds the first list item with the same subjectId and scrolls it to the
 * top. Collect and share both read whatever topicModel currently holds.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicAnchorPointBinding
import com.welmenia.media.news.databinding.NewsLayoutTopicAnchorPointBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAnchorPointAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.theme.SkinTheme

/**
 * 专题-锚点
 */
internal class TopicAnchorPointFragment : BaseFragment(R.layout.news_fragment_topic_anchor_point) {

    /**
     * Factory for the fragment; onCreate reads the model back from the "model" argument key.
     */
    internal companion object {
        fun create(model: TopicPageModel) = TopicAnchorPointFragment().apply {
            arguments = bundleOf(
                "model" to model,
            )
        }
    }

    private val binding: NewsFragmentTopicAnchorPointBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()
    private val mLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * This is lazy, so the subjectId is read when init first touches the adapter, after onCreate
     * has set topicModel; an earlier access would pass an empty string.
     */
    private val mAdapter by lazy { TopicAnchorPointAdapter(topicModel?.subjectId ?: "") }

    /**
     * True while the list is dragging or settling, so an anchor jump can stop that motion first.
     */
    private var isFling = false

    private var topicModel: TopicPageModel? = null
    private var subjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topicModel = arguments?.getParcelable("model")
        subjectId = topicModel?.subjectId
        // Passes the id to the view model before any refresh, so refresh() has a subject to
        // reload.
        viewModel.subjectId = subjectId
    }

    override fun init() = binding.run {
        showTitleBarLightCompat(titleBar)
        back.throttleClick {
            requireActivity().finish()
        }
        ivShare.throttleClick {
            share()
        }
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        rec.layoutManager = mLayoutManager
        rec.adapter = mAdapter
        rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle counts as moving.
                isFling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.getItemOrNull(position)
            // Type 0 items do nothing on tap.
            when (model?.type) {
                0 -> {}
                // Type 3 opens the item's own subject, using subjectId both as the jump target and
                // the column, with content type "15".
                3 -> {
                    startDetails(
                        requireContext(),
                        "2",
                        "15",
                        jumpId = model.subjectId,
                        columnId = model.subjectId,
                        jumpTitle = model.contentTitle
                    )
                }
                else -> {
                    // Other types open contentId with the item's own contentType, and do nothing
                    // when the position has no item.
                    if (model != null) {
                        startDetails(
                            requireContext(),
                            "2",
                            model.contentType,
                            jumpId = model.contentId,
                            columnId = model.subjectId,
                            jumpTitle = model.contentTitle
                        )
                    }
                }
            }
        }
        refreshData()
        initObserver()
    }

    /**
     * Redraws every part from the current topicModel, and runs again on each refresh result.
     */
    private fun refreshData() = binding.run {
        titleBarView.text = topicModel?.title
        // Child subjects hide the collect button.
        ivCollect.isGone = topicModel?.isChildSubject() == true
        collectImage()
        // The listener is set again on each redraw; goCollect reads topicModel when it is tapped,
        // so it always uses the latest model.
        ivCollect.throttleClick {
            goCollect()
        }
        ivTop.loadImage(
            topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg
        )
        // flexboxLayout
        addFlexboxLayoutChildView(topicModel?.childSubjectList.orEmpty())
        // list
        mAdapter.setList(topicModel?.contentPageList?.records.orEmpty())
    }

    private fun initObserver() {
        viewModel.result.observe(viewLifecycleOwner) {
            // A refreshed model replaces the old one wholesale, including its collected flag.
            topicModel = it
            refreshData()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            // Ends the pull-to-refresh animation whether or not a new result came.
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun collectImage() {
        if (topicModel?.isCollected == true) {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
        }
    }

    /**
     * The collect request runs inside withLogin. commit is given the current state, and its
     * callback gets the new state, which is copied into topicModel so the icon and later taps
     * agree.
     */
    private fun goCollect() = withLogin(requireContext()) {
        CollectHelper()
            .withParams(
                contentId = topicModel?.subjectId.orEmpty(),
                sourceName = topicModel?.shareTitle.orEmpty(),
                contentType = 15
            )
            .commit(requireContext(), this, topicModel?.isCollected == true) { isCollected ->
                topicModel = topicModel?.copy(isCollected = isCollected)
                collectImage()
            }
    }

    /**
     * 锚点
     */
    private fun addFlexboxLayoutChildView(anchorPoints: List<TopicPageModel.ChildSubject>) {
        // Clears the old chips first, so a refresh doesn't add a second set.
        binding.flexboxLayout.removeAllViews()
        anchorPoints.forEach { anchorPoint ->
            val view = binding.flexboxLayout.layoutInflater(R.layout.news_layout_topic_anchor_point)
            val viewBinding = NewsLayoutTopicAnchorPointBinding.bind(view)
            viewBinding.tvTitle.setTextColor(SkinTheme.colorPrimary())
            viewBinding.tvTitle.text = anchorPoint.title
            viewBinding.tvTitle.background = DrawableCreator.Builder()
                .setCornersRadius(4f)
                .setSolidColor(SkinTheme.colorPrimary().applyAlpha(.08f))
                .build()
            // For example, if the anchor's subjectId matches the item at index 4, the list scrolls
            // so item 4 sits at the top with zero offset.
            view.throttleClick {
                val position = getChildSubjectPosition(anchorPoint)
                if (isFling) {
                    // Stops a running fling so the fling doesn't carry the list past the jump
                    // target.
                    binding.rec.stopScroll()
                }
                mLayoutManager.scrollToPositionWithOffset(position, 0)
            }
            binding.flexboxLayout.addView(view)
        }
    }

    private fun getChildSubjectPosition(anchorPoint: TopicPageModel.ChildSubject): Int {
        // Linear search over the adapter's current data, returning the first match.
        mAdapter.data.forEachIndexed { index, item ->
            if (item.subjectId == anchorPoint.subjectId) {
                return index
            }
        }
        // Returned when no list item has the anchor's subjectId.
        return -1
    }

    /**
     * 分享
     */
    private fun share() {
        // Shares the subject with content type 15, and may pass null share fields if topicModel is
        // null.
        shareContent(
            requireContext(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription,
            )
        )
    }
}

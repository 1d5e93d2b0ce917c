/*
 * Shows one topic page: a header image, a title and a paged list of topic records loaded through
 * TopicViewModel. init reads a TopicPageModel from the "model" argument, connects pull-to-refresh
 * and load-more to the view model, and observes its LiveData to switch the state layout and fill
 * the adapter. The first page replaces the list and sets up the header, share and collect
 * controls, while later pages are appended. Scrolling is handed to RefreshLayoutMediator, whose
 * stretch callback swaps the visible back and share controls and sets the flag that collectImage
 * reads to choose which collect icon to update.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabWithTextUnderImageBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.utils.RefreshLayoutMediator

/**
 * 单页面模式，带有标题
 */
class TopicNoTabWithTextUnderImageFragment :
    BaseFragment(R.layout.news_fragment_topic_no_tab_with_text_under_image) {

    private val binding by viewBinding<NewsFragmentTopicNoTabWithTextUnderImageBinding>()

    private val viewModel by viewModels<TopicViewModel>()

    /**
     * Null when no "model" argument was given; subjectId and the share fields then pass on as
     * null, and collecting sends an empty id.
     */
    private var topicModel: TopicPageModel? = null

    /**
     * Assigned in init before any observer or item click can use it.
     */
    private lateinit var mAdapter: TopicAdapter

    // 当前是否是拉伸状态
    private var stretch = false

    override fun init() {
        // Reads the same "model" key that create writes.
        topicModel = arguments?.getParcelable("model")

        showTitleBarLightCompat(binding.toolbar)
        coordinateEvent()

        binding.titleView.run {
            setTypeface(this.typeface, Typeface.BOLD)
        }

        binding.titleBarView.run {
            setTypeface(this.typeface, Typeface.BOLD)
        }

        // There are two back controls because the stretch callback shows only one pair at a time;
        // both finish the host activity.
        binding.flBack.onClick {
            requireActivity().finish()
        }

        binding.ivBack.onClick {
            requireActivity().finish()
        }

        binding.refreshLayout.run {
            setPrimaryColorsId(android.R.color.transparent, android.R.color.white)

            setOnRefreshListener {
                viewModel.refresh()
            }

            setOnLoadMoreListener {
                viewModel.loadMore()
            }

        }

        // The adapter and the view model get the same subjectId, so list items and requests refer
        // to one topic.
        mAdapter = TopicAdapter(topicModel?.subjectId)

        binding.recyclerView.adapter = mAdapter
        viewModel.subjectId = topicModel?.subjectId

        binding.stateLayout.firstAndRetry { viewModel.refresh() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
            // Empty and error states both switch to the transparent title bar that the stretched
            // state also uses.
            showTitleBarTransparentCompat(null, true)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
        }

        // Both finish calls run because one completion event serves both refresh and load-more.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // A false value leaves the load-more footer unchanged.
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.result.observe(viewLifecycleOwner) { result ->
            binding.stateLayout.showContent()

            // A missing page number counts as page 1. For example, current null or 1 goes to
            // setList, and current 2 goes to addData.
            if ((result.contentPageList?.current ?: 1) == 1) {
                binding.titleView.text = result.title
                binding.titleBarView.text = result.title
                if (!result.image.isNullOrEmpty()) {
                    binding.ivHeader.loadImage(
                        result.image,
                        R.mipmap.pic_placeholder_16_9,
                        R.mipmap.pic_placeholder_16_9
                    )
                } else {
                    binding.ivHeader.loadImage(R.mipmap.pic_subject_bg)
                }

                // These handlers are set again on every first-page result, such as after each
                // pull-to-refresh.
                binding.flShare.throttleClick {
                    share()
                }

                binding.ivShare.throttleClick {
                    share()
                }

                binding.flCollectRoot.let {
                    // The collect control is hidden for child subjects, but collectImage still
                    // runs so the icon matches isCollected.
                    it.isVisible = topicModel?.isChildSubject() != true
                    collectImage()
                }

                binding.flCollectRoot.onClick {
                    goCollect()
                }

                binding.blankCollect.onClick {
                    goCollect()
                }

                // Null records give an empty list, which clears the adapter.
                val list = result.contentPageList?.records?.toMutableList() ?: arrayListOf()

                mAdapter.setList(list)

            } else {
                val list = result.contentPageList?.records?.toMutableList() ?: arrayListOf()
                mAdapter.addData(list)
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item: TopicPageModel.Record? = mAdapter.getItemOrNull(position)

            item?.let {
                // columnId carries the topic's subjectId, so the details screen knows which topic
                // the item came from.
                startDetails(
                    requireContext(),
                    jumpType = "2",
                    jumpContentType = it.contentType,
                    jumpId = it.contentId,
                    jumpTitle = it.contentTitle,
                    columnId = topicModel?.subjectId
                )
            }
        }

    }

    /**
     * 收藏图标
     */
    private fun collectImage() {
        // In the stretched state the icon goes on blankCollect with a dark unselected image;
        // otherwise it goes on collect with a white one. Collected shows orange in both states.
        if (stretch) {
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

    /**
     * 收藏
     */
    private fun goCollect() {
        // The click only acts after withLogin; the current collected flag goes to commit, and the
        // callback receives the new flag.
        requireContext().withLogin {
            // The same 15 is also passed as contentType in share.
            CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", 15)
                .commit(
                    requireContext(),
                    this,
                    topicModel?.isCollected ?: false
                ) { collected ->
                    topicModel = topicModel?.copy(
                        isCollected = collected
                    )
                    // copy keeps every other field of the model, so only the icon needs
                    // refreshing.
                    collectImage()
                }
        }

    }

    /**
     * 主页滚动，动画处理
     */
    private fun coordinateEvent() {
        binding.ivHeader.updateLayoutParams {
            // The header height is 9/16 of the screen width. For example, width 1080 gives 9720 /
            // 16 = 607 after integer truncation.
            height = ScreenUtils.getScreenWidth() * 9 / 16
        }

        binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The top margin is 12dp smaller than the header height, so the collapse view overlaps
            // the image bottom by 12dp.
            topMargin =
                ScreenUtils.getScreenWidth() * 9 / 16 - (12f.dp2px().toInt())
        }

        RefreshLayoutMediator(
            refreshLayout = binding.refreshLayout,
            scrollableView = binding.scrollView,
            hintanimateImageView = binding.ivHeader,
            topTitleBar = binding.toolbar,
            centerTitleBar = binding.buttonBarLayout
        ).topicStretching(true) {
            // stretch is stored before collectImage runs at the end, so the icon goes to the view
            // that matches the new state.
            stretch = it
            if (it) {
                showTitleBarTransparentCompat(null, true)
                binding.ivBack.isVisible = true
                binding.ivShare.isVisible = true
                // isInvisible keeps the hidden controls' layout space, unlike isVisible = false,
                // so the bar does not shift when the pairs swap.
                binding.flShare.isInvisible = true
                binding.flBack.isInvisible = true
            } else {
                showTitleBarTransparentCompat(null)
                binding.ivBack.isInvisible = true
                binding.ivShare.isInvisible = true
                binding.flShare.isVisible = true
                binding.flBack.isVisible = true
            }
            collectImage()
        }
        // The center title bar starts at alpha 0 and the toolbar starts transparent.
        binding.buttonBarLayout.alpha = 0F
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 分享
     */
    private fun share() {
        // Share data comes from the argument model's fields, not from the loaded result.
        shareContent(requireActivity(),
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

    companion object {

        /**
         * New instance.
         *
         * @param model [TopicPageModel]
         * @return
         */
        fun create(model: TopicPageModel): TopicNoTabWithTextUnderImageFragment {
            // The model is stored under "model", the key init reads back with getParcelable.
            return TopicNoTabWithTextUnderImageFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }
}

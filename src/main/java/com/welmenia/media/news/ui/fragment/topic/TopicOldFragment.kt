/*
 * Shows a topic page with a header image and title, a horizontal strip of child subjects and a
 * vertical, paged content list. The first render comes from the model passed in the arguments
 * through setData. The view model then pages in more content: a page-1 result replaces the whole
 * model and re-renders it, and any later page is appended to the list. The scroll listener turns
 * the scroll offset into a 0–1 ratio that fades in the title bar and switches between two sets of
 * back, share and collect buttons. That ratio is stored in mRatio so collectImage knows which
 * collect icon is on screen.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.core.os.bundleOf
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
import com.welmenia.media.news.databinding.NewsFragmentTopicOldBinding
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

/**
 * 专题
 */
class TopicOldFragment : BaseFragment(R.layout.news_fragment_topic_old) {
    private val binding by viewBinding<NewsFragmentTopicOldBinding>()
    /**
     * Starts as the argument model and is later replaced by page-1 results and by the collect
     * callback's copy, so every read is null-safe.
     */
    private var topicModel: TopicPageModel? = null
    private val viewModel by viewModels<TopicViewModel>()
    private val childAdapter by lazy { TopicChildScrollAdapter() }
    /**
     * The lazy value captures subjectId on first access, which happens in init after topicModel is
     * read from the arguments, so later model replacements do not change it.
     */
    private val mAdapter by lazy { TopicListAdapter(topicModel?.subjectId) }
    private var topHeight = 0f//上部分的高度减去标题栏的高度
    /**
     * Written only by the scroll listener and read by collectImage to choose between the header
     * collect icon and the title-bar one.
     */
    private var mRatio = 0f//渐变的比例

    /**
     * Order matters here: the model must be read before viewModel.subjectId is set and before the
     * lazy adapters are first touched.
     */
    override fun init() {
        binding.stateLayout.showLoading()
        topicModel = arguments?.getParcelable("model")
        viewModel.subjectId = topicModel?.subjectId
        viewModel.pageAdd()
        binding.run {
            showTitleBarTransparentCompat(customTitleBar)
            back.onClick { requireActivity().finish() }
            blankBack.onClick { requireActivity().finish() }
            share.throttleClick { share() }
            blankShare.throttleClick { share() }
            flCollectRoot.onClick { goCollect() }
            blankCollect.onClick { goCollect() }
            // Example: with topHeight 400, scrollY 200 gives 0.5, so the title and the white bar
            // are half opaque and the transparent style stays on; scrollY 380 gives 0.95, which
            // shows the blank button set.
            scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                var percentage = scrollY / topHeight
                if (percentage > 1) {
                    percentage = 1f
                }
                if (percentage < 0) {
                    percentage = 0f
                }
                //设置标题透明度
                topTitle.alpha = percentage
                customTitleBar.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        Color.WHITE,
                        percentage
                    )
                )
                // The threshold is strict, so a ratio of exactly 0.5 still uses the transparent
                // style.
                if (percentage > 0.5) {
                    showTitleBarLightCompat(null)
                } else {
                    showTitleBarTransparentCompat(null)
                }
                mRatio = percentage
                if (percentage >= 0.9) {
                    blankShare.visibility = View.VISIBLE
                    blankBack.visibility = View.VISIBLE
                    blankCollect.visibility = View.VISIBLE
                    // INVISIBLE keeps each hidden set's layout space, so the two button sets can
                    // swap without shifting the layout.
                    flShare.visibility = View.INVISIBLE
                    flBack.visibility = View.INVISIBLE
                    flCollect.visibility = View.INVISIBLE
                } else {
                    flShare.visibility = View.VISIBLE
                    flBack.visibility = View.VISIBLE
                    flCollect.visibility = View.VISIBLE
                    blankShare.visibility = View.INVISIBLE
                    blankBack.visibility = View.INVISIBLE
                    blankCollect.visibility = View.INVISIBLE
                }
                // Runs on every scroll so that whichever collect icon just became visible shows
                // the current collected state.
                collectImage()
            }

            binding.rec.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rec.adapter = childAdapter
            binding.rec.divider {
                setDivider(7, true)
                setEndVisible(true)
            }
            // Opens details with the child's own subjectId and batchCode; the "15" matches the
            // type passed to collect and share.
            childAdapter.setOnItemClickListener { _, _, position ->
                childAdapter.getItemOrNull(position)?.let {
                    startDetails(requireContext(), "2","15",it.subjectId,null,it.title,it.subjectId, batchCode = it.batchCode)
                }
            }
            // The pool keeps up to 20 recycled views of view type 0 for the vertical list.
            binding.customBottomView.setRecycledViewPool(RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(0, 20) })
            binding.customBottomView.layoutManager = LinearLayoutManager(requireContext())
            binding.customBottomView.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.getItemOrNull(position)?.let {
                    // List items open with their own contentType and contentId, plus the parent
                    // topic's subjectId.
                    startDetails(requireContext(), "2",it.contentType,it.contentId,null,it.contentTitle,topicModel?.subjectId)
                }
            }
            // Renders the argument model at once, before any view-model result arrives.
            setData()
        }
        refreshOrLoadMore()
        // Delayed so layout has run and measuredHeight is non-zero. Example: a 600 px header minus
        // a 150 px title bar gives 450, so the bar is fully opaque at scrollY 450.
        binding.customTopView.postDelayed({
            topHeight =
                (binding.customTopView.measuredHeight - binding.customTitleBar.measuredHeight).toFloat()
        }, 50)
    }

    private fun setData() {
        binding.run {
            // Child subjects get no collect button; a null model counts as not a child subject, so
            // the button stays visible.
            flCollectRoot.visibility = if (topicModel?.isChildSubject() != true) View.VISIBLE else View.GONE
            collectImage()
            topTitle.text = topicModel?.title
            tvTitle.text = topicModel?.title
            topTitle.setTypeface(topTitle.typeface, Typeface.BOLD)
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            ivTop.loadImage(
                topicModel?.image,
                placeholderId = R.mipmap.pic_placeholder_16_9,
                errorId = R.mipmap.pic_subject_bg
            )
            // setList replaces the adapter contents, so calling setData again for a page-1 result
            // fully resets both lists.
            childAdapter.setList(topicModel?.childSubjectList)
            mAdapter.setList(topicModel?.contentPageList?.records)
            // The content state is shown if either list has items; only when both are null or
            // empty does the empty state appear.
            if (!topicModel?.childSubjectList.isNullOrEmpty() || !topicModel?.contentPageList?.records.isNullOrEmpty()){
                binding.stateLayout.showContent()
            }else{
                binding.stateLayout.showEmpty()
            }
        }
    }

    private fun refreshOrLoadMore() {
        // Refresh and load-more only ask the view model; the lists change only when result emits.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // A single completion signal stops both the refresh and the load-more indicators,
        // whichever one was running.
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
        // Observed with viewLifecycleOwner, so it is removed with the view and the bindings are
        // valid when a result arrives.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.contentPageList?.current == 1) {
                // A page-1 result replaces the whole model, including the collected flag and share
                // fields used by goCollect and share.
                topicModel = result
                setData()
                if (!topicModel?.childSubjectList.isNullOrEmpty() || !topicModel?.contentPageList?.records.isNullOrEmpty()) {
                    binding.stateLayout.showContent()
                } else {
                    binding.stateLayout.showEmpty()
                }
            } else {
                // Later pages are appended; a result with null records appends an empty list, so
                // nothing changes.
                mAdapter.addData(result.contentPageList?.records?.toMutableList() ?: emptyList())
            }
        }
    }

    /**
     * Updates only the icon of the button set chosen by mRatio; the other set's icon keeps its old
     * image until a later call.
     */
    fun collectImage() {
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
        // The collect action runs only through withLogin; a missing subjectId or shareTitle is
        // sent as an empty string.
        withLogin(requireContext()) {
            CollectHelper()//使用WithParams
                .withParams(
                    topicModel?.subjectId ?: "",
                    topicModel?.shareTitle ?: "",
                    15
                )
                .commit(
                    requireContext(),
                    this@TopicOldFragment,
                    topicModel?.isCollected ?: false
                ) {
                    // copy changes only isCollected; if topicModel is null it stays null and the
                    // icon shows the uncollected image.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }

    private fun share() {
        // Builds the share payload from the model's share fields, which may all be null before any
        // model is set.
        shareContent(
            requireContext(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareTitle = topicModel?.shareTitle,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription
            )
        )
    }

    companion object {
        /**
         * Stores the model under the "model" key that init reads with getParcelable, so
         * TopicPageModel must be Parcelable.
         */
        fun create(model: TopicPageModel): TopicOldFragment {
            return TopicOldFragment().apply {
                this.arguments = bundleOf(
                    "model" to model
                )
            }
        }
    }
}

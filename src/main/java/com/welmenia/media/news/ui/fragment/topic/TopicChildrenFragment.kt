/*
 * Shows a topic page: a header image and title above a two-column grid of child subjects, with
 * back, share and collect buttons drawn in two sets. The fragment reads a TopicPageModel from its
 * arguments, renders it through setData, and renders again each time TopicViewModel publishes a
 * result. A scroll listener turns scroll distance into a ratio from 0 to 1 that fades in a white
 * title bar and swaps which button set is visible. collectImage reads that ratio, stored in
 * mRatio, together with the model's collected flag to pick the collect icon.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicChildrenBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildrenAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.widget.decoration.DividerOrientation

class TopicChildrenFragment : BaseFragment(R.layout.news_fragment_topic_children) {

    companion object {
        /**
         * The model is stored under the key "model", which init reads back with getParcelable, so
         * the two keys must stay the same.
         */
        fun create(model: TopicPageModel) = TopicChildrenFragment().apply {
            arguments = bundleOf("model" to model)
        }
    }

    private val binding: NewsFragmentTopicChildrenBinding by viewBinding()
    private val mAdapter by lazy { TopicChildrenAdapter() }
    /**
     * Holds the model currently shown. It is replaced by view model results and by collect
     * toggles, and every read of it is null-safe.
     */
    private var topicModel: TopicPageModel? = null
    private val viewModel: TopicViewModel by viewModels()

    override fun init() {
        topicModel = arguments?.getParcelable("model")
        // The subject id is handed to the view model before the refresh listener and observers are
        // set up below.
        viewModel.subjectId = topicModel?.subjectId

        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }

        binding.flShare.throttleClick {
            goShare()
        }

        binding.blankShare.throttleClick {
            goShare()
        }

        binding.flCollectRoot.onClick {
            goCollect()
        }
        binding.blankCollect.onClick {
            goCollect()
        }

        binding.customBottomView.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.customBottomView.adapter = mAdapter
        binding.customBottomView.divider {
            orientation = DividerOrientation.GRID
            setDivider(7, true)
        }
        // Only ChildSubject items open details. Any other item type, or a null item, falls through
        // the safe cast and the click is ignored.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItemOrNull(position) as? TopicPageModel.ChildSubject)?.let {
                startDetails(
                    context = requireContext(),
                    jumpType = "2",
                    jumpContentType = "15",
                    jumpId = it.subjectId,
                    jumpTitle = it.title,
                    columnId = it.subjectId,
                    batchCode = it.batchCode
                )
            }
        }

        // topic模式 scrollView滑动渐变
        binding.customTopView.postDelayed({
            // The fade distance is the header height minus the title bar height. It is read after
            // a 50 ms delay because measured heights are not known until layout has run.
            topHeight =
                binding.customTopView.measuredHeight.toFloat() - binding.customTitleBar.measuredHeight
        }, 50)
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val ratio = (scrollY / topHeight).run {
                if (this > 1) 1f else this
            }.run {
                if (this < 0) 0f else this
            }
            binding.topTitle.alpha = ratio
            binding.customTitleBar
                .setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, ratio))
            mRatio = ratio
            // Past the halfway point the title bar switches to its light style, matching the white
            // background that is now mostly opaque.
            if (ratio > 0.5) {
                showTitleBarLightCompat(null)
            } else {
                showTitleBarTransparentCompat(null)
            }
            // From 0.9 up, the blank buttons replace the overlay buttons. INVISIBLE is used so
            // each set keeps its layout space while hidden.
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

            // collectImage sets only the icon of the set chosen by the current ratio, so it runs
            // on every scroll to keep that icon up to date.
            collectImage()
        })
        // This first render uses the model from the arguments, before the view model has published
        // anything.
        setData()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        // A result replaces the whole model, including isCollected, and then re-renders the page.
        viewModel.result.observe(viewLifecycleOwner) {
            topicModel = it
            setData()
        }

        // Both the refresh indicator and the load-more indicator are stopped, whichever of them is
        // running.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Null model fields are passed to shareContent and ShareModel as they are. The value 15 is the
     * same content type used for collecting.
     */
    private fun goShare() {
        shareContent(
            requireContext(),
            contentId = topicModel?.subjectId,
            contentType = 15,
            shareData = ShareModel(
                shareUrl = topicModel?.shareUrl,
                shareImageUrl = topicModel?.shareImageUrl,
                shareDescription = topicModel?.shareDescription,
                shareTitle = topicModel?.shareTitle
            )
        )
    }

    /**
     * topHeight stays 0 until the delayed measurement runs, and mRatio holds the latest clamped
     * ratio from the scroll listener.
     */
    private var topHeight = 0f
    private var mRatio = 0f
    private fun collectImage() {
        // Above 0.9 the white-background blankCollect icon is updated; otherwise the overlay
        // collect icon is. The icon that is not chosen keeps its previous image.
        if (mRatio > 0.9) {
            if (topicModel?.isCollected == true) {
                // 收藏 白底黑色oran
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                // 收藏 白底黑色
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (topicModel?.isCollected == true) {
                // 收藏 黑底orange
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                // 收藏 黑底白色
                binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
            }
        }
    }

    private fun goCollect() {
        requireContext().withLogin {
            // A missing model sends empty strings for the id and name. isCollect passes the
            // current state, and the callback receives the new state.
            CollectHelper().withParams(
                contentId = topicModel?.subjectId ?: "",
                sourceName = topicModel?.shareTitle ?: "",
                contentType = 15
            ).commit(
                context = requireContext(),
                lifecycleOwner = this,
                isCollect = topicModel?.isCollected ?: false,
            ) {
                // A copy of the model is stored with the new flag, and the icon is refreshed to
                // match it.
                topicModel = topicModel?.copy(isCollected = it)
                collectImage()
            }
        }
    }


    private fun setData() {
        // The collect button is hidden for child subjects and shown in every other case, including
        // when the model is null.
        binding.flCollectRoot
            .visibility = if (topicModel?.isChildSubject() == true) View.GONE else View.VISIBLE
        collectImage()

        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title

        // 加粗
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivTop.loadImage(
            imgUrl = topicModel?.image,
            placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_subject_bg,
        )

        mAdapter.setList(topicModel?.childSubjectList)
        // The empty state is checked again after every render, so it follows the list just set.
        showEmpty()
    }

    /**
     * 空内容
     */
    private fun showEmpty() {
        // A list that is null or empty shows the empty state; otherwise the state layout is
        // removed so the grid shows.
        if (topicModel?.childSubjectList.isNullOrEmpty()) {
            binding.stateLayoutList.visibility = View.VISIBLE
            binding.stateLayoutList.showEmpty()
        } else {
            binding.stateLayoutList.visibility = View.GONE
            binding.stateLayoutList.showContent()
        }
    }
}

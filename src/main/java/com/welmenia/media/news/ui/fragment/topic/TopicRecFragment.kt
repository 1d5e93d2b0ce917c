/*
 * Shows a topic page from the TopicPageModel passed in through create. It builds one
 * TopicListFragment per child subject and hosts them in a ViewPager2, which is driven by a tab
 * strip and a horizontal child-subject list. Pull-to-refresh reaches the page at the pager's
 * current item, and each page ends the shared refresh through its finish action. The sticky layout
 * reports a scroll ratio that fades the title bar, swaps between two sets of back/share/collect
 * buttons and is kept in mRatio. collectImage reads that ratio to choose which collect icon to
 * redraw.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicRecBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildScrollAdapter
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.widget.stickyLayout.OnScrollListener

/**
 * 专题推荐样式
 */
class TopicRecFragment : BaseFragment(R.layout.news_fragment_topic_rec) {
    private val binding: NewsFragmentTopicRecBinding by viewBinding()
    /**
     * Replaced with a copy, never mutated in place, after a collect request returns, so later
     * reads see the new isCollected.
     */
    private var topicModel: TopicPageModel? = null
    private val childAdapter by lazy { TopicChildScrollAdapter() }
    /**
     * Filled in child-subject order, so an index here matches both the pager position and the
     * child adapter position.
     */
    private val fragments = arrayListOf<TopicListFragment>()

    override fun init() {
        // Without the argument the model stays null, the empty state shows and every child-driven
        // view gets zero items.
        topicModel = arguments?.getParcelable(KEY_MODEL)
        if (topicModel?.childSubjectList.isNullOrEmpty()) {
            binding.stateLayout.isVisible = true
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.isVisible = false
            binding.stateLayout.showContent()
        }
        // 默认选中第一个
        topicModel?.childSubjectList?.getOrNull(0)?.isSelected = true
        topicModel?.childSubjectList?.forEach {
            val fragment = TopicListFragment.create(it.subjectId)
            // Lets each list page end the shared pull-to-refresh once its own load completes.
            fragment.finishAction {
                binding.refreshLayout.finishRefresh()
            }
            fragments.add(fragment)
        }
        showTitleBarTransparentCompat(binding.customTitleBar)
        // The collect button hides only for a child subject; a null model leaves it visible.
        binding.flCollectRoot.isGone = topicModel?.isChildSubject() ?: false
        // mRatio is still 0 here, so this sets the white or orange icon on the collect view, not
        // the blank one.
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivTop.loadImage(topicModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
        // 返回
        binding.back.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        // 分享
        binding.share.throttleClick {
            share()
        }
        binding.blankShare.throttleClick {
            share()
        }
        // 收藏
        binding.flCollectRoot.onClick {
            goCollect()
        }
        binding.blankCollect.onClick {
            goCollect()
        }
        // viewpager2
        binding.customBottomView.apply {
            // With four children the limit is 3, which keeps every page alive; with zero or one it
            // stays default. The !! is only reached after the null-or-empty check fails.
            offscreenPageLimit = if (topicModel?.childSubjectList.isNullOrEmpty() || topicModel?.childSubjectList!!.size <= 1) {
                ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            } else {
                topicModel?.childSubjectList!!.size - 1
            }
            // Swiping is off, so pages change only through the tab strip or the child list.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@TopicRecFragment) {
                override fun getItemCount(): Int = topicModel?.childSubjectList?.size ?: 0
                override fun createFragment(position: Int): Fragment {
                    // Hands back the prebuilt instance so the finishAction wiring and later
                    // refreshList calls reach the page actually shown.
                    return fragments[position]
                }
            }
        }
        // tab
        binding.tab.isVisible = topicModel?.childSubjectList?.isEmpty() ?: false
        if (topicModel?.childSubjectList.isNullOrEmpty().not()) {
            // Null titles become empty strings, mapped in the same order as fragments.
            binding.tab.setViewPager(binding.customBottomView, topicModel?.childSubjectList?.map { it.title ?: "" }?.toTypedArray())
        }
        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            // getOrNull covers an empty fragments list; in that case the spinner is stopped after
            // a 200 ms delay, since no page would ever finish it.
            val fragment = fragments.getOrNull(binding.customBottomView.currentItem)
            if (fragment != null) {
                fragment.refreshList()
            } else {
                runOnUIThread(200) { binding.refreshLayout.finishRefresh() }
            }
        }
        binding.rec.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rec.adapter = childAdapter
        binding.rec.divider {
            setDivider(7, true)
            setEndVisible(true)
        }
        childAdapter.setList(topicModel?.childSubjectList)
        childAdapter.setOnItemClickListener { _, _, position ->
            childAdapter.getItemOrNull(position)
            // Points the tab strip at the clicked index, then marks only that child as selected
            // and redraws every row.
            binding.tab.currentTab = position
            topicModel?.childSubjectList?.forEachIndexed { index, childSubject ->
                childSubject.isSelected = index == position
            }
            childAdapter.notifyItemRangeChanged(0, topicModel?.childSubjectList?.size ?: 0)
        }
        binding.stickyLayout.isImmersion = true
        binding.stickyLayout.setTitleBarView(binding.customTitleBar)
        binding.stickyLayout.setScrollListener(object : OnScrollListener {
            override fun onScroll(moveRatio: Float) {
                // The ratio feeds both the title alpha and the bar's white alpha, so at 0.5 the
                // title is half faded in over a half-opaque white bar.
                binding.topTitle.alpha = moveRatio
                binding.customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, moveRatio))
                mRatio = moveRatio
                // Above 0.5 the status bar switches to the light style to suit the whitening bar.
                val over = moveRatio > 0.5
                if (over) {
                    showTitleBarLightCompat(null)
                } else {
                    showTitleBarTransparentCompat(null)
                }
                val done = moveRatio >= 0.9
                // From 0.9 up the blank buttons take over; isInvisible keeps the hidden set's
                // layout space, so nothing shifts during the swap.
                if (done) {
                    binding.blankShare.isVisible = true
                    binding.blankBack.isVisible = true
                    binding.blankCollect.isVisible = true
                    binding.flShare.isInvisible = true
                    binding.flBack.isInvisible = true
                    binding.flCollect.isInvisible = true
                } else {
                    binding.flShare.isVisible = true
                    binding.flBack.isVisible = true
                    binding.flCollect.isVisible = true
                    binding.blankShare.isInvisible = true
                    binding.blankBack.isInvisible = true
                    binding.blankCollect.isInvisible = true
                }
                // Rerun on each scroll so the icon follows whichever collect button is currently
                // showing.
                collectImage()
            }
        })
    }

    /**
     * Last ratio reported by the sticky layout; stays 0 until the first scroll.
     */
    private var mRatio = 0f
    /**
     * Above 0.9 it sets blankCollect to orange or black, otherwise it sets collect to orange or
     * white. Only one view changes per call, so the other keeps its previous icon.
     */
    private fun collectImage() {
        val collected = topicModel?.isCollected ?: false
        if (mRatio > 0.9) {
            if (collected) {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
            } else {
                binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
            }
        } else {
            if (collected) {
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
        // Runs only through withLogin. The current isCollected is passed to commit, and the
        // callback's result becomes the new isCollected before the icon is redrawn.
        withLogin(requireContext()) {
            // A missing id or share title is sent as an empty string.
            CollectHelper().withParams(topicModel?.subjectId ?: "", topicModel?.shareTitle ?: "", TYPE_TOPIC)
                .commit(requireContext(), this@TopicRecFragment, topicModel?.isCollected ?: false) { success ->
                    topicModel = topicModel?.copy(isCollected = success)
                    collectImage()
                }
        }
    }

    /**
     * 分享
     */
    private fun share() {
        // Any of the share fields may be null; shareContent receives them as they are, along with
        // TYPE_TOPIC.
        shareContent(
            requireContext(),
            topicModel?.subjectId,
            TYPE_TOPIC,
            ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription
            )
        )
    }

    companion object {
        private const val KEY_MODEL = "model"
        /**
         * The same type value tags both the collect request and the share call.
         */
        private const val TYPE_TOPIC = 15

        /**
         * Stores the model under KEY_MODEL, the key init reads back.
         */
        fun create(model: TopicPageModel) = TopicRecFragment().apply {
            arguments = bundleOf(KEY_MODEL to model)
        }
    }
}

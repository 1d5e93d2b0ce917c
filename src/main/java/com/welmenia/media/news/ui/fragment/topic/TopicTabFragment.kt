/*
 * Builds a topic detail screen from a TopicPageModel passed in the arguments, with a header image
 * and title, a tab strip holding one TopicListFragment page per child subject, and back, share and
 * collect buttons. init reads the model, creates the pages and wires them to the pager and to
 * pull-to-refresh. Each page reports back through finishAction so the refresh spinner stops. A
 * scroll listener on the sticky layout reports a ratio from 0 to 1 that fades in a white title bar
 * and swaps between two sets of header buttons. The listener and goCollect update mRatio and
 * topicModel, and collectImage reads both to choose which collect icon to set.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.welmenia.media.extensions.viewBinding
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicTabBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.widget.stickyLayout.OnScrollListener
import com.welmenia.media.theme.SkinTheme
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TopicTabFragment : BaseFragment(R.layout.news_fragment_topic_tab) {
    companion object {
        /**
         * Stores the model under the key "model", which init reads back with getParcelable.
         */
        fun create(model: TopicPageModel): TopicTabFragment {
            val fragment = TopicTabFragment()
            fragment.arguments = bundleOf("model" to model)
            return fragment
        }
    }

    private val binding: NewsFragmentTopicTabBinding by viewBinding()
    /**
     * Null when no model argument was given; every use goes through safe calls, so the screen then
     * shows the empty state and blank titles.
     */
    var topicModel: TopicPageModel? = null

    /**
     * Last ratio reported by the scroll listener, 0 until the first scroll; collectImage reads it
     * to pick which collect button gets the icon.
     */
    var mRatio:Float = 0f

    /**
     * Pages in childSubjectList order, so the pager's current index also indexes this list in
     * onRefresh.
     */
    private val fragments = ArrayList<TopicListFragment>()

    override fun init() {
        topicModel = arguments?.getParcelable("model")
        // A null list and an empty list both show the empty state; otherwise the state layout is
        // hidden.
        if (topicModel?.childSubjectList.isNullOrEmpty()) {
            binding.stateLayout.apply {
                visibility = View.VISIBLE
                showEmpty()
            }
        } else {
            binding.stateLayout.apply {
                visibility = View.GONE
                showContent()
            }
        }
        topicModel?.childSubjectList?.forEach {
            val fragment = TopicListFragment.create(it.subjectId)
            // The page calls this when its load ends, which stops the shared pull-to-refresh
            // indicator.
            fragment.finishAction { binding.refreshLayout.finishRefresh() }
            fragments.add(fragment)
        }
        showTitleBarTransparentCompat(binding.customTitleBar)
        binding.flCollectRoot.isVisible = (topicModel?.isChildSubject() != true)
        // Before any scroll mRatio is 0, so this sets the icon on the header collect button.
        collectImage()
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.topTitle.setTypeface(binding.topTitle.typeface, Typeface.BOLD)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivTop.loadImage(
            topicModel?.image, placeholderId = R.mipmap.pic_placeholder_16_9,
            errorId = R.mipmap.pic_subject_bg
        )
        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.blankBack.onClick {
            requireActivity().finish()
        }
        // Both share buttons send the same content; the scroll listener keeps only one of the two
        // sets visible at a time.
        binding.flShare.throttleClick {
            shareContent(
                requireContext(), topicModel?.subjectId, 15,
                ShareModel(
                    topicModel?.shareUrl,
                    topicModel?.shareTitle,
                    topicModel?.shareImageUrl,
                    topicModel?.shareDescription
                )
            )
        }
        binding.blankShare.throttleClick {
            shareContent(
                requireContext(), topicModel?.subjectId, 15,
                ShareModel(
                    topicModel?.shareUrl,
                    topicModel?.shareTitle,
                    topicModel?.shareImageUrl,
                    topicModel?.shareDescription
                )
            )
        }

        binding.flCollectRoot.onClick {
           goCollect()
        }
        binding.blankCollect.onClick {
            goCollect()
        }
        //顶部条的基础颜色
        binding.customSticky.setIndicatorColor(SkinTheme.colorPrimary())
        binding.customSticky.setTextSelectColor(SkinTheme.colorPrimary())
        val pageList = topicModel?.childSubjectList
        // Keeps every other page in memory, e.g. 4 pages give a limit of 3; a null list or one
        // with 0 or 1 page gives -1.
        binding.customBottomView.offscreenPageLimit =
            if (pageList != null && pageList.size > 1) pageList.size - 1 else -1
        // A null list gives false here, so the strip stays visible while arrays stays null; an
        // empty list hides the strip and passes one empty title.
        val emptyList = pageList?.isEmpty() == true
        binding.customSticky.isVisible = !emptyList
        val arrays = if (emptyList) arrayOf("") else pageList?.map { it.title ?: "" }?.toTypedArray()
        binding.customSticky.setViewPager(
            binding.customBottomView,
            arrays,
            requireActivity(),
            fragments,
        )
        // Each tab title is cut to one line of at most 8 ems, ending in an ellipsis.
        pageList?.forEachIndexed { index, item ->
            val titleView = binding.customSticky.getTitleView(index)
            titleView.maxLines = 1
            titleView.maxEms = 8
            titleView.ellipsize = TextUtils.TruncateAt.END
        }
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // getOrNull returns null when there are no pages or the index is out of range.
                val fragment = fragments.getOrNull(binding.customBottomView.currentItem)
                if (fragment == null) {
                    // With no page to reload, no finishAction will arrive, so the spinner is
                    // stopped after 200 ms.
                    runOnUIThread(200L) {
                        binding.refreshLayout.finishRefresh()
                    }
                } else {
                    fragment.refreshList()
                }

            }
        })

        binding.stickyTab.apply {
            setImmersion(true)
            setTitleBarView(binding.customTitleBar)
            setScrollListener(object : OnScrollListener {
                override fun onScroll(moveRatio: Float) {
                    // The title and the white bar fade in together, e.g. 0.5 gives a half-opaque
                    // bar.
                    binding.topTitle.alpha = moveRatio
                    binding.customTitleBar.setBackgroundColor(
                        ColorUtils.setAlphaComponent(
                            Color.WHITE, moveRatio
                        )
                    )
                    mRatio = moveRatio
                    // Above 0.5 the light title bar style is used, otherwise the transparent one.
                    if (moveRatio > 0.5) {
                        showTitleBarLightCompat(null)
                    } else {
                        showTitleBarTransparentCompat(null)
                    }
                    // From 0.9 on, the blank buttons replace the header buttons; INVISIBLE keeps
                    // the hidden set's layout space.
                    if (moveRatio >= 0.9) {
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
                    // Refreshes the collect icon for the button set now in use.
                    collectImage()
                }
            })
        }
    }

    fun collectImage() {
        // A null model counts as not collected.
        val collected = topicModel?.isCollected == true

        // Above 0.9 the blank collect button is updated, with a dark icon when not collected;
        // otherwise the header collect button gets a white one.
        if (mRatio  > 0.9) {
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

    private fun goCollect() {
        // The collect request runs only inside withLogin's block; a missing subjectId or title is
        // sent as an empty string, together with the current collected state.
        withLogin(requireContext()) {
            CollectHelper()
                .withParams(
                    topicModel?.subjectId ?: "",
                    topicModel?.shareTitle ?: "",
                    15
                )
                .commit(
                    requireContext(), this@TopicTabFragment,
                    topicModel?.isCollected ?: false
                ) {
                    // The state returned by the callback goes into a copy of the model, and the
                    // icon is then redrawn to match it.
                    topicModel = topicModel?.copy(isCollected = it)
                    collectImage()
                }
        }
    }
}

/*
 * Shows a topic page with a header image and a collapsing title bar over a paginated list of
 * records loaded by TopicViewModel. init reads the TopicPageModel from the arguments, connects
 * refresh and load-more to the view model and observes its LiveData. A result for page 1 replaces
 * the list and rebinds the title, header, share and collect controls, while later pages append.
 * RefreshLayoutMediator reports whether the header is stretched; that flag switches between two
 * sets of toolbar buttons and tells collectImage which collect icon to update.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabBinding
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

class TopicNoTabFragment : BaseFragment(R.layout.news_fragment_topic_no_tab) {
  private val binding by viewBinding<NewsFragmentTopicNoTabBinding>()
  /**
   * Starts as the argument model, then is replaced by each page-1 result and by a copy after each
   * collect call; share and goCollect read whatever value is current.
   */
  var topicModel: TopicPageModel? = null
  private lateinit var mAdapter: TopicAdapter
  /**
   * Last value reported by topicStretching; collectImage uses it to choose between blankCollect
   * and collect.
   */
  private var stretch = false

  private val viewModel by viewModels<TopicViewModel>()

  companion object {
    // Stores the model under the "model" key, which init reads back with getParcelable.
    fun create(model: TopicPageModel) = TopicNoTabFragment()
      .apply {
        arguments = bundleOf("model" to model)
      }
  }

  override fun init() {
    topicModel = arguments?.getParcelable("model")
    initView()
    binding.toolbar.setSystemPadding()
    binding.titleView.setTypeface(binding.titleView.typeface, Typeface.BOLD)

    binding.titleBarView.setTypeface(binding.titleBarView.typeface, Typeface.BOLD)

    binding.flBack.onClick { requireActivity().finish() }
    binding.ivBack.onClick { requireActivity().finish() }

    binding.refreshLayout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
    binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
    binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

    mAdapter = TopicAdapter(topicModel?.subjectId).also { binding.recyclerView.adapter = it }

    // Set before the stateLayout callback below can call refresh, so the first request carries the
    // subject id.
    viewModel.subjectId = topicModel?.subjectId

    binding.stateLayout.firstAndRetry {
      viewModel.refresh()
    }


    // Empty and error states force the transparent title bar.
    viewModel.emptyLiveData.observe(viewLifecycleOwner) {
      binding.stateLayout.showEmpty()
      showTitleBarTransparentCompat(null, true)
    }
    viewModel.errorLiveData.observe(viewLifecycleOwner) {
      binding.stateLayout.showError()
      showTitleBarTransparentCompat(null, true)
    }

    viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
      binding.refreshLayout.finishRefresh()
      binding.refreshLayout.finishLoadMore()
    }

    viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
      // A false value is ignored, so load-more stays enabled.
      if (it) {
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
      }
    }
    viewModel.result.observe(viewLifecycleOwner) {
      binding.stateLayout.showContent()
      // A result with no page info counts as page 1, so it replaces the list instead of appending.
      val page = it.contentPageList?.current ?: 1
      if (page == 1) {
        topicModel = it
        binding.titleView.text = it.title
        binding.titleBarView.text = it.title
        // Runs after the title text is set, because the margin is computed from the collapse
        // view's current height.
        setTopMargin()
        if (!it.image.isNullOrEmpty()) {
          binding.ivHeader.loadImage(
            it.image,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
          )
        } else {
          binding.ivHeader.loadImage(R.mipmap.pic_subject_bg)
        }

        // Listeners are reassigned on every page-1 result, and each new one replaces the one set
        // before.
        binding.flShare.throttleClick {
          share()
        }

        binding.ivShare.throttleClick {
          share()
        }
        // Collecting is hidden for child subjects.
        binding.flCollectRoot.visibility = if (topicModel?.isChildSubject() == true) {
          View.GONE
        } else {
          View.VISIBLE
        }

        collectImage()

        binding.flCollectRoot.onClick { goCollect() }
        binding.blankCollect.onClick { goCollect() }
        mAdapter.setList(it.contentPageList?.records?.toMutableList() ?: mutableListOf<TopicPageModel.Record>())
      } else {
        mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: mutableListOf<TopicPageModel.Record>())
      }
    }

    mAdapter.setOnItemClickListener { _, _, position ->
      val item = mAdapter.getItemOrNull(position) as? TopicPageModel.Record ?: return@setOnItemClickListener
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

  private fun initView() {
    showTitleBarTransparentCompat(null)
    coordinateEvent()
  }

  private fun setTopMargin() {
    runOnUIThread {
      binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Places the bottom of the collapse view at the bottom of a 16:9 header. For example,
        // width 1080 gives 1080 * 9 / 16 = 607 in integer division, and a height of 120 gives a
        // margin of 487.
        topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - binding.collapse.height
      }
    }
  }

  /**
   * When stretched, only blankCollect changes (orange or dark); otherwise only collect changes
   * (orange or white). A null model counts as not collected.
   */
  fun collectImage() {
    if (stretch) {
      if (topicModel?.isCollected ?: false) {
        binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
      } else {
        binding.blankCollect.setImageResource(R.mipmap.icon_interflow_cllection_black_deep)
      }
    } else {
      if (topicModel?.isCollected ?: false) {
        binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_orange_sel)
      } else {
        binding.collect.setImageResource(R.mipmap.icon_interflow_cllection_white)
      }
    }
  }

  /**
   * Requires login first. The current collected state is passed to commit, and the callback's new
   * state is copied into topicModel before the icon is redrawn. A null subject id is sent as an
   * empty string.
   */
  fun goCollect() {
    requireContext().withLogin {
      CollectHelper().withParams(
        contentId = topicModel?.subjectId ?: "",
        sourceName = topicModel?.shareTitle ?: "",
        contentType = 15
      ).commit(requireContext(), this@TopicNoTabFragment, topicModel?.isCollected ?: false) {
        topicModel = topicModel?.copy(isCollected = it)
        collectImage()
      }
    }
  }

  private fun coordinateEvent() {
    binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      // Uses the full header height because the collapse view has not been measured yet;
      // setTopMargin later subtracts its height.
      topMargin = ScreenUtils.getScreenWidth() * 9 / 16
    }
    RefreshLayoutMediator(
      binding.refreshLayout,
      binding.scrollView,
      binding.ivHeader,
      binding.toolbar,
      binding.buttonBarLayout
    ).topicStretching(true) {
        // Stretched shows the iv buttons and blankCollect and hides the fl buttons; collapsed does
        // the opposite. collectImage then updates the icon on whichever collect button is now
        // visible.
        stretch = it
        if (it) {
          showTitleBarTransparentCompat(null, true)
          binding.ivBack.visibility = View.VISIBLE
          binding.ivShare.visibility = View.VISIBLE
          binding.blankCollect.visibility = View.VISIBLE

          binding.flShare.visibility = View.INVISIBLE
          binding.flBack.visibility = View.INVISIBLE
          binding.flCollect.visibility = View.INVISIBLE
        } else {
          showTitleBarTransparentCompat(null)
          binding.ivBack.visibility = View.INVISIBLE
          binding.ivShare.visibility = View.INVISIBLE
          binding.blankCollect.visibility = View.INVISIBLE

          binding.flShare.visibility = View.VISIBLE
          binding.flBack.visibility = View.VISIBLE
          binding.flCollect.visibility = View.VISIBLE
        }
        collectImage()
      }

    // The button bar starts fully transparent and the toolbar starts with no background.
    binding.buttonBarLayout.alpha = 0f
    binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
  }

  fun share() {
    // Null share fields from topicModel are passed through unchanged; 15 matches the contentType
    // used when collecting.
    shareContent(
      requireActivity(),
      topicModel?.subjectId,
      15,
      ShareModel(
        shareUrl = topicModel?.shareUrl,
        shareTitle = topicModel?.shareTitle,
        shareImageUrl = topicModel?.shareImageUrl,
        shareDescription = topicModel?.shareDescription
      )
    )
  }
}

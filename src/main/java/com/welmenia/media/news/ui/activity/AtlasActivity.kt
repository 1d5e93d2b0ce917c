package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityAtlasBinding
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.news.ui.adapter.AtlasAdapter
import com.welmenia.media.news.viewmodels.AtlasViewModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class AtlasActivity : BaseActivity(R.layout.news_activity_atlas) {

    private val binding by viewBinding<NewsActivityAtlasBinding>()
    private val viewModel by viewModels<AtlasViewModel>()

    /**
     * 图集ID
     */
    @JvmField
    var jumpId: String? = null

    /**
     * 图集主标题
     */
    private var mTitle: String? = null


    private val mAdapter by lazy { AtlasAdapter() }
    /**
     * Held in a lazy field so that the same instance registered in onCreate can be unregistered in
     * onDestroy.
     */
    private val mPagerCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPageSelected(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)

        (binding.viewer.getChildAt(0) as? RecyclerView)?.apply {
            // ViewPager2's first child is its internal RecyclerView. Turning off clipping lets
            // pages draw past their bounds, and a null item animator stops change animations when
            // setList replaces the images.
            clipChildren = false
            itemAnimator = null
        }
        binding.apply {
            viewer.apply {
                registerOnPageChangeCallback(mPagerCallback)
                // Keeps one page on each side of the current one created.
                offscreenPageLimit = 1
                isUserInputEnabled = true
                adapter = mAdapter
            }
            // In the shown code, this refresh hook is the only place that requests the detail.
            // showLoading sets the initial state until one of the three LiveData observers below
            // switches it.
            stateLayout.onRefresh {
                viewModel.getImageSetDetail()
            }.showLoading()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Every emitted result replaces the whole image list and resets the pager to the first
        // image.
        viewModel.result.observe(this) { item ->

            binding.stateLayout.showContent()

            //阅读积分
            IntegralManager(lifecycle, time = Configuration.getInstance().getStayTime()).addIntegralReadNews(jumpId)

            mAdapter.setList(item.imageList ?: emptyList())
            mTitle = item.title
            binding.apply {
                viewer.setCurrentItem(0, true)
                // setCurrentItem to the page already shown does not fire onPageSelected, so the
                // indicator is drawn directly for position 0.
                setPageSelected(0)
            }

            // 初始化评论,分享
            initInteractModule(item)

            //阅读数
            lifecycleScope.launch {
                // Throws if jumpId is still null when a result arrives.
                viewModel.addReadCount(jumpId!!, 30)
            }
            // 版权声明
            copyright(item)
        }
    }

    /**
     * Shared by the page callback and the result observer. Looks up the image at the given
     * position and redraws the indicator, title and description.
     */
    internal fun setPageSelected(selectedPosition: Int) {
        buildIndicator(selectedPosition, mAdapter.getItem(selectedPosition))
    }

    private fun buildIndicator(selected: Int, item: AtlasDetailModel.ImageModel) {
        // SpanUtils applies setFontSize to the last appended span. On the third of five images,
        // "3" keeps the default size and "/5" is 14dp.
        val builder = SpanUtils()
            .append("${selected + 1}")
            .append("/${mAdapter.itemCount}").setFontSize(14, true)
        binding.atlasIndicator.text = builder.create()
        binding.atlasTitle.text = mTitle

        binding.atlasMessage.setContent(item.description)
    }

    /**
     * 初始化评论，点赞分享
     */
    private fun initInteractModule(item: AtlasDetailModel) {
        // The catch drops any error from the status flow, so on failure the bottom bar is never
        // configured.
        lifecycleScope.launch {
            DefaultApi.getInteractionStatus(jumpId!!)
                .catch {  }
                .collectLatest {
                    // Each emission carries counts plus the user's like/collect status.
                    val (statistics, status) = it
                    val helper =
                        BottomToolViewHelper(this@AtlasActivity, jumpId, item.title, 30)
                    binding.rlBottom.apply {
                        setBottomToolViewHelper(helper)
                        setViewStatus(
                            status.isLike(),
                            statistics.likeCount,
                            item.isCanLike(),
                            statistics.commentCount,
                            item.isComment,
                            status.isCollect()
                        )

                        // Besides the null first handler, the two lambdas open the comment dialog
                        // and share a poster built from the item's share fields and big image URL.
                        initClickEvent(null, {
                            BottomCommentDialog.showComment(this@AtlasActivity,
                                jumpId,
                                item.title ?: "",
                                item.isComment,
                                item.isCanLike(),
                                30)
                        }, {
                            shareContentPoster(this@AtlasActivity,
                                jumpId,
                                30,
                                ShareModel(item.shareUrl,
                                    item.shareTitle,
                                    item.shareImageUrl,
                                    item.shareDescription,
                                    null,
                                    item.getBigImageUrl()),
                                false)
                        })
                    }

                    binding.tvReadCount.apply {
                        // Media-group items use their own configuration switch for showing the
                        // read count; other items use the general one.
                        visibility = if (item.isMediaGroup()) {
                            if (Configuration.getInstance().groupReadDataShow()) View.VISIBLE else View.GONE
                        } else {
                            if (Configuration.getInstance().readDataShow()) View.VISIBLE else View.GONE
                        }
                        setReadIcon(statistics.viewCount.toString())
                    }
                }
        }

    }

    // 版权声明
    private fun copyright(item: AtlasDetailModel) {
        val title: String
        val content: String?
        if (item.isMediaGroup()) {
            title = R.string.txt_responsibility.toText()
            content = Configuration.getInstance().getDisclaimer()
        } else {
            title = R.string.str_copyright_notice.toText()
            content = item.copyrightNotice ?: Configuration.getInstance().getCopyrightNotice()
        }
        // A null or empty content leaves the view untouched, so no click handler is attached.
        if (content?.isNotEmpty() == true) {
            binding.tvResponsibility.apply {
                text = title
                visibility = View.VISIBLE
                throttleClick {
                    ResponsibilityDialog.show(this@AtlasActivity, content, title)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback registered in onCreate so the pager holds no reference to this
        // activity.
        binding.viewer.unregisterOnPageChangeCallback(mPagerCallback)
    }
}

/*
 * Shows a picture-and-text live detail screen. It asks LiveDetailViewModel for the live's detail
 * by mJumpId and switches a state layout between loading, error, empty and content views. When a
 * detail model arrives, it builds the pager with three titled tabs and picks the first tab from
 * defaultPage. It also wires the title-bar popup and the bottom bar's collect, share and comment
 * actions. Collect state is held in isCollected, and pause and resume post socket close and open
 * events carrying mJumpId.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityGraphicLivingDetailBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.viewmodels.LiveDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.LivePopup
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.launch

/**
 * 图文直播
 */
@DetailsWhitelist
@PageWhitelist
class GraphicLivingDetailActivity : BaseActivity(R.layout.news_activity_graphic_living_detail) {

    // Binds to the content view already set from the layout passed to the constructor
    private val binding: NewsActivityGraphicLivingDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        // getChildAt(0) relies on the inflated layout being the first child of the content frame;
        // NONE skips locking, so the binding must only be read on the main thread.
        NewsActivityGraphicLivingDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel: LiveDetailViewModel by viewModels()
    /**
     * Exposed as a plain public field with no getter or setter; this class never assigns it, so it
     * stays null unless something outside sets it.
     */
    @JvmField
    var mJumpId: String? = null
    /**
     * Starts false and is overwritten only by the first callback of updateCollectStatus, so each
     * request sends the state as it was before the tap.
     */
    private var isCollected = false
    /**
     * Resolved when the activity is constructed; the order matches the tab indices 0, 1 and 2 used
     * by switchTabByDefault.
     */
    private val titles = arrayOf(
        toText(R.string.news_str_living_detail_room),
        toText(R.string.news_str_living_detail_chat_room),
        toText(R.string.news_str_living_detail_more_live)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // The refresh handler is the only place here that calls liveDetailInfo, and it reuses
        // mJumpId; the loading view is shown before any observer is attached.
        binding.stateLayout
            .onRefresh { viewModel.liveDetailInfo(mJumpId) }
            .showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        // Every detail emission switches to content and rebuilds the image, pager, tabs and bottom
        // bar from that model.
        viewModel.liveDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            binding.topImage.loadImage(it.picWordTopImage)
            binding.viewPager2.adapter = GraphicLivingPagerAdapter(this, it)
            binding.viewPager2.registerOnPageChangeCallback(GraphicLivingPageChangeCallback(this))
            binding.tabLayout.setViewPager(binding.viewPager2, titles)
            binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            switchTabByDefault(it.defaultPage)

            // 底部按钮 评论 IntegralManager
            initViews(it)
        }
    }

    /**
     * Maps defaultPage to a starting tab: 2 goes to tab 1 (chat room) with the bottom bar shown,
     * and 3 goes to tab 2 with it hidden. Null, 1 or any other value goes to tab 0, also hidden.
     */
    private fun switchTabByDefault(index: Int?) {
        when (index) {
            2 -> {
                binding.tabLayout.setInitCurrentTab(1)
                binding.bottomRoot.isVisible = true
            }
            3 -> {
                binding.tabLayout.setInitCurrentTab(2)
                binding.bottomRoot.isVisible = false
            }
            else -> {
                // 默认跳到第一个tab
                binding.tabLayout.setInitCurrentTab(0)
                binding.bottomRoot.isVisible = false
            }
        }
    }

    private fun initViews(model: LiveDetailModel) {
        setTitleCompat(binding.titleBar, title = model.title)
        // Opens a LivePopup anchored to the right title view, shifted by 10dp with no dimmed
        // background. It is destroyed on dismiss, so each tap builds a new one.
        binding.titleBar.setOnRightListener {
            XPopup.Builder(this)
                .atView(binding.titleBar.rightView)
                .offsetX(10F.dp2px().toInt())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(LivePopup(this, model.id, model.title, LivePopupCallback(this, model)))
                .show()
        }
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity's lifecycle
        // ends.
        lifecycleScope.launch {
            initViewsCoroutine(model, this@GraphicLivingDetailActivity)
        }

        // Needs login first. Type 3 matches the type passed to shareContent. The first lambda
        // receives the new state, closes the wait dialog, stores the state and plays the collect
        // animation. The second shows the wait dialog, and the third only closes it.
        binding.inBottom.ivCollect.throttleClick {
            withLogin {
                lifecycleScope.launch {
                    viewModel.updateCollectStatus(model.id, 3, model.title, isCollected, {
                        DialogManager.waitDismiss()
                        isCollected = it
                        binding.inBottom.ivCollect.execute(
                            "lottie/collect_com.json",
                            isCollected,
                            R.mipmap.icon_interflow_cllection_black
                        )
                    }, {
                        DialogManager.wait(this@GraphicLivingDetailActivity)
                    }, {
                        DialogManager.waitDismiss()
                    })
                }
            }
        }
        binding.inBottom.llShare.throttleClick { callShare(model) }

        // Both the item and the global configuration must allow comments; for example, isComment
        // true with the global switch off gives false. Only the text colour changes, because the
        // click action still runs and receives the flag.
        val canComment = model.isComment && Configuration.getInstance().globalCanComment()
        binding.inBottom.comment.isCommentTextColor(canComment)
        binding.inBottom.comment.throttleClick {
            CommentClickAction(canComment, this@GraphicLivingDetailActivity, model).invoke(this)
        }

        // Each comment result adds comment points for mJumpId rather than for model.id.
        viewModel.commentLiveData.observe(this) {
            // 更新积分中心信息
            IntegralManager().addIntegralComment(mJumpId)
        }
    }

    /**
     * Packs the four share fields into a ShareModel and shares it under the model id with type 3.
     */
    internal fun callShare(model: LiveDetailModel) {
        val sModel = ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription)
        shareContent(this, model.id, 3, sModel)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the socket event for mJumpId closes whenever the screen leaves
        // the foreground, even when mJumpId is null.
        LiveEventBus.get("close_socket", String::class.java).post(mJumpId)
    }

    override fun onResume() {
        super.onResume()
        LiveEventBus.get("open_socket", String::class.java).post(mJumpId)
    }
}

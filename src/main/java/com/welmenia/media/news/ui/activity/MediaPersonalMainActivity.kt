/*
 * Shows a media account's personal home page: a header with avatar, level, follow button, counts,
 * description and share action, and a pager of list fragments, one per group. onCreate calls
 * initView, which wires the listeners; the state layout's first-and-retry hook and pull-to-refresh
 * both go through requestMediaInfo, which collects the view model's detail flow and passes each
 * model to showMainPage. The view model keeps the latest model, which the tab and page listeners
 * read to record selectedTabId. After a refresh, showMainPage uses that id to reselect the same
 * tab. App bar scrolling drives initToolbar, which fades the toolbar in and darkens its icons.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.gone
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.show
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.visible
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaPersonalMainBinding
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.ui.fragment.MediaPersonalListFragment
import com.welmenia.media.news.viewmodels.MediaPersonalViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.CoordinateStretch
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.abs

//个人主页
@PageWhitelist
@PageTypeWhitelist
class MediaPersonalMainActivity : BaseActivity(R.layout.news_activity_media_personal_main) {
    private val binding by viewBinding<NewsActivityMediaPersonalMainBinding>()

    //媒体ID
    @JvmField
    var mediaId: String? = null

    /**
     * Holds the latest detail model so the tab and page listeners can map a position to a group
     * id.
     */
    private val viewModel by viewModels<MediaPersonalViewModel>()

    /**
     * Set to false on the first pull-to-refresh, so every later render restores the selected tab
     * instead of defaulting to the first group.
     */
    private var isFirstIn = true //是否首次进入

    //选择中的TabId
    private var selectedTabId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Only sets up views and listeners; no data is loaded until the state layout calls
     * requestMediaInfo through firstAndRetry.
     */
    private fun initView() {
        binding.run {
            showTitleBarTransparentCompat(null)
            refreshLayout.run {
                CoordinateStretch(this, coordinator, ivHeader, toolbar).stretching()
            }

            ivBack.onClick { onBack() }
            toolbar.setSystemPadding()
            titleBarView.run { setTypeface(typeface, Typeface.BOLD) }
            titleView.run { setTypeface(typeface, Typeface.BOLD) }

            // The same request is used for the state layout's first load and its retry.
            stateLayout.firstAndRetry { requestMediaInfo() }

            //下拉刷新事件监听
            refreshLayout.setOnRefreshListener {
                // Cleared before the request so that showMainPage takes the tab-restore branch.
                isFirstIn = false
                requestMediaInfo()
            }

            //tab栏
            tabLayout.run {
                setIndicatorColor(SkinTheme.colorPrimary())
                setTextSelectColor(SkinTheme.colorPrimary())
            }

            //滑动渐变
            llTitleLayout.alpha = 0f
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                val offset = appBarLayout.totalScrollRange
                // verticalOffset is 0 when fully expanded and -totalScrollRange when collapsed, so
                // fraction runs from 0 to 1; e.g. range 400 and offset -100 give 0.25.
                val fraction = abs(verticalOffset).toFloat() / offset
                initToolbar(fraction)

                // Past halfway the toolbar is mostly white, so the title bar switches from the
                // transparent style to the light style.
                if (fraction > 0.5) {
                    showTitleBarLightCompat(null)
                } else {
                    showTitleBarTransparentCompat(null)
                }
            }

            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Records the tapped tab's group id for later restoration; this is the same
                    // lookup the page listener makes for swipes.
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }

                override fun onTabReselect(position: Int) {

                }
            })

            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }
            })
        }
    }

    /**
     * Interpolates the toolbar by fraction: at 0.5 the background is half-opaque white, the title
     * is half visible, and both icons are tinted midway between white and black.
     */
    private fun initToolbar(fraction: Float) {
        binding.run {
            val alphaColor = ColorUtils.setAlphaComponent(Color.WHITE, fraction)
            toolbar.setBackgroundColor(alphaColor)
            llTitleLayout.alpha = fraction

            val colorToRed = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK) as Int
            // The icons are reloaded and re-tinted on every offset change.
            val backDrawable = R.mipmap.icon_com_return_white_24.toDrawableNotNull()
            DrawableCompat.wrap(backDrawable).also {
                DrawableCompat.setTint(it, colorToRed)
                ivBack.setImageDrawable(it)
            }

            val shareDrawable = R.mipmap.icon_com_share_nav_white_24.toDrawableNotNull()
            DrawableCompat.wrap(shareDrawable).also {
                DrawableCompat.setTint(it, colorToRed)
                ivShare.setImageDrawable(it)
            }
        }
    }

    /**
     * With no mediaId the error state is shown and no request is made; flow errors also end in the
     * error state.
     */
    private fun requestMediaInfo() {
        mediaId?.let {
            lifecycleScope.launch {
                viewModel.getMediaDetail(it).catch {
                    binding.stateLayout.showError()
                }.collect {
                    // The model is stored before rendering so that tab listeners fired during
                    // setup can resolve ids against it.
                    viewModel.model = it
                    showMainPage(it)
                }
            }
        } ?: binding.stateLayout.showError()
    }

    /**
     * Renders one model and can run again on each refresh, so every view is reset from the model
     * rather than changed incrementally.
     */
    private fun showMainPage(model: MediaMainInfoModel) {
        binding.run {
            stateLayout.showContent()
            refreshLayout.finishRefresh()

            //背景图头像
            ivHeader.loadImage(model.bgImageUrl, R.mipmap.pic_rmh_bg, R.mipmap.pic_rmh_bg)
            avatar.loadImage(model.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            titleBarHeader.loadImage(model.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

            // The level badge is hidden when grade is null or empty; otherwise it shows "Lv" plus
            // the grade on a light primary-colored background.
            if (model.grade.isNullOrEmpty()) {
                tvGrade.gone()
            } else {
                tvGrade.show()
                tvGrade.text = "Lv${model.grade}"
                tvGrade.setTextColor(SkinTheme.colorPrimary())
                tvGrade.drawableBackground(SkinTheme.colorPrimary(), 0.08f, CornersRadius(3f))
            }

            //是否已关注
            FollowHelper(tvFollow, model.isFans).withId(model.id)
                .observeStatusChange(this@MediaPersonalMainActivity) {
                    // Both callbacks write the new follow state back into model.isFans, keeping
                    // the model in step with the button.
                    model.isFans = it
                }.build { model.isFans = it }

            //名字
            titleView.text = model.institutionName
            titleBarView.text = model.institutionName

            //展示量
            tvExposureNum.text = model.exposureCount?.toString().formatNumberCompat(true)
            tvExposureNum.run { setTypeface(typeface, Typeface.BOLD) }

            //粉丝量
            tvFansNum.text = model.fansCount.toString()
            tvFansNum.run { setTypeface(typeface, Typeface.BOLD) }

            //点赞数
            tvLikeNum.text = model.likeCount.toString().formatNumberCompat(true)
            tvLikeNum.run { setTypeface(typeface, Typeface.BOLD) }

            //描述信息
            tvDescribe.setContent(model.remark)
            // The description is hidden when remark is null or empty.
            tvDescribe.visible(model.remark.isNullOrEmpty().not())

            //ip
            tvIp.text = "IP " + model.att

            //分享
            ivShare.throttleClick {
                // Builds the share card from the model captured by this render, so a refresh
                // installs a new click handler with the new data.
                shareContent(
                    this@MediaPersonalMainActivity,
                    model.id,
                    0,
                    ShareModel(
                        model.shareUrl,
                        "【${model.institutionName}】的主页",
                        model.imageUrl,
                        model.remark
                    )
                )
            }

            // No groups hide the tab bar and leave the pager unset; exactly one group also hides
            // the tab bar but still shows its single list.
            if (model.listGroupNode.isNullOrEmpty()) {
                tabLayout.gone()
                viewTabDivider.gone()
            } else {
                if (model.listGroupNode.size > 1) {
                    tabLayout.show()
                    viewTabDivider.show()
                    // Keeps every page alive; e.g. 3 groups give a limit of 2, so switching tabs
                    // does not recreate fragments.
                    viewPager.offscreenPageLimit = model.listGroupNode.size - 1
                } else {
                    tabLayout.gone()
                    viewTabDivider.gone()
                }

                // Titles and fragments are built from the same list in the same order; null names
                // become empty titles.
                tabLayout.setViewPager(
                    viewPager,
                    model.listGroupNode.map { it.name ?: "" }.toTypedArray(),
                    this@MediaPersonalMainActivity,
                    model.listGroupNode.map {
                        MediaPersonalListFragment.create(it.id, model.isAnchorHomepage)
                    }
                )
            }


            // On first load the first group's id (or null if there are none) becomes the
            // selection.
            if (isFirstIn) {
                selectedTabId = model.listGroupNode?.getOrNull(0)?.id
            } else {
                if (selectedTabId != null) {
                    var index = 0
                    // Searches for the saved id; the last match wins, and if none matches, index
                    // stays 0 and the first tab is selected. E.g. a saved id now at position 2
                    // gives currentTab 2.
                    model.listGroupNode?.forEachIndexed { i, t ->
                        if (t.id == selectedTabId) {
                            index = i
                        }
                    }
                    tabLayout.currentTab = index
                    tabLayout.notifyDataSetChanged()
                }
            }
        }
    }
}

/*
 * A lazily initialised tab page that, on first show, picks a content fragment from the tab model's
 * subType and places it in the container. It then sets up the top bar from the tab's flags and
 * connects the title-bar callbacks to navigation, popups and events. Two view-model flows are
 * collected: a newspaper result opens a details page, and hot words refresh the title bar. The
 * fragment is registered with EventBus from init until onDestroy, so its sticky ColumnTabEvent
 * handler updates the background and logo whenever its own tab becomes current.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.getStatusTitleBarHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.model.Tenant
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMainBinding
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.news.viewmodels.MainViewModel
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.main.startSwitchTenant
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.provider.style.startScanResult
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.ui.popup.PublishPopup
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.titlebar.bindLayout
import com.welmenia.media.style.widget.titlebar.topStyleToLayout
import com.welmenia.media.style.widget.titlebar.updateHotWords
import com.welmenia.media.style.widget.titlebar.updateLogo
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ColumnWhitelist
@PageTypeWhitelist
class MainFragment : BaseLazyFragment(R.layout.news_fragment_main) {

    private val binding by viewBinding<NewsFragmentMainBinding>()

    private val viewModel: MainViewModel by viewModels()

    /**
     * Set from outside before lazyInit reads it. When it is null, subType falls back to "1" and
     * all of the top-bar setup inside tabModel?.run is skipped.
     */
    @JvmField
    var tabModel: BottomTabModel? = null

    override fun init() {
        // The subscriber is sticky, so EventBus hands it the most recent sticky ColumnTabEvent, if
        // there is one, at registration as well as later posts.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun lazyInit() {
        viewModel.getSearchCompositeWord(requireContext())
        // Starts the collectors for the newspaper and hot-word flows once per lazy init.
        initData()
        // A missing tab model or a null subType both resolve to "1" before the content fragment is
        // generated.
        val subType = tabModel?.subType ?: "1"
        val fragment =
            generateTypeFragment(
                subType,
                tabModel?.jumpId,
                tabModel?.jumpUrl,
                tabModel?.title,
                SkinTheme.isImmersionBackground,
                tabModel?.isTopSearch == true
            )
        // The content fragment lives in the child fragment manager, which is what onBackClick
        // later hands back presses to.
        FragmentUtils.replace(childFragmentManager, fragment, R.id.container)
        binding.barLayout.setSystemPadding()
        tabModel?.run {
            // Tabs with subType "6" never announce themselves. Every other tab posts its jumpId,
            // and each registered fragment compares that id with its own in onSwitchTabNavBg.
            if (this.subType != "6") {
                EventBus.getDefault().post(ColumnTabEvent(bottomTabId = jumpId))
            }
            if (isTopSearch) {
                // With an immersion background, the full background image shows and the top image
                // hides. Otherwise the top image is sized to the status plus title bar height and
                // drawn against barLayout.
                if (SkinTheme.isImmersionBackground) {
                    binding.topImage.isVisible = false
                    binding.ivBackgroundImage.isVisible = true
                } else {
                    binding.topImage.isVisible = true
                    binding.topImage.layoutParams = binding.topImage.layoutParams.apply {
                        height = getStatusTitleBarHeight()
                    }
                    binding.ivBackgroundImage.isVisible = false
                    with(SkinTheme) {
                        binding.topImage.setLayoutTopImage(binding.barLayout)
                    }
                }
                binding.titleBar.isVisible = true
                // The title bar layout is chosen from the tab's topStyle before its callbacks are
                // bound.
                binding.titleBar.setView(topStyle.topStyleToLayout())

                binding.titleBar.bindLayout(
                    this@MainFragment,
                    this
                ) {
                    onSearch {
                        startSearch { withString("keyword", it) }
                    }

                    onAccount {
                        startCenterAccount {}
                    }

                    onNewsPaper {
                        viewModel.getNewspaper()
                    }

                    onLocation {
                        startSwitchTenant()
                    }

                    onWeather {
                        // Location is only started when permission has not yet been granted. Once
                        // granted, tapping weather does nothing here.
                        if (!LocationManager.getInstance().isGrantedLocation()) {
                            LocationManager.getInstance().startLocation(this@MainFragment)
                        }
                    }

                    onPublish {
                        val customEntity = customEntity
                        val menuList = customEntity?.publishMenuList
                        // With two or more menu entries, a popup anchored at the tapped view lets
                        // the user choose a style. With exactly one entry, its publishStyle opens
                        // directly. With a null or empty list, nothing happens.
                        if (!menuList.isNullOrEmpty() && menuList.size > 1) {
                            XPopup.Builder(requireContext())
                                .atView(it)
                                .hasShadowBg(false)
                                .isDestroyOnDismiss(true)
                                .asCustom(PublishPopup(requireContext(), menuList) { style ->
                                    startPublish(style)
                                })
                                .show()
                        } else {
                            menuList?.firstOrNull()?.publishStyle?.let { style ->
                                startPublish(style)
                            }
                        }
                    }

                    onScan {
                        // The scan screen launches only through the permission callback, so the
                        // result lands in mScanActivityLauncher.
                        ScanActivity.startPermission(this@MainFragment) {
                            mScanActivityLauncher.launch(
                                Intent(
                                    requireContext(),
                                    ScanActivity::class.java
                                )
                            )
                        }
                    }

                    onLanguageChange {
                        LiveEventBus.get("event_switch_language", Tenant::class.java)
                            .post(it)
                    }

                    onChangeTemplate {
                        LiveEventBus.get("event_change_template", Boolean::class.javaObjectType)
                            .post(true)
                    }

                    onStartCustom {

                        // A tab without a customJump ignores the custom tap.
                        customJump?.run {
                            startDetails(
                                requireContext(),
                                jumpType,
                                jumpContentType,
                                jumpId,
                                jumpUrl,
                                title
                            )
                        }
                    }
                }
            } else {
                binding.titleBar.isVisible = false
                binding.topImage.isVisible = false
                binding.barLayout.setBackgroundColor(toColorInt(R.color.app_def_main_color))
                binding.ivBackgroundImage.isVisible = false
            }
        }
    }

    // 按发布样式打开对应的发布页
    private fun startPublish(style: Int) {
        // Styles 1, 2 and 3 pass their own number as a string to startDetails. Any other value
        // opens nothing.
        when (style) {
            1 -> {
                startDetails(requireActivity(), "5", "1")
            }

            2 -> {
                startDetails(requireActivity(), "5", "2")
            }

            3 -> {
                startDetails(requireActivity(), "5", "3")
            }
        }
    }

    /**
     * Registered as a property initialiser, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val mScanActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed scans are ignored silently. Only RESULT_OK reads the result_data
        // extra.
        if (it.resultCode == Activity.RESULT_OK) {
            val oldResultStr = it.data?.getStringExtra("result_data")
            // A URL such as an https address opens the scan result page. Any other text, or a
            // missing extra, shows the unresolvable toast.
            if (RegexUtils.isURL(oldResultStr)) {
                startScanResult { withString("jumpUrl", oldResultStr) }
            } else {
                ToastUtils.showLong(R.string.str_scan_result_unable_resolve)
            }
        }
    }

    private fun initData() {
        // Each collectLatest suspends for as long as its flow emits, so the two flows need
        // separate launches to be collected at the same time.
        lifecycleScope.launch {
            viewModel.newsPaperStateFlow.collectLatest {
                // A success opens the newspaper details page. An error toasts the state's string
                // form. Any other state is ignored.
                if (it is UiState.Success) {
                    startDetails(
                        requireContext(),
                        it.model.jumpType,
                        it.model.jumpContentType,
                        it.model.jumpId,
                        it.model.jumpUrl,
                        it.model.name
                    )
                } else if (it is UiState.Error) {
                    toast(it.toString())
                }
            }
        }

        lifecycleScope.launch {
            viewModel.hotWordStateFlow.collectLatest {
                if (it is UiState.Success) {
                    // Hot words are dropped if the title bar has no view set yet, for example when
                    // the tab is not top-search.
                    binding.titleBar.view?.apply {
                        updateHotWords(it.model)
                    }
                }
            }
        }
    }

    /**
     * 切换到当前栏目时更新沉浸背景和Logo
     * @param event 栏目切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSwitchTabNavBg(event: ColumnTabEvent) {
        // Any exception inside the handler is printed rather than passed back into EventBus
        // delivery.
        try {
            val bottomTabId = event.bottomTabId
            // Events with a null or empty id are ignored. An id of "12" acts only in the fragment
            // whose tabModel.jumpId is also "12".
            if (!bottomTabId.isNullOrEmpty()) {
                val tabId = tabModel?.jumpId
                if (bottomTabId == tabId) {
                    //设置背景
                    binding.ivBackgroundImage.run {
                        adjustViewBounds = true
                        // The immersion background is set only for top-search tabs in immersion
                        // mode. The logo updates for every top-search tab.
                        if (tabModel?.isTopSearch == true && SkinTheme.isImmersionBackground) {
                            with(SkinTheme) {
                                setImmersionBackgroundImage(event.columnNavBg)
                            }
                        }
                        if (tabModel?.isTopSearch == true) {
                            binding.titleBar.view?.apply {
                                updateLogo(event.columnLogoImg)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackClick(): Boolean {
        // Reports whether the child fragment stack handled the back press.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }
}

/*
 * Main screen that builds the bottom tab pager from the tab list emitted by MainViewModel. When
 * the tabs arrive it wires up the navigation controller, sets the bar style for each tab and
 * starts location. On creation it either shows a launcher error with a retry button, or sends the
 * cached tabs to the view model and checks for an app upgrade. After the upgrade check,
 * shouldShowTemplateDialog may offer a choice of template. A template change stores the new id,
 * reloads config without cache and restarts this activity in a cleared task, restoring the old id
 * if the reload fails. Lifecycle monitors and statistics managers registered during creation are
 * released in onDestroy.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.main.R
import com.welmenia.media.main.SwitchTenantHelper
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.main.worker.AdWorkerUtils
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.Tenant
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.initialize.PushSDK
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.ChooseTemplateDialog
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.StayTimeLifecycleObserver
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer, LocationChangeListener {

    /**
     * Stays null until columnsLiveData first emits. Until then onBackPressed passes null fragments
     * to FragmentBackPressUtils.
     */
    private var mBottomAdapter: BottomFragmentStateAdapter? = null
    internal val binding: MainActivityPageBinding by viewBinding()
    internal val viewModel by viewModels<MainViewModel>()
    /**
     * When isAssignIndex is true, this and jumpContentType are given to
     * NavigationIndexHelper.obtainIndex to pick the starting tab.
     */
    @JvmField var jumpId: String? = null
    @JvmField var jumpContentType: String? = null
    override var controller: IListController? = null
    var mNavigationController: NavigationController? = null
    /**
     * Read only in initViews. When it is true and no cached tabs parse, the launcher error screen
     * replaces the normal data load.
     */
    @JvmField var mIsNetError = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private var mBackPressed: Long = 0
    @JvmField var isAssignIndex = false // 是否指定底部首页
    @JvmField var bottomIdChangeEnter = false

    /**
     * Forwards app foreground and background changes to uniappService. It is added in initPrepare
     * and removed in onDestroy.
     */
    private val globalObserver = object : GlobalLifecycleObserver() {
        override fun onStart(owner: LifecycleOwner) {
            uniappService?.sendAppForegroundEvent()
        }

        override fun onStop(owner: LifecycleOwner) {
            uniappService?.sendAppBackgroundEvent()
        }
    }


    /**
     * The bars start light, initViews registers the observers and starts the data load, then
     * initPrepare starts the background services. setJPushTag runs last and waits five seconds on
     * its own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar(false)
        injectItemViewHeight()
        initViews()
        initPrepare()
        setJPushTag()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // With a network error, cached tabs still allow a normal start. Only a missing or
        // unparsable cache, or an empty one, leads to the error state with a retry button.
        if (mIsNetError) {
            val tabs = getBottomTab()
            if (tabs.isNullOrEmpty()) {
                viewModel.showError()
                showLauncherError()
            } else {
                initData()
            }
        } else {
            initData()
        }

        // LiveData hands its current value to a newly active observer, so registering these after
        // initData does not miss a value that is already set.
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.columnsLiveData.observe(this) {
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, it)
            binding.viewPager2?.apply {
                // Swiping is turned off, so pages change only through the bottom navigation.
                isUserInputEnabled = false
                // Keeps every tab page alive; 5 tabs give a limit of 4. With a single tab the
                // default is left alone, because ViewPager2 rejects a limit of 0.
                if (it.size > 1) offscreenPageLimit = it.size - 1
                adapter = mBottomAdapter
            }

            // Tapping a tab position marked as disabled opens a player. When playType is 2 it
            // opens the radio station with the cached radio detail id; otherwise it opens the
            // music player with openByBottom set.
            binding.navigation.setOnDisableAtPositionClickListener {
                if (MMKVTenantOwner.playType == 2) {
                    // 随心听
                    startRadioStation {
                        withString("jumpId", PlayingInfoCache.instance.playingInfo?.radioDetailId)
                    }
                } else {
                    startPlayMusic { withBoolean("openByBottom", true) }
                }
            }

            mNavigationController = binding.navigation.customBuild(this@MainActivity, it)
            mNavigationController?.setupWithViewPager(binding.viewPager2)
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Tabs whose jumpContentType is "3" get dark bars; every other tab switches
                    // back to light bars.
                    if (it[index].jumpContentType == "3") immersionBar(true) else immersionBar(false)
                }

                override fun onRepeat(index: Int) {
                    // Tapping the selected tab again asks the attached list controller to scroll
                    // to the top; nothing happens if no controller is set.
                    controller?.onReturnTop()
                }
            })

            // Sets the bar style for tab 0 before any selection is made, matching what onSelected
            // would apply to it.
            if (it[0].jumpContentType == "3") immersionBar(true)
            // With an assigned index, the helper resolves the index through a callback and ignores
            // values that are too large; index 4 with 4 tabs is skipped. Otherwise the selection
            // saved in NavigationIndexHelper is restored if it is 0 or more, else tab 0 is used.
            if (isAssignIndex) {
                NavigationIndexHelper.obtainIndex(jumpId, jumpContentType) { index ->
                    if (index < mNavigationController!!.itemCount) mNavigationController?.setSelect(index, true)
                }
            } else {
                if (NavigationIndexHelper.selected > -1) mNavigationController?.setSelect(NavigationIndexHelper.selected, true)
                else mNavigationController?.setSelect(0, true)
            }
            // Runs on each tab list emission, after the navigation is built.
            startLocation()
        }

        // Rereads the stored template list. A missing or malformed value shows nothing. Unlike
        // shouldShowTemplateDialog, this shows the dialog even for a single template.
        LiveEventBus.get("event_change_template", Boolean::class.java).observe(this@MainActivity) {
            val json = MMKVTenantOwner.templateModel
            if (json == null) return@observe
            val result = try {
                GsonBuilder().serializeNulls().create().fromJson<List<TemplateModel>?>(json, GsonUtils.getListType(TemplateModel::class.java))
            } catch (e: JsonSyntaxException) {
                null
            }
            if (result != null) showTemplateDialog(result)
        }

        LiveEventBus.get("event_switch_language", Tenant::class.java).observe(this) {
            SwitchTenantHelper.changeTenant(this@MainActivity, this@MainActivity, it)
        }

        // 更换皮肤
        LiveEventBus.get("key_change_template_by_setting", String::class.java).observe(this) { loadNewTemplate(it) }
    }

    /**
     * Ends the first-install state at once, then after 200 ms hooks the retry view. A retry
     * reloads config without cache; success runs initData, failure shows a toast and the error
     * state again.
     */
    private fun showLauncherError() {
        markAppInitialInstalled()
        runOnUIThread(200) {
            findViewById<View>(R.id.custom_retry_view)?.apply {
                (this as? CheckedTextView)?.drawableBackground()
                (this as? CheckedTextView)?.throttleClick {
                    binding.stateLayout.showLoading()
                    ConfigPreload.loadNotUseCache(onError = {
                        toast(it.message)
                        viewModel.showError()
                    }, onComplete = { initData() })
                }
            }
        }
    }

    /**
     * Returns null when there is no stored JSON or it fails to parse; a stored empty array gives
     * an empty list.
     */
    private fun getBottomTab(): List<BottomTabModel>? {
        val json = MMKVTenantOwner.preferences_bottom
        return json?.let {
            try {
                GsonBuilder().serializeNulls().create().fromJson(json, GsonUtils.getListType(BottomTabModel::class.java))
            } catch (e: JsonSyntaxException) {
                null
            }
        }
    }

    /**
     * Cached tabs, if any, go to the view model first; the upgrade check then decides when the
     * template check runs.
     */
    internal fun initData() {
        val local = getBottomTab()
        if (local != null) viewModel.sendBottomTabModel(local.toArrayList())
        getVersionData()
    }

    /**
     * 检查底部导航是否存在，不存在，弹框
     */
    internal fun shouldShowTemplateDialog() {
        val json = MMKVTenantOwner.templateModel
        if (json != null) {
            val result = try {
                GsonBuilder().serializeNulls().create().fromJson<List<TemplateModel>?>(json, GsonUtils.getListType(TemplateModel::class.java))
            } catch (e: JsonSyntaxException) {
                null
            }
            if (result != null) {
                if (!MMKVAppSettings.isInitialInstall && !MMKVAppSettings.isSwitchTenant) {
                    val model = result.find { it.id == MMKVTenantOwner.bottom_navigate_id }
                    if (model?.status == 1) {
                        MMKVAppSettings.isSwitchTenant = false
                        markAppInitialInstalled()
                        return
                    }
                }
                if (result.size > 1) showTemplateDialog(result)
            }
        }
        MMKVAppSettings.isSwitchTenant = false
        markAppInitialInstalled()
    }

    /**
     * Picking the current template just closes the dialog. Picking another keeps it open until the
     * config reload succeeds or fails.
     */
    private fun showTemplateDialog(list: List<TemplateModel>) {
        ChooseTemplateDialog.show(this, list) { result, dialog ->
            if (MMKVTenantOwner.bottom_navigate_id != result.id) {
                loadNewTemplate(result.id) { dialog.dismiss() }
            } else {
                dialog.dismiss()
            }
        }
    }

    /**
     * 加载新皮肤
     */
    private fun loadNewTemplate(templateId: String, block: (() -> Unit)? = null) {
        // The previous id is kept so the error path can put it back and leave the stored template
        // unchanged.
        val currentId = MMKVTenantOwner.bottom_navigate_id
        MMKVTenantOwner.bottom_navigate_id = templateId
        FontTypefaceUtils.isUserSetFont = false
        ConfigPreload.loadNotUseCache(onError = {
            // 回退
            MMKVTenantOwner.bottom_navigate_id = currentId
            block?.invoke()
        }, onComplete = {
            block?.invoke()
            switchTemplateReleaseConfig()
            startMain {
                // 刷新首页
                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The new task and clear task flags replace this activity; the extra marks that
                // the restart came from a template change.
                withBoolean("bottom_id_change", true)
            }
        })
    }

    /**
     * 检测并下载更新
     */
    private fun getVersionData() {
        // The template check waits for the upgrade result. It runs on an error, on an empty flow,
        // or after updateApk handles a non-null result.
        lifecycleScope.launch {
            DefaultApi.getAppUpgrade()
                .catch { shouldShowTemplateDialog() }
                .onEmpty { shouldShowTemplateDialog() }
                .filterNotNull()
                .collectLatest {
                    UpgradeCompat.updateApk(this@MainActivity, it)
                    shouldShowTemplateDialog()
                }
        }
    }

    /**
     * 预加载
     */
    private fun initPrepare() {
        // 刷选用户类型
        viewModel.getUserInfo()

        // 上报统计
        SobeyStatisticsManager.getInstance().onAppForeground()
        SobeyStatisticsManager.getInstance().registerAppStartExitLifecycle()
        TfrmStatisticsManager.getInstance().trackBasic()
        TfrmStatisticsManager.getInstance().registerAppStartExitLifecycle()

        // 获取协议内容
        viewModel.getUpdateProtocol()

        // 初始化app播放器
        lifecycleScope.launchWhenCreated { MusicPlayerManager.startupMusicPlayer() }

        // 注册uniapp消息接收
        uniappService?.apply {
            receiveUniMPMessage(this@MainActivity)
            setCapsuleCloseButtonClickCallBack()
        }

        // 全局生命周期监听
        addAppLifecycleMonitor(globalObserver)

        // 添加app积分
        StayTimeLifecycleObserver.integralAddListener = object : StayTimeLifecycleObserver.IntegralAddListener {
            override fun onAddIntegral(step: Int) {
                IntegralManager().addAppStayTime(step)
                LogUtils.dTag("EGG_MAN", "第${step}添加积分")
            }
        }
        addAppLifecycleMonitor(StayTimeLifecycleObserver)

        // 更新分享模版
        viewModel.updateShareConfig()

        // 开屏广告
        viewModel.previewAdvertisement(this)

        // 后台广告弹窗
        AdWorkerUtils.observe(this)

    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // Location starts only when permission is already granted; this path never asks for
        // permission.
        if (LocationManager.getInstance().isGrantedLocation()) {
            LocationManager.getInstance().startLocation(this)
            LocationManager.getInstance().setLocationChangeListener(this)
        }
    }

    /**
     * 定位结果
     */
    override fun onLocationChange(location: AMapLocation) {
        // Each location fix is passed to SwitchTenantHelper along with this activity.
        SwitchTenantHelper.locationChange(this, this, location)
    }

    /**
     * 标记首次安装结束
     */
    private fun markAppInitialInstalled() {
        MMKVAppSettings.isInitialInstall = false
    }

    /**
     * When isDark is true the navigation bar is dark with light icons and the status bar text is
     * light; otherwise both are light with dark content. init applies the settings.
     */
    internal fun immersionBar(isDark: Boolean) {
        ImmersionBar.with(this).apply {
            navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
            navigationBarDarkIcon(!isDark)
            transparentStatusBar()
            statusBarDarkFont(!isDark)
            init()
        }
    }

    /**
     * 设置极光推送标签
     */
    private fun setJPushTag() {
        // The tag is set five seconds after start; lifecycleScope cancels the call if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            PushSDK.setTag(application)
        }
    }

    override fun onBackPressed() {
        // The exit logic runs only when dispatchBackPress returns true; super is never called, so
        // back never just finishes this activity. Presses at 10000 and 11500 ms exit the app,
        // while a second press at 12500 shows the toast again.
        if (FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.fragments)) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                KjscStatisticsManager.getInstance().trackStop()
                // 退出应用
                AppUtils.exitApp()
                return
            }
            longToast(getString(R.string.main_exit_app))
            mBackPressed = System.currentTimeMillis()
        }
    }

    /**
     * setIntent makes later getIntent calls return this new intent. The tab then moves to the
     * index saved in the helper if it is 0 or more and differs from the current page.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent ?: return
        val index = NavigationIndexHelper.selected
        if (binding.viewPager2!!.currentItem != index && index >= 0)
            mNavigationController?.setSelect(index, true)
    }

    /**
     * 切换模板后释放配置
     */
    internal fun switchTemplateReleaseConfig() {
        // 关闭音频
        MusicPlayerManager.closeNotification()
        // Called before the restart after a template change, so audio from the old template stops.
        MusicPlayerManager.stopMusic()
    }

    /**
     * Undoes what creation set up: location, statistics, the saved tab selection, shared video and
     * ad state, the ad worker and both lifecycle monitors.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationManager.getInstance().stopLocation()
        SobeyStatisticsManager.getInstance().release()
        KjscStatisticsManager.getInstance().unregisterAppLifeCycle()
        TfrmStatisticsManager.getInstance().unregisterAppStartExitLifeCycle()
        TfrmStatisticsManager.getInstance().release()
        NavigationIndexHelper.clear()
        CustomVideoManager.clearManager()
        ColumnAdDialog.clear()
        AdWorkerUtils.cancel(this)
        removeAppLifecycleMonitor(globalObserver)
        removeAppLifecycleMonitor(StayTimeLifecycleObserver)
    }

}

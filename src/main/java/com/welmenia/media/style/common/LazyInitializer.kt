/*
 * Sets up app-wide components in two stages, split by privacy consent. initComponent runs only in
 * the main process. It starts MMKV before it reads the agreement flag. It then either runs the
 * consent-dependent SDK setup or reports refusal. Last, it configures state pages, router
 * interceptors, the autowired parser and the music database. initAfterAgreePrivacy is public, so
 * it can run separately once consent is given. relaunch redoes only MMKV and skin setup and then
 * applies a locale.
 */
package com.welmenia.media.style.common

import android.app.Application

import cn.jiguang.api.utils.JCollectionAuth

import com.blankj.utilcode.util.ProcessUtils
import com.mob.MobSDK
import com.welmenia.media.extensions.ViewSize
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.initialize.AssistantSDK
import com.welmenia.media.style.initialize.BuglySDK
import com.welmenia.media.style.initialize.FinclipAppSDK
import com.welmenia.media.style.initialize.MmkvSDK
import com.welmenia.media.style.initialize.PushSDK
import com.welmenia.media.style.initialize.TrackerSDK
import com.welmenia.media.style.initialize.UniAppSDK
import com.welmenia.media.style.initialize.VerificationSDK
import com.welmenia.media.style.initialize.YouZanSDK
import com.welmenia.media.style.music.MusicDaoProvider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.router.CustomAutowiredParser
import com.welmenia.media.style.router.setAllRouterInterceptor
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GlobalNetworkStatus
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.widget.statelayout.StateConfig
import com.therouter.TheRouter

import java.util.Locale

/**
 * The only state held here is the two lazy sizes. Each delegate runs its initializer once, on
 * first read, in Kotlin's default synchronized mode.
 */
object LazyInitializer {

    // 竖向切图尺寸
    val viewSizeVertical: ViewSize by lazy(ViewSizeVerticalInitializer)

    // 横向切图尺寸
    val viewSizeHorizontal: ViewSize by lazy(ViewSizeHorizontalInitializer)

    /**
     * 初始化非隐私协议组件
     */
    fun initComponent(application: Application) {
        // Other processes skip all of this, so code in a secondary process cannot count on MMKV,
        // routing or the database being set up here.
        if (ProcessUtils.isMainProcess()) {
            // 初始化MMKV
            MmkvSDK.init()
            // This check runs after MmkvSDK.init so the stored agreement flag can be read. When
            // the flag is false, refusal is reported and no SDK is started.
            if (MMKVAppSettings.isAgreement) {
                // 如果统一隐私政策协议同意
                initAfterAgreePrivacy(application)
            } else {
                // 如果统一隐私政策协议未同意
                MobSDK.submitPolicyGrantResult(false)
                // Refusal is reported to both MobSDK and JCollectionAuth on every start while the
                // flag stays false.
                JCollectionAuth.setAuth(application, false)
            }
            // 配置全局UI主题样式
            loadSkinConfig()
            // 配置路由拦截器
            setAllRouterInterceptor()
            // 配置全局路由自动注入参数解析器
            TheRouter.addAutowiredParser(CustomAutowiredParser())
            // 数据库初始化
            MusicDaoProvider.initialize(application)
        }
    }

    /**
     * Starts every SDK that waits for consent. It repeats the main-process check, so a direct call
     * from another process does nothing.
     */
    fun initAfterAgreePrivacy(application: Application) {
        if (ProcessUtils.isMainProcess()) {
            // 统一隐私政策协议同意后需要执行的初始化操作
            LocationManager.getInstance()
                .updatePrivacy(application.applicationContext)
            // Consent is passed to MobSDK and JCollectionAuth here, as true, matching the false
            // values that initComponent sends before agreement.
            MobSDK.submitPolicyGrantResult(true)
            TrackerSDK.init(application)
            PushSDK.init(application.applicationContext)
            VerificationSDK.init(application.applicationContext)
            JCollectionAuth.setAuth(application.applicationContext, true)
            YouZanSDK.init(application)
            UniAppSDK.init(application.applicationContext)
            MusicPlayerManager.init(application)
            BuglySDK.initialize(application)
            // 监听网络状态
            GlobalNetworkStatus.initNetwork(application)
            //智能助手
            AssistantSDK.init(application)
            FinclipAppSDK.init(application)
        }
    }

    /**
     * Sets up the shared StateConfig retry view, retry colour and loading handler. It is called
     * both at normal start and on relaunch, so it must stay safe to repeat.
     */
    fun loadSkinConfig() {
        // 加载状态页
        StateConfig.setRetryIds(R.id.retryView)
        StateConfig.setRetryColor(SkinTheme.colorPrimary())
        StateConfig.isUseRetryCustomBg(false)
        StateConfig.onLoading(SkinLoadingHandler)
    }

    /**
     * 重启后的初始化工作
     */
    fun relaunch(locale: Locale) {
        // On relaunch no SDK setup runs. The new locale is applied last, through
        // RelaunchLanguageCallback.
        MmkvSDK.init()
        loadSkinConfig()
        LanguageHelper.applyLanguage(locale, RelaunchLanguageCallback)
    }

}

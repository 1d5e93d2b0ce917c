/*
 * Sets up the app-wide libraries once per process and is the Application that concrete apps
 * extend. Construction runs the init block first. Then onCreate sets up the utility, logging,
 * toast, routing, event-bus, storage, update, language and screen-adaptation layers in a fixed
 * order, and in the main process ends by creating a throwaway WebView. The same instance is given
 * to the picture selector through IApp, and as an ImageLoaderFactory it builds the Coil image
 * loader.
 */
package com.welmenia.media.base

import android.content.Context
import android.os.Build
import androidx.multidex.MultiDexApplication
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.network.Spider
import com.welmenia.media.update.update.UpdateAppUtils
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PlayerManager
import com.welmenia.media.widget.refresh.RefreshLayoutCrater
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.theRouterUseAutoInit
import jonathanfinerty.once.Once
import me.jessyan.autosize.AutoSize
import org.jaaksi.rxcache.RxCache

/**
 * base Application
 * 所有application继承它
 */
abstract class BaseApplication : MultiDexApplication(), IApp, ImageLoaderFactory {

    /**
     * Runs when the instance is constructed, before onCreate, so the refresh-layout setup is in
     * place ahead of every other initialisation.
     */
    init {
        RefreshLayoutCrater.create()
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the later AppUtils, CacheDiskUtils, LogUtils and CrashUtils
        // calls read the application stored here.
        Utils.init(this)
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("baseCache"))
        LogUtils.getConfig().apply {
            // Logging, console output and router debug mode are switched on only in debuggable
            // builds.
            isLogSwitch = AppUtils.isAppDebug()
            setConsoleSwitch(AppUtils.isAppDebug())
            globalTag = "SCTV"
        }
        Toaster.init(this)
        registerActivityLifecycleCallbacks(GlobalActivityLifecycleCallback())
        // Auto-init is turned off before TheRouter.init, so routing starts here, after the debug
        // flag has been set.
        theRouterUseAutoInit = false
        if (AppUtils.isAppDebug()) {
            TheRouter.isDebug = true
        }
        TheRouter.init(applicationContext)
        PictureAppMaster.getInstance().app = this
        PlayerManager.setup()
        LiveEventBus.config()
            .setContext(this)
            .autoClear(true)
            .enableLogger(true)
            .lifecycleObserverAlwaysActive(true)
        CrashUtils.init() // Crash
        MMKV.initialize(this)
        Once.initialise(this)
        //爬虫网络依赖初始化
        Spider.initNet(this)
        // AppUpdate
        UpdateAppUtils.init(this)
        // 初始化语言
        LanguageHelper.setDefaultLanguage()
        AutoSize.initCompatMultiProcess(this)
        AutoSize.checkAndInit(this)
        // 屏幕适配
        FontScaleUtils.setNotFollowSysFontScale()
        RxCache.initialize(this)
        // 主进程预先创建并销毁一次 WebView
        if (ProcessUtils.isMainProcess()) {
            try {
                DWebView(this).destroy()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)
            .components {
                // API 28 and up decode animated images with ImageDecoder, and older versions use
                // GifDecoder; SVG support is added on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
            }
        return builder.build()
    }

    /**
     * Returning null supplies no custom picture-selector engine.
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngine? = null

}

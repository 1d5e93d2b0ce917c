/*
 * Runs the app's launch screen: it plays an optional one-shot GIF with a launch sound, then goes
 * through privacy consent, a first-install guide, config preloading and a splash ad before it
 * opens the main screen. Control moves as a chain: initGifAnim, onAnimationCompleted,
 * showPrivacySentry or showInstallPrivacy, showGuide, loadConfigAndAd, showSplashAd and finally
 * jumpMain. The splash ad objects call back through SplashAdListener, and both callbacks end in
 * jumpMain. isConfigLoadError carries the preload outcome forward to the main screen.
 * shouldStartMain and isForeground let the app-wide lifecycle observer run jumpMain again when the
 * app returns from the background.
 */
package com.welmenia.media.main.ui.activitys

import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.jiguang.api.utils.JCollectionAuth
import com.gyf.immersionbar.ktx.immersionBar
import com.welmenia.media.extensions.isResExist
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityLauncherBinding
import com.welmenia.media.main.ui.dialog.PrivacyConfirmDialog
import com.welmenia.media.main.ui.dialog.PrivacyDialog
import com.welmenia.media.main.ui.launcher.SplashAdListener
import com.welmenia.media.main.ui.launcher.SplashGuide
import com.welmenia.media.main.ui.launcher.SplashImageAd
import com.welmenia.media.main.ui.launcher.SplashVideoAd
import com.welmenia.media.main.ui.launcher.TokenTask
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.main.viewmodels.LauncherViewModel
import com.welmenia.media.model.AdItem
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.main.startMainIndex
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.utils.NetworkTools
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable
import kotlin.system.exitProcess

class LauncherActivity : BaseActivity(R.layout.main_activity_launcher),
    AnimationListener, SplashAdListener {

    /**
     * Also handed to SplashImageAd and SplashVideoAd, which draw into this same layout; that is
     * why it is internal.
     */
    internal val binding by viewBinding<MainActivityLauncherBinding>()

    private val viewModel by viewModels<LauncherViewModel>()

    /**
     * Kept so that onDestroy can detach this activity as the animation listener.
     */
    private var mGifDrawable: GifDrawable? = null

    private var mSplashGuide: SplashGuide? = null

    /**
     * Stays null when the launch sound is turned off in settings or its raw resource is missing;
     * every use goes through a null-safe call.
     */
    private var mMediaPlayer: MediaPlayer? = null

    internal var mSplashImageAd: SplashImageAd? = null

    internal var mSplashVideoAd: SplashVideoAd? = null

    /**
     * Becomes true only inside the token-refresh callback in jumpMain, so the foreground observer
     * retries only a launch that has already started.
     */
    private var shouldStartMain = false

    /**
     * Sent to the main screen as "key_event_net_error", or as the last argument of startMainIndex.
     */
    internal var isConfigLoadError = false

    private var isForeground = true

    /**
     * Added in onCreate and removed in onDestroy, so it only acts while this activity exists.
     */
    private val globalObserver = object : GlobalLifecycleObserver() {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Runs only when the app was sent to the background (onStop) and comes back;
            // isForeground is set to true before jumpMain runs.
            if (!isForeground) {
                if (shouldStartMain) {
                    isForeground = true
                    jumpMain()
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isForeground = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar {
            transparentStatusBar()
            navigationBarColor(R.color.transparent)
        }
        binding.controlView.setSystemPadding()
        addAppLifecycleMonitor(globalObserver)
        // Must come before initGifAnim, because initGifAnim starts the player at the same moment
        // the GIF is shown.
        initMediaPlayer()
        initGifAnim()
    }

    private fun initMediaPlayer() {
        if (MMKVAppSettings.launchSoundStatus) {
            if (isResExist(R.raw.launcher_sound)) {
                // MediaPlayer.create can return null, which is why the null-safe call is used when
                // turning off looping.
                mMediaPlayer =
                    MediaPlayer.create(this, R.raw.launcher_sound).also { it?.isLooping = false }
            }
        }
    }

    private fun releaseMediaPlayer() {
        // Safe to call more than once: after the first call the field is null and the block is
        // skipped. For example, onAnimationCompleted releases the player and onDestroy then finds
        // nothing to release.
        mMediaPlayer?.apply {
            stop()
            release()
            mMediaPlayer = null
        }
    }

    /**
     * Without the animation resource there is nothing to wait for, so the sound is dropped and the
     * privacy check starts at once.
     */
    private fun initGifAnim() {
        if (isResExist(R.drawable.ic_launch_anim)) {
            mGifDrawable = GifDrawable(resources, R.drawable.ic_launch_anim)
            binding.gifImageView.setImageDrawable(mGifDrawable)
            mMediaPlayer?.start()
            mGifDrawable?.apply {
                // With a single loop, onAnimationCompleted fires once after the only playthrough
                // and moves the flow on.
                setLoopCount(1)
                addAnimationListener(this@LauncherActivity)
            }
        } else {
            releaseMediaPlayer()
            showPrivacySentry()
        }
    }

    override fun onAnimationCompleted(loopNumber: Int) {
        releaseMediaPlayer()
        showPrivacySentry()
    }

    /**
     * 判断用户是否同意政策
     */
    private fun showPrivacySentry() {
        // Users who already agreed are not shown the install dialog; the server is asked whether
        // the protocol changed.
        if (MMKVAppSettings.isAgreement) {
            viewModel.protocolUpdate()
            viewModel.updateProtocolLiveData.observe(this) { result ->
                when(result) {
                    is UiState.Success -> {
                        val model = result.model
                        // The policy changed: the user must accept again. The accepted version is
                        // stored, and declining clears the agreement and exits the app.
                        if (model.isNeedUpgrade) {
                            lifecycleScope.launch {
                                val isAgreement = PrivacyDialog.show(
                                    this@LauncherActivity,
                                    model.url.orEmpty(),
                                    model.name.orEmpty()
                                )
                                if (isAgreement) {
                                    MMKVAppSettings.isAgreement = true
                                    MMKVTenantOwner.agreementVersion = model.version
                                    loadConfigAndAd()
                                } else {
                                    MMKVAppSettings.isAgreement = false
                                    exitApp()
                                }
                            }
                        } else {
                            loadConfigAndAd()
                        }
                    }
                    is UiState.Error -> {
                        // A failed update check does not block startup; the flow goes on to config
                        // loading as if no update were needed.
                        result.toString().logE()
                        loadConfigAndAd()
                    }
                    else -> {
                        loadConfigAndAd()
                    }
                }
            }
        } else {
            // The SDK's collection auth is turned off before the user has agreed to the policy.
            JCollectionAuth.setAuth(this, false)
            showInstallPrivacy()
        }
    }

    /**
     * 显示政策弹窗
     */
    private fun showInstallPrivacy() {
        // The dialog suspends inside the coroutine until the user answers, and its result picks
        // the branch below.
        lifecycleScope.launch {
            val isAgreement = PrivacyDialog.show(
                this@LauncherActivity,
                Protocol.getUrlByType(4),
                (R.string.txt_welcome.toText() +
                        applicationInfo.loadLabel(packageManager).toString())
            )
            if (isAgreement) {
                MMKVAppSettings.isAgreement = true
                // SDK initialisation waits until the user agrees, and the guide is shown only on
                // this first agreement.
                initSdkPrivacyShown()
                showGuide()
            } else {
                // On decline, a confirm dialog asks again. A true result shows the policy dialog
                // once more through a recursive call, and false exits the app.
                val isForce = PrivacyConfirmDialog.show(this@LauncherActivity)
                if (isForce) {
                    showInstallPrivacy()
                } else {
                    MMKVAppSettings.isAgreement = false
                    exitApp()
                }
            }
        }
    }

    /**
     * 首次安装，显示引导页
     */
    private fun showGuide() {
        // The guide view becomes visible only when the guide reports it is shown; leaving it
        // continues to config loading.
        mSplashGuide = SplashGuide(binding.banner, object : SplashGuide.GuideListener {
            override fun onGuideShown() {
                binding.banner.visibility = View.VISIBLE
            }

            override fun onGuideNext() {
                loadConfigAndAd()
            }

        })
        mSplashGuide?.start()
    }

    /**
     * 下载并配置配置文件，获取广告
     */
    internal fun loadConfigAndAd() {
        // Success and failure both go on to the splash ad; only isConfigLoadError differs.
        ConfigPreload.loadNotNull({
            isConfigLoadError = false
            showSplashAd()
        }, {
            isConfigLoadError = true
            showSplashAd()
        })
    }

    private fun showSplashAd() {
        lifecycleScope.launch {
            // On a first install or with no network, the ad request is skipped and the main screen
            // opens directly.
            if (MMKVAppSettings.isInitialInstall || !NetworkTools.isConnected()) {
                jumpMain()
                return@launch
            }
            viewModel.getAdvertisementList()
            viewModel.adLiveData.observe(this@LauncherActivity, Observer { result ->
                when (result) {
                    is UiState.Success -> {
                        val model = result.model
                        // The model picks the ad type; each ad object reports back through
                        // onSplashAdClosed or onSplashAdClicked.
                        if (model.isVideoAd()) {
                            mSplashVideoAd = SplashVideoAd(model, binding)
                            mSplashVideoAd?.setListener(this@LauncherActivity)
                            mSplashVideoAd?.start()
                        } else {
                            mSplashImageAd = SplashImageAd(this@LauncherActivity, model, binding)
                            mSplashImageAd?.setListener(this@LauncherActivity)
                            mSplashImageAd?.start()
                        }
                    }
                    is UiState.Error -> {
                        result.toString().logE()
                        jumpMain()
                    }
                    else -> jumpMain()
                }
            })
        }
    }

    override fun onSplashAdClosed() {
        jumpMain()
    }

    override fun onSplashAdClicked(ad: AdItem) {
        // The ad is opened before it is reported, so reporting does not hold up navigation.
        jumpMain(ad)
        if (ad.isReportAd()) {
            ReportAdEvent.report(ad.postionId, ad.channelId)
        }
    }

    @Suppress("DEPRECATION")
    private fun jumpMain(ad: AdItem? = null) {
        // Navigation needs agreement; without it the flow goes back to the privacy check.
        if (MMKVAppSettings.isAgreement) {
            // Navigation waits for the token refresh to call back, and that callback is also where
            // shouldStartMain is set.
            TokenTask().refreshToken(lifecycleScope) {
                shouldStartMain = true
                if (ad != null) {
                    // For jumpType "1" the main screen opens on the ad's target directly. Any
                    // other type opens the main screen first and, 50 ms later, the details screen
                    // on top of it. The launcher finishes only after the details screen is
                    // started.
                    if (ad.jumpType == "1") {
                        startMainIndex(ad.jumpId, ad.jumpContentType, isConfigLoadError)
                        finishLauncher()
                    } else {
                        startMain {
                            withBoolean("key_event_net_error", isConfigLoadError)
                        }
                        runOnUIThread(50L) {
                            startDetails(
                                this@LauncherActivity,
                                ad.jumpType,
                                ad.jumpContentType,
                                ad.jumpId,
                                ad.jumpUrl,
                                ad.name,
                                isAdJump = true
                            )
                            finishLauncher()
                        }
                    }
                } else {
                    startMain {
                        withBoolean("key_event_net_error", isConfigLoadError)
                    }
                    finishLauncher()
                }
            }
        } else {
            showPrivacySentry()
        }
    }

    internal fun finishLauncher() {
        finish()
        // Replaces the default close animation with a fade-out and no enter animation.
        overridePendingTransition(0, R.anim.activity_fade_out)
    }

    /**
     * SDK 隐私政策同意结果展示，初始化
     */
    private fun initSdkPrivacyShown() {
        LazyInitializer.initAfterAgreePrivacy(application)
    }

    internal fun exitApp() {
        // The half-second delay comes before the process is killed with status 0.
        runOnUIThread(500L) {
            exitProcess(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The video player is used only when a video ad made it visible, so it is resumed and
        // paused only in that case.
        if (binding.videoPlayer.isVisible) {
            binding.videoPlayer.onVideoResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoPlayer.isVisible) {
            binding.videoPlayer.onVideoPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed first so that it cannot call jumpMain on a destroyed activity.
        removeAppLifecycleMonitor(globalObserver)
        mGifDrawable?.removeAnimationListener(this)
        releaseMediaPlayer()
        mSplashImageAd = null
        mSplashGuide = null
        binding.videoPlayer.release()
        mSplashVideoAd = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and Home presses are consumed, so the user cannot leave the launch flow with these
        // keys; every other key goes to the default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_HOME,
            KeyEvent.KEYCODE_BACK,
            -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }
}

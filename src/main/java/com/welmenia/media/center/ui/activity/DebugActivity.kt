/*
 * Fills a read-only diagnostics screen with device, screen, app, push, analytics and service
 * configuration values. onCreate sets the title bar, writes tenant and channel text, then calls
 * each debug helper once. Every helper except the device ID one writes its text view at once on
 * the main thread; that one looks the ID up on the Default dispatcher and writes it back later.
 * The three signing-certificate fingerprints start masked, and a click toggles each between mask
 * and value, tracked by its own flag. Router services may be null, in which case empty strings or
 * false are shown.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.helper.JCoreHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityConfigBinding
import com.welmenia.media.extensions.getAppMD5
import com.welmenia.media.extensions.getAppSHA1
import com.welmenia.media.extensions.getAppSHA256
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.router.youzanService
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.SpeakUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugActivity : BaseActivity(R.layout.center_activity_config) {

    /**
     * Bound to the layout id handed to BaseActivity; every helper below writes its text through
     * this binding.
     */
    private val binding by viewBinding(CenterActivityConfigBinding::bind)

    /**
     * True means the fingerprint view shows the mask; each flag belongs to one view and flips on
     * every handled click, so the view's state and the flag stay in step.
     */
    private var isHideMD5 = true
    private var isHideSHA1 = true
    private var isHideSHA256 = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(titleBar = binding.titleBar, title = "调试")

        binding.tenantCode.text = GlobalConfig.tenantDecode
        binding.textChannel.text = ChannelUtils.getChannelName()

        // The helpers do not depend on each other, but the device code is set asynchronously and
        // may appear after all the others.
        debugDeviceCode()
        debugMD5()
        debugSHA256()
        debugSHA1()
        debugScreen()
        debugAppinfo()
        debugDevice()
        debugTracker()
        debugJPush()
        debugIFlytek()
        debugYouZan()
        debugMap()
        debugUniApp()
    }

    private fun debugDeviceCode() {
        // Tied to the activity lifecycle, so if the screen is destroyed before the ID lookup
        // returns, the coroutine is cancelled and the text is never written.
        lifecycleScope.launch {
            val guid = withContext(Dispatchers.Default) {
                DeviceUtils.getUniqueDeviceId()
            }
            // After withContext returns, execution is back on lifecycleScope's main dispatcher, so
            // the view can be touched here.
            binding.deviceCode.text = guid
        }
    }

    private fun debugScreen() {
        // appendLine on all but the last entry keeps a trailing newline off the text; a 1080 by
        // 2400 screen prints "1080x2400" on the first line.
        binding.screen.text = buildString {
            appendLine("分辨率: ${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}")
            appendLine("密度Density: ${ScreenUtils.getScreenDensity()}")
            append("每英寸点数DensityDpi: ${ScreenUtils.getScreenDensityDpi()}")
        }
    }

    private fun debugAppinfo() {
        binding.appInfo.text = buildString {
            appendLine("包名: ${AppUtils.getAppPackageName()}")
            appendLine("版本码: ${AppUtils.getAppVersionCode()}")
            append("版本号: ${AppUtils.getAppVersionName()}")
        }
    }

    private fun debugDevice() {
        binding.device.text = buildString {
            appendLine("制造商: ${DeviceUtils.getManufacturer()}")
            appendLine("型号: ${DeviceUtils.getModel()}")
            appendLine("是否是模拟器: ${DeviceUtils.isEmulator()}")
            appendLine("是否Root: ${DeviceUtils.isDeviceRooted()}")
            // joinToString uses its default ", " separator, so two ABIs such as arm64-v8a and
            // armeabi-v7a print as "arm64-v8a, armeabi-v7a".
            appendLine("ABIs: ${DeviceUtils.getABIs().joinToString {
                it
            }}")
            appendLine("SDK版本名称: ${DeviceUtils.getSDKVersionName()}")
            append("SDK版本号: ${DeviceUtils.getSDKVersionCode()}")
        }
    }

    private fun debugTracker() {
        binding.textTrack.text = buildString {
            appendLine("索贝AppId: ${SobeyStatisticsManager.getInstance().appId}")
            appendLine("索贝区域码: ${SobeyStatisticsManager.getInstance().code}")
            appendLine("空间视创AppId: ${KjscStatisticsManager.getInstance().appId}")
            appendLine("天府融媒区域码: ${AppMetaDataUtils.getTfrmAppId()}")
            append("天府融媒AccessToken: ${AppMetaDataUtils.getTfrmAccessToken()}")
        }
    }

    private fun debugJPush() {
        // Read before buildString runs, because inside the builder "this" refers to the
        // StringBuilder; the AppKey call below uses this@DebugActivity for the same reason.
        val registrationID = JPushInterface.getRegistrationID(this)
        binding.textJiguang.text = buildString {
            appendLine("AppKey: ${JCoreHelper.getAppKey(this@DebugActivity)}")
            append("RegistrationId: $registrationID")
        }
    }

    private fun debugIFlytek() {
        binding.textKeda.text = buildString {
            appendLine("VoiceId: ${AppMetaDataUtils.getVoiceId()}")
            append("是否开启: ${SpeakUtils.isIFlytekEnable()}")
        }
    }

    private fun debugYouZan() {
        binding.textYouzan.text = buildString {
            // If the service is absent, or the getter returns null, the elvis operator leaves the
            // line as just "AppKey: ".
            appendLine("AppKey: ${youzanService?.getYouZanAppKey() ?: ""}")
            append("ClientId: ${youzanService?.getYouZanClientId() ?: ""}")
        }
    }

    private fun debugMap() {
        binding.textAmap.text = buildString {
            append("AppKey: ${AppMetaDataUtils.getMapAppKey()}")
        }
    }

    private fun debugUniApp() {
        binding.textUniapp.text = buildString {
            appendLine("AppKey: ${uniappService?.getUniAppKey() ?: ""}")
            // Shows false both when the service reports it is not initialized and when no service
            // is available at all.
            append("是否初始化成功: ${uniappService?.isInitialize() ?: false}")
        }
        binding.textFinclip.text = buildString {
            appendLine("AppKey: ${finclipAppService?.getAppKey() ?: ""}")
            appendLine("AppSecret: ${finclipAppService?.getAppSecret() ?: ""}")
            append("是否初始化成功: ${finclipAppService?.isInitialize() ?: false}")
        }
    }

    private fun debugMD5() {
        // Masked when the screen opens; the fingerprint is only computed on the first click that
        // reveals it.
        binding.keystoreMd5.text = "**************"
        binding.keystoreMd5.throttleClick {
            if (isHideMD5) {
                // Recomputed on every reveal rather than cached, so each toggle to visible calls
                // getAppMD5 again.
                binding.keystoreMd5.text = getAppMD5()
                isHideMD5 = false
            } else {
                binding.keystoreMd5.text = "**************"
                isHideMD5 = true
            }
        }
    }

    private fun debugSHA256() {
        // Same toggle as the MD5 view, with its own flag so the views switch independently.
        binding.keystoreSha256.text = "**************"
        binding.keystoreSha256.throttleClick {
            if (isHideSHA256) {
                binding.keystoreSha256.text = getAppSHA256()
                isHideSHA256 = false
            } else {
                binding.keystoreSha256.text = "**************"
                isHideSHA256 = true
            }
        }
    }

    private fun debugSHA1() {
        // Same mask-and-reveal toggle, driven by isHideSHA1.
        binding.keystoreSha1.text = "**************"
        binding.keystoreSha1.throttleClick {
            if (isHideSHA1) {
                binding.keystoreSha1.text = getAppSHA1()
                isHideSHA1 = false
            } else {
                binding.keystoreSha1.text = "**************"
                isHideSHA1 = true
            }
        }
    }

}

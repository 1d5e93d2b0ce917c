/*
 * Checks battery and power state, and opens vendor settings screens where the user can allow the
 * app to start and run in the background. startSecurityCenter picks a helper from the ROM checks.
 * The helper passes a package name, or a package and an activity class, to one of the two
 * showActivity overloads, which start the intent only when IntentUtils reports that it resolves.
 */
package com.welmenia.media.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.RomUtils
import com.welmenia.media.extensions.applicationContext

/**
 * 设置后台启动、长时间后台运行
 *
 * 1、应用是否被设置为不在白名单中 --需要与用户沟通:doze模式节省电怕(可能出发电源保护)
 * 2、应用是否开启省电模式--需要与用户沟通：某些功能无法使用
 * 3、部分机型设置权限--需要与用户沟通：
 */
object BackendOptimizations {

    /**
     * 应用是否被设置为白名单
     * @param context Context
     * @return true：已设置白名单
     */
    fun isIgnoringBatteryOptimizations(context: Context):Boolean {
        // Returns false when the PowerManager service can't be obtained, as well as when the app
        // isn't exempt from battery optimizations.
        return ContextCompat.getSystemService(context, PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) ?: false
    }

    /**
     * 是否开启省电模式
     */
    fun isPowerSaveMode(context: Context): Boolean {
        // Reports the system-wide power saver state, and false if PowerManager is unavailable.
        return ContextCompat.getSystemService(context, PowerManager::class.java)?.isPowerSaveMode ?: false
    }


    /**
     * 跳转指定应用app
     * @param packageName String
     */
    private fun showActivity(packageName: String) {
        // Uses the package's launcher intent, which is null when the package has no launchable
        // activity.
        val intent = applicationContext().packageManager.getLaunchIntentForPackage(packageName)
        if(IntentUtils.isIntentAvailable(intent)) ActivityUtils.startActivity(intent!!)
    }

    /**
     * 跳转指定静默跳转到app内部指定到页面
     * @param packageName String  应用包名
     * @param activityDir String  应用内部跳转到Activity全路径名=包名+activity名
     */
    private fun showActivity(packageName: String, activityDir: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, activityDir)
        // NEW_TASK is needed because the intent may be started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(IntentUtils.isIntentAvailable(intent))ActivityUtils.startActivity(intent)
    }

    /**
     * 跳转其他appm，进行后台启动的相关配置
     */
    fun startSecurityCenter() {
        // when(true) takes the first ROM check that holds, in this order; any other ROM makes this
        // call do nothing.
        when (true) {
            RomUtils.isHuawei() -> goHuaweiSetting()
            RomUtils.isXiaomi() -> goXiaomiSetting()
            RomUtils.isVivo() -> goVIVOSetting()
            RomUtils.isOppo() -> goOPPOSetting()
            RomUtils.isMeizu() -> goMeizuSetting()
            RomUtils.isSamsung() -> goSamsungSetting()
            else -> {}
        }
    }

    private fun goHuaweiSetting() {
        // The second component is tried only if starting the first one throws; an intent that
        // doesn't resolve returns quietly instead.
        try {
            showActivity(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        } catch (e: Exception) {
            showActivity(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
            )
        }
    }

    private fun goXiaomiSetting() {
        showActivity(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
    }

    private fun goOPPOSetting() {
        // Tries four package names in turn, each one only when the launch before it throws.
        try {
            showActivity("com.coloros.phonemanager")
        } catch (e0: java.lang.Exception) {
            try {
                showActivity("com.oppo.safe")
            } catch (e1: java.lang.Exception) {
                try {
                    showActivity("com.coloros.oppoguardelf")
                } catch (e2: java.lang.Exception) {
                    showActivity("com.coloros.safecenter")
                }
            }
        }
    }

    private fun goVIVOSetting() {
        showActivity("com.iqoo.secure")
    }

    private fun goMeizuSetting() {
        showActivity("com.meizu.safe")
    }

    private fun goSamsungSetting() {
        try {
            showActivity("com.samsung.android.sm_cn")
        } catch (e: Exception) {
            showActivity("com.samsung.android.sm")
        }
    }
}

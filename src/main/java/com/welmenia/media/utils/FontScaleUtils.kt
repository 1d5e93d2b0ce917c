/*
 * Chooses whether text follows the system font scale, keeping a private scale both in
 * MMKVAppSettings and in AutoSizeConfig. setFontScale writes both, and setDefaultFontScale copies
 * the stored value into AutoSizeConfig at start-up. The API 34 hook pins an activity's font scale
 * to 1 when font scaling is excluded and the stored scale is 1.
 */
package com.welmenia.media.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.persistence.MMKVAppSettings
import me.jessyan.autosize.AutoSizeConfig

/**
 * 项目中使用自定义的fontscale还是跟随系统
 *
 * 在Android UI开发中要做好市长的选择开关，这个要注意两点：
 * 1）要提供设置开关，由用户选择是否跟随系统的fontscale
 * 2）不论是否跟随，都要使用px而非sp做item的大小，这样也不会把自定义的item压缩或拉伸
 */
object FontScaleUtils {

    fun isUseFontScale(): Boolean {
        return GlobalConfigCreater.globalConfig(Utils.getApp().applicationContext).isUseFontScale
    }

    /**
     * 初始化时调用
     */
    fun setNotFollowSysFontScale() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
    }

    /**
     * 初始化时调用
     *
     * 如果当前是 android14及以上，部分手机厂商在后台会修改 Configuration
     * fontScale 的值为 1.15、1.3、1.5，在读取时会同步到彼此，所以仍然会被影响到，
     * 因此采用 applyOverrideConfiguration 方式在创建时、读取前注册为 1，防止字体缩放
     */
    fun setNotFollowSysFontScaleApi34(newBase: Context?, base: AppCompatActivity) {
        val excludeFontScale = AutoSizeConfig.getInstance().isExcludeFontScale
        // applyOverrideConfiguration must run before the activity's resources are first used,
        // which fits attachBaseContext. A null newBase, or any condition that fails, changes
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && excludeFontScale && MMKVAppSettings.privateFontScale == 1f) newBase?.resources?.configuration?.let {
            val configuration: Configuration = it
            configuration.fontScale = 1f
            base.applyOverrideConfiguration(configuration)
        }
    }


    /**
     * 应用启动时，设置默认的字体缩放比例
     */
    fun setDefaultFontScale() {
        AutoSizeConfig.getInstance().privateFontScale = MMKVAppSettings.privateFontScale
    }

    fun getFontScale(): Float {
        return MMKVAppSettings.privateFontScale
    }

    fun setFontScale(fontScale: Float = 1.0f) {
        // Writing both keeps them in step, so the next launch restores this value.
        AutoSizeConfig.getInstance().privateFontScale = fontScale
        MMKVAppSettings.privateFontScale = fontScale
    }
}

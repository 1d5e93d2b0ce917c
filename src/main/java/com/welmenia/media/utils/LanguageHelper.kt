/*
 * Stores the chosen app language in SharedPreferences, either as language and country joined by a
 * dollar sign or as a follow-system marker, and pushes it into resource configurations.
 * applyLanguage(locale) saves the choice and then updates the application context with retries,
 * while applyLanguage(activity) reapplies the saved value to an activity and to the application.
 * Parsing rejects strings without exactly one separator and deletes the stored key when that
 * happens.
 */
package com.welmenia.media.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

object LanguageHelper {
    private const val KEY_LOCALE = "KEY_LOCALE"
    private const val VALUE_FOLLOW_SYSTEM = "VALUE_FOLLOW_SYSTEM"


    /**
     * A null locale saves the follow-system marker and applies the current system locale; the
     * consumer receives the outcome of the retry loop.
     */
    fun applyLanguage(locale: Locale? = null, consumer: ((success: Boolean) -> Unit)? = null) {
        if (locale == null) { // 保存设置语言
            SPUtils.getInstance().put(KEY_LOCALE, VALUE_FOLLOW_SYSTEM, true)
        } else {
            SPUtils.getInstance().put(KEY_LOCALE, locale2String(locale), true)
        }
        var destLocale = locale
        if (destLocale == null) { // 获取系统语言
            destLocale = getLocal(Resources.getSystem().configuration)
        }
        updateAppContextLanguage(destLocale, 0) { success -> consumer?.invoke(success) }
    }


    /**
     * 设置默认语言
     */
    fun setDefaultLanguage() {

        val appliedLanguage = getAppliedLanguage()
        val defaultLanguage = Locale.SIMPLIFIED_CHINESE
        // Forces simplified Chinese when nothing or follow-system is stored, or when the stored
        // locale is Chinese with no country, e.g. "zh$" becomes "zh$CN".
        if (appliedLanguage == null) {
            applyLanguage(defaultLanguage)
        } else if (appliedLanguage.language == "zh" && appliedLanguage.country == "") {
            applyLanguage(defaultLanguage)
        }

    }

    private fun getAppliedLanguage():Locale?{
        val spLocaleStr = SPUtils.getInstance().getString(KEY_LOCALE)
        val spLocale = string2Locale(spLocaleStr)

        // Empty and follow-system values both map to null, so callers treat them as no explicit
        // choice.
        return if (spLocaleStr.isEmpty() || VALUE_FOLLOW_SYSTEM == spLocaleStr){
            null
        } else {
            spLocale
        }
    }

    fun applyLanguage(activity: Activity) {
        val spLocaleStr = SPUtils.getInstance().getString(KEY_LOCALE)
        // Nothing is saved yet, so the activity keeps its current configuration.
        if (TextUtils.isEmpty(spLocaleStr)) return
        val appLocal = if (VALUE_FOLLOW_SYSTEM == spLocaleStr) {
            getLocal(Resources.getSystem().configuration)
        } else {
            string2Locale(spLocaleStr)
        }
        if (appLocal == null) return
        updateConfiguration(activity, appLocal)
        // Both the activity and the application resources are updated so strings looked up through
        // either context agree.
        updateConfiguration(Utils.getApp(), appLocal)
    }

    /**
     * 更新应用语言，未生效时每16毫秒重试一次，最多重试20次
     */
    private fun updateAppContextLanguage(destLocale: Locale, index: Int, consumer: (Boolean) -> Unit) {
        val resources = Utils.getApp().resources
        val newConfig = resources.configuration
        // The locale is read before setLocal, so the check below compares the previous state with
        // the target. For zh_CN to en_US, pass 0 sees zh and retries after 16 ms; a later pass
        // sees en and reports true. Past index 20, after 21 passes in all, it reports false.
        val appLocale = getLocal(newConfig)
        setLocal(newConfig, destLocale)
        Utils.getApp().resources.updateConfiguration(newConfig, resources.displayMetrics)
        when {
            isSameLocale(appLocale, destLocale) -> {
                Log.e("LanguageHelper", "appLocal destLocale is same.")
                consumer.invoke(true)
            }
            index < 20 -> ThreadUtils.runOnUiThreadDelayed({
                updateAppContextLanguage(destLocale, index + 1, consumer)
            }, 16L)
            else -> {
                Log.e("LanguageHelper", "appLocal didn't update.")
                consumer.invoke(false)
            }
        }
    }

    private fun updateConfiguration(context: Context, destLocal: Locale) {
        val resources = context.resources
        val config = resources.configuration
        setLocal(config, destLocal)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun locale2String(locale: Locale): String {
        // Locale.SIMPLIFIED_CHINESE becomes "zh$CN"; the dollar sign is the separator that
        // string2LocaleReal splits on.
        return "${locale.language}$${locale.country}"
    }

    private fun string2Locale(str: String): Locale? {
        var locale: Locale? = string2LocaleReal(str)
        if (locale == null) {
            Log.e("LanguageUtils", "The string of $str is not in the correct format.")
            // A malformed value is removed from storage so later reads see an empty string; the
            // result stays null.
            locale = SPUtils.getInstance().remove(KEY_LOCALE).let { null }
        }
        return locale
    }

    private fun string2LocaleReal(str: String): Locale? {
        if (isRightFormatLocalStr(str)) {
            try {
                val indexLine = str.indexOf("$")
                val language = str.substring(0, indexLine)
                val country = str.substring(indexLine + 1)
                return Locale(language, country)
            } catch (ignore: Exception) {
            }
        }
        return null
    }

    private fun isRightFormatLocalStr(localStr: String): Boolean {
        var lineCount = 0
        localStr.toCharArray().forEach {
            if (it == '$') {
                if (lineCount < 1) {
                    lineCount++
                } else {
                    return false
                }
            }
        }
        // Exactly one separator is required: "en$US" and "en$" pass, "enUS" and "a$b$c" fail.
        return lineCount == 1
    }

    private fun isSameLocale(l0: Locale, l1: Locale): Boolean = l1.language == l0.language && l1.country == l0.country

    @Suppress("DEPRECATION")
    private fun getLocal(configuration: Configuration): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
    }

    @Suppress("DEPRECATION")
    private fun setLocal(configuration: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
    }

    /**
     * 是否藏语
     */
    fun isTibetan(): Boolean {
        val local = getAppliedLanguage()
        val language = local?.language
        // A null locale compares unequal to "bo", so having no stored choice gives false.
        return language.equals("bo", false)
    }
}

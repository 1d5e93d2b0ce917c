/*
 * Keeps the app's chosen font as an integer type in persistent settings, maps it to a bundled
 * asset path, and applies it in two places. Native views get it through the Calligraphy
 * interceptor, which reads the path when it is built, so a change only shows with a newly built
 * interceptor and recreated screens. Web pages get it in a pair: fontJsBridge injects a style
 * whose @font-face points at a URL containing the web font file name, and
 * createFontWebResourceResponse answers such requests with the current asset. Type 1 means the
 * default font and turns off both web paths.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.widget.marqueeLayout.MarqueeTextView
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

/**
 * 字体相关工具类、动态切换字体、需要持久化，下次使用APP默认换成上次设置的字体
 * 原理：通过内置不同类型字体，动态设置自定义字体，达到动态切换字体
 */
object FontTypefaceUtils {

    private const val FONT_FAMILY = "myFont"

    /**
     * Web使用webview时设置的本地文件名
     */
    private const val FONT_FACE_WEB_NAME = "myFont.ttf"

    /**
     * 设置当前字体类型，未启用的字体回退为默认字体
     * @param fontType
     */
    fun setFont(fontType: Int) {
        // Compares against the stored type, so repeating the current choice writes nothing.
        if (curFontType == fontType) return
        when {
            // Types 3 and 4 fall back to 1 when their config flag is off, e.g. setFont(3) with the
            // flag false stores 1.
            !GlobalConfig.isUseFZLanTingFont && fontType == 3 -> {
                curFontType = 1
            }
            !GlobalConfig.isUseFZYaSongFont && fontType == 4 -> {
                curFontType = 1
            }
            else -> {
                curFontType = fontType
            }
        }
    }

    /**
     * 当前设置字体
     */
    var curFontType: Int
        // 1:默认字体；2:思源宋体；3:方正兰亭；4:方正雅宋
        get() = MMKVAppSettings.fontType
        set(value) {
            MMKVAppSettings.fontType = value
        }

    /**
     * 获取当前字体路径
     * @return 默认字体时为null
     */
    private val curFontPath: String?
        get() = when (curFontType) {
            // Any type other than 2, 3 or 4, including 1, gives null, which leaves the default
            // font in place.
            2 -> "fonts/SourceHanSerifCN.otf"
            3 -> "fonts/FZLTH_GB18030_YS.ttf"
            4 -> "fonts/FZBiaoYS_GBK_YS-V1.01.ttf"
            else -> null
        }

    /**
     * 设置是否用户动态设置字体
     */
    var isUserSetFont: Boolean
        get() = MMKVAppSettings.isUserSetFont
        set(value) {
            MMKVAppSettings.isUserSetFont = value
        }

    /**
     * 获取字体拦截器，设置APP全局字体
     * @return
     */
    fun getCalligraphyInterceptor(): CalligraphyInterceptor {
        // The path is read once here, so later font changes need a new interceptor; the three
        // custom views are registered to receive the typeface through their own setTypeface.
        val calligraphyConfig = CalligraphyConfig.Builder()
            .setDefaultFontPath(curFontPath)
            .setFontAttrId(R.attr.fontPath)
            .addCustomViewWithSetTypeface(CalendarView::class.java)
            .addCustomViewWithSetTypeface(MapView::class.java)
            .addCustomViewWithSetTypeface(MarqueeTextView::class.java)
            .build()
        return CalligraphyInterceptor(calligraphyConfig)
    }

    /**
     * 重建指定的Activity，更新字体
     */
    fun recreate() {
        val classNames = listOf(
            "com.welmenia.media.main.ui.activitys.MainActivity",
            "com.welmenia.media.center.ui.activity.AccountActivity",
            "com.welmenia.media.center.ui.activity.SettingsActivity",
            "com.welmenia.media.center.ui.activity.FontActivity"
        )
        // Only live instances of the four named activities are recreated, so these screens are
        // rebuilt under the current setting while others stay as they are.
        val activitys = ActivityUtils.getActivityList().filter { classNames.contains(it.javaClass.name) }
        activitys.forEach { it.recreate() }
    }

    /**
     * 创建字体WebResourceResponse
     */
    fun createFontWebResourceResponse(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): WebResourceResponse? {
        // Returns a response only when the URL is non-empty, the font is not type 1, the URL
        // contains the web font file name and an asset path exists; every other case falls through
        // to null so the WebView loads the request normally.
        webResourceRequest?.url?.toString()?.also { url ->
            if (url.isNotEmpty() && curFontType != 1) {
                if (url.contains(FONT_FACE_WEB_NAME)) {
                    curFontPath?.also { fontPath ->
                        webView?.context?.assets?.open(fontPath)?.let {
                            // The asset stream is handed to the WebView as a TTF body, even for
                            // the .otf asset of type 2.
                            return WebResourceResponse(
                                "application/x-font-ttf",
                                "UTF8", it
                            )
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * JS桥接方法，动态修改网页字体
     */
    fun fontJsBridge(webView: DWebView) {
        // Nothing is injected for the default font, matching createFontWebResourceResponse, which
        // also serves nothing for type 1.
        if (curFontType == 1) return

        val javascript = "javascript:!function(){"
        val css = StringBuilder()
        css.append("s=document.createElement('style');")
        css.append("s.innerHTML=\"")
        css.append("@font-face{font-family:$FONT_FAMILY; src:url('****/$FONT_FACE_WEB_NAME');}")
        css.append("*{font-family:$FONT_FAMILY !important;}")
        css.append("\";")
        css.append("document.getElementsByTagName('head')[0].appendChild(s);")
        css.append("document.getElementsByTagName('body')[0].style.fontFamily = \"$FONT_FAMILY\";")
        // Runs as a self-invoking function, so the style is appended to head and the body family
        // is set once on the current page; it needs a loaded document that has head and body
        // elements.
        webView.loadUrl("$javascript$css}()")
    }

}

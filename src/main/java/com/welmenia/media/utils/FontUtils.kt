/*
 * Stores the chosen font type and a user-set flag in MMKVAppSettings and maps the type to a
 * bundled serif font asset path. That path configures a Calligraphy interceptor for inflated
 * native views. It also drives a style script injected into DWebView pages, and an intercepted web
 * request that streams the asset back to the page. The setters only store the type; recreate()
 * rebuilds four named activities, if open, so their views inflate again.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.persistence.MMKVAppSettings
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

object FontUtils {

    const val FONT_SYS = 1
    const val FONT_SERIF_NEW = 2
    const val FONT_SERIF = 4

    fun getCurFontType() = MMKVAppSettings.fontType

    fun setCurFontType(value: Int) {
        MMKVAppSettings.fontType = value
    }

    fun isUserSetFont() = MMKVAppSettings.isUserSetFont

    fun setUserSetFont(value: Boolean) {
        MMKVAppSettings.isUserSetFont = value
    }

    fun getCalligraphyInterceptor(): CalligraphyInterceptor {
        // The font path is read when this is called, so an interceptor built earlier does not see
        // a later type change.
        val config = CalligraphyConfig.Builder()
            .setDefaultFontPath(getCurFontPath())
            .setFontAttrId(R.attr.fontPath)
            .addCustomViewWithSetTypeface(CalendarView::class.java)
            .addCustomViewWithSetTypeface(MapView::class.java)
            .build()
        return CalligraphyInterceptor(config)
    }

    private fun getCurFontPath(): String? {
        // Both serif types share one asset: type 2 or 4 gives "fonts/SourceHanSerifCN.otf", while
        // type 1 or any other value gives null.
        when (getCurFontType()) {
            FONT_SERIF_NEW, FONT_SERIF -> {
                return "fonts/SourceHanSerifCN.otf"
            }
        }
        return null
    }

    fun setSerifFont() {
        setCurFontType(FONT_SERIF_NEW)
    }

    fun setSystemDefaultFont() {
        setCurFontType(FONT_SYS)
    }

    fun setFont(fontType: Int) {
        // Writes only on change: if the current type is 2, setFont(2) stores nothing.
        if (getCurFontType() != fontType) {
            setCurFontType(fontType)
        }
    }

    fun recreate() {
        val array = listOf(
            "com.welmenia.media.main.ui.activitys.MainActivity",
            "com.welmenia.media.center.ui.activity.AccountActivity",
            "com.welmenia.media.center.ui.activity.SettingsActivity",
            "com.welmenia.media.center.ui.activity.FontActivity"
        )
        // Matches exact class names, so subclasses and unlisted activities are not rebuilt.
        val activityList = ActivityUtils.getActivityList().filter {
            array.contains(it.javaClass.name)
        }
        for (activity in activityList) {
            activity.recreate()
        }
    }

    // Serves the bundled serif font from assets when a page requests the injected web font.
    fun createFontWebResourceResponse(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): WebResourceResponse? {
        val url = webResourceRequest?.url?.toString()
        // Only requests whose URL contains the file name used in the injected @font-face rule are
        // served, and only while a serif type is set.
        if (!url.isNullOrEmpty() && (getCurFontType() == FONT_SERIF_NEW || getCurFontType() == FONT_SERIF) && url.contains(
                FONT_FACE_WEB_NAME
            )
        ) {
            // The inner return exits the function with the asset stream; a null WebView or context
            // yields null, leaving the request to normal loading.
            return getCurFontPath()?.let { fontPath ->
                webView?.context?.assets?.open(fontPath)?.let { inputStream ->
                    return WebResourceResponse("application/x-font-ttf", "UTF8", inputStream)
                }
            }
        }
        return null
    }

    // Injects a style that forces every element of the page to use the custom font.
    fun fontJsBridge(webView: DWebView) {
        // With the system font nothing is injected, so pages keep their own fonts.
        if (getCurFontType() == FONT_SERIF_NEW || getCurFontType() == FONT_SERIF) {
            // Appends a style to head that defines the font from a URL ending in myFont.ttf, which
            // createFontWebResourceResponse answers, and forces it on every element and on body.
            webView.loadUrl("javascript:" + """!function(){s=document.createElement('style');s.innerHTML="@font-face{font-family:$FONT_FAMILY; src:url('****/${FONT_FACE_WEB_NAME}');}*{font-family:$FONT_FAMILY !important;}";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = "$FONT_FAMILY";}()""")
        }
    }

    private const val FONT_FACE_WEB_NAME = "myFont.ttf"
    private const val FONT_FAMILY = "myFont"
}

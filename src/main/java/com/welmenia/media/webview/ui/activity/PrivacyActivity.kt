/*
 * Shows one page in a WebView under a title bar whose right-side button finishes the activity. The
 * caller must set mJumpUrl and mJumpTitle before onCreate runs, because onCreate sets the title
 * from mJumpTitle and initWebView loads mJumpUrl once. Back presses walk the WebView history
 * first, and onDestroy tears the WebView down.
 */
package com.welmenia.media.webview.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.PrivacyManager
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrivacyBinding

/**
 * 隐私协议页
 */
class PrivacyActivity : BaseActivity(R.layout.webview_activity_privacy) {

    private val binding by viewBinding<WebviewActivityPrivacyBinding>()

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Language is applied before the title bar is configured, and again on every onResume, not
        // only at creation.
        LanguageHelper.applyLanguage(this)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mJumpTitle)

        binding.titleBar.setRightTitle(R.string.close).setRightTitleColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener { finish() }

        initView()
        initWebView()

        // Returns true after stepping back one page in the WebView history, and false when the
        // WebView has no earlier page.
        addOnBackPressed(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return@addOnBackPressed true
            }
            return@addOnBackPressed false
        }
    }

    override fun onResume() {
        super.onResume()
        LanguageHelper.applyLanguage(this)
    }

    private fun initView() {
        // A maximum of 100 matches the 0 to 100 scale on which WebView reports page-load progress.
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable = R.drawable.custom_color_progressbar.toDrawable()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        PrivacyManager.setSettings(binding.webView)
        PrivacyManager.setClient(binding.webView)
        binding.webView.loadUrl(PathUtils.absolutePath(mJumpUrl))

    }

    override fun onDestroy() {
        super.onDestroy()
        // The chrome client is detached and the history cleared before destroy, and any exception
        // from these calls is only printed.
        try {
            binding.webView.webChromeClient = null
            binding.webView.clearHistory()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Hosts a titled web page with back, close and share buttons. The title bar text comes from
 * mJumpTitle when it is non-empty, otherwise from each page title the chrome client reports.
 * WeChat-pay results from the "wx_pay_js_resp" LiveEventBus channel are forwarded to the
 * WXPayJsApi registered on the web view. Sharing snapshots the visible web view, builds a QR code
 * of the current URL with the app icon in its centre, and passes both to shareFromWebView.
 */
package com.welmenia.media.webview.ui.activity

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.view.drawToBitmap
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.appIconBitmap
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareFromWebView
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding
import com.welmenia.media.widget.WebProgress

@PageWhitelist
@PageTypeWhitelist
class ContainerActivity : BaseWebActivity(R.layout.webview_activity_container) {

    @JvmField
    var mJumpTitle: String? = null

    @JvmField
    var mJumpUrl: String? = null

    private val binding: WebviewActivityContainerBinding by viewBinding()
    private val mWXPayJsApi = WXPayJsApi()


    override val progressBar: WebProgress
        get() = binding.progressBar
    override val webView: DWebView
        get() = binding.webView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // Back goes through onBack, while the close icon finishes the activity outright.
        binding.leftIcon.throttleClick {
            onBack()
        }

        binding.ivClose.throttleClick {
            finish()
        }

        // Passing the current typeface keeps its family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A TextView must be selected for a marquee ellipsize to scroll, if the layout sets one.
        binding.tvTitle.isSelected = true
        // If the base class has no chrome client, the title text is never filled in.
        getWebChromeClient()?.setOnReceivedTitle(){
            runOnUIThread {
                // An empty mJumpTitle counts as unset, so the page title is used; a non-empty one
                // overrides every page title.
                if (mJumpTitle.isNullOrEmpty()) {
                    binding.tvTitle.text = it
                } else {
                    binding.tvTitle.text = mJumpTitle
                }
            }
        }

        binding.webView.addJsApi(mWXPayJsApi)

        mJumpUrl?.let {
            loadUrl(it)
        }


        binding.ivShare.throttleClick {
            share()
        }


        // Observing with this activity as lifecycle owner ties delivery to its lifecycle.
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(this) {
                mWXPayJsApi.callback(it)
            }
    }

    private fun share() {
        // RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
        val bitmap = binding.webView.drawToBitmap(Bitmap.Config.RGB_565)
        val curPageUrl = binding.webView.url
        val curPageTitle = binding.webView.title
        // The QR code is 80dp square, converted to pixels, with the app icon overlaid at 0.25 of
        // its size.
        val qrCode = CodeUtils.createQRCode(curPageUrl, 80f.dp2px().toInt(), appIconBitmap,0.25f)
        // If QR generation returns null, nothing is shared.
        qrCode?.run {
           this@ContainerActivity.shareFromWebView(bitmap, this, ShareModel(curPageUrl, curPageTitle, null, null))
        }
    }
}

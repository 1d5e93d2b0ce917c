/*
 * Hosts a web page in a DWebView that BaseWebFragment drives. lazyInit registers a title listener,
 * adds the WXPayJsApi, loads mJumpUrl if set, and then forwards each "wx_pay_js_resp" event to
 * that API.
 */
package com.welmenia.media.webview.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.webview.base.BaseWebFragment
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentContainerBinding
import com.welmenia.media.widget.WebProgress

class ContainerFragment : BaseWebFragment(R.layout.webview_fragment_container) {

    private val binding by viewBinding<WebviewFragmentContainerBinding>()

    override val webView: DWebView
        get() = binding.webView

    override val progressBar: WebProgress
        get() = binding.progressBar

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    private val mWXPayJsApi = WXPayJsApi()

    override fun lazyInit() {
        super.lazyInit()
        // Each received page title posts an "intent_data" fragment result whose "jumpTitle"
        // prefers a non-empty mJumpTitle. With mJumpTitle null and a page titled "News", it
        // carries "News".
        getWebChromeClient()?.setOnReceivedTitle { title ->
            setFragmentResult(
                "intent_data", bundleOf(
                    "jumpTitle" to (if (mJumpTitle.isNullOrEmpty()) title else mJumpTitle)
                )
            )
        }

        // The API is added before loadUrl, so it is already registered when the page starts
        // loading.
        binding.webView.addJsApi(mWXPayJsApi)

        mJumpUrl?.let {
            loadUrl(it)
        }

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(viewLifecycleOwner) {
                mWXPayJsApi.callback(it)
            }
    }
}

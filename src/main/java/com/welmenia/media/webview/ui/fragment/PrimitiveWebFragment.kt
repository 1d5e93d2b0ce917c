/*
 * Shows a web page in the layout's WebView and progress bar, which the binding hands to the base
 * class. After the base lazyInit runs, it reports a title to the parent under the fragment result
 * key intent_data and loads mJumpUrl if one is set.
 */
package com.welmenia.media.webview.ui.fragment

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.welmenia.media.style.webview.base.BasePrimitiveWebFragment
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentPrimitiveBinding
import com.welmenia.media.widget.WebProgress

class PrimitiveWebFragment :
    BasePrimitiveWebFragment(R.layout.webview_fragment_primitive) {

    private val binding: WebviewFragmentPrimitiveBinding by FragmentViewBindingDelegate(this)

    /**
     * Both fields must be set before lazyInit runs to have any effect.
     */
    @JvmField
    var mJumpTitle: String? = null

    @JvmField
    var mJumpUrl: String? = null

    override fun lazyInit() {
        super.lazyInit()
        webChromeClient?.setOnReceivedTitle { title ->
            // A preset jump title takes precedence over the page title
            setFragmentResult("intent_data", bundleOf("jumpTitle" to mJumpTitle.let { if (!it.isNullOrEmpty()) it else title }))
        }
        // The listener is registered before loading, so the first page's title is reported. A null
        // URL loads nothing.
        mJumpUrl?.let { loadUrl(it) }
    }

    override val webView: WebView get() = binding.webView
    override val progressBar: WebProgress get() = binding.progressBar
}

/*
 * Shows a column page in a DWebView that BaseWebFragment drives, with optional system padding, an
 * ad dialog, a snapshot share button, and JS APIs for location and WXPay. init adds the
 * LocationJsApi. lazyInit adds the WXPayJsApi, loads mUrl, sets up sharing and forwards
 * "wx_pay_js_resp" events to the WXPayJsApi. The public fields must be set before these hooks read
 * them. onDestroy releases the location API.
 */
package com.welmenia.media.webview.ui.fragment

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.getAppIconBitmap
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareFromWebView
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.webview.base.BaseWebFragment
import com.welmenia.media.style.webview.jsapi.LocationJsApi
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentColumnBinding
import com.welmenia.media.widget.WebProgress

/**
 * 栏目地址H5页
 */
@ColumnWhitelist
@PageTypeWhitelist
class H5ColumnFragment : BaseWebFragment(R.layout.webview_fragment_column) {

    private val binding by viewBinding<WebviewFragmentColumnBinding>()

    override val webView: DWebView
        get() = binding.webView

    override val progressBar: WebProgress
        get() = binding.progressBar

    @JvmField
    var mUrl: String? = null

    @JvmField
    var mJumpId: String? = null

    @JvmField
    var mJumpTitle: String? = null

    /** 是否启用导航栏 */
    @JvmField
    var isBottomNavigation = false

    /** 是否启用快照 */
    @JvmField
    var snapshotEnable = false

    private var mLocationJsApi: LocationJsApi? = null
    private val mWXPayJsApi = WXPayJsApi()

    override fun init() {
        super.init()
        // isBottomNavigation is read only here, so it must be set before init runs.
        if (isBottomNavigation) {
            binding.root.setSystemPadding()
        }
        mLocationJsApi = LocationJsApi(requireActivity()).also {
            webView.addJsApi(it)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // A null or empty mJumpId skips the ad dialog.
        mJumpId?.takeIf { it.isNotEmpty() }?.let {
            ColumnAdDialog.show(this, it)
        }
        binding.webView.addJsApi(mWXPayJsApi)
        mUrl?.let {
            loadUrl(it)
        }
        share()
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(viewLifecycleOwner) {
                mWXPayJsApi.callback(it)
            }

    }

    private fun share() {
        binding.ivShareBg.imageTintListCompat()
        // The button is shown only if snapshotEnable is already true when lazyInit calls share.
        binding.btnShare.isVisible = snapshotEnable
        binding.btnShare.throttleClick {
            // 截图
            val bitmap = binding.webView.drawToBitmap(Bitmap.Config.RGB_565)
            val url = binding.webView.url
            val tilte = binding.webView.title
            // The current URL is encoded into a QR code whose size comes from 80dp converted to
            // pixels, with the app icon bitmap and 0.25f passed as the logo arguments. A null
            // result means nothing is shared.
            val qrcodeBm = CodeUtils.createQRCode(
                url, dp2px(80f).toInt(),
                getAppIconBitmap(), 0.25f
            )
            qrcodeBm?.let { qrcode ->
                requireContext().shareFromWebView(
                    bitmap, qrcode, ShareModel(url, tilte, null, null)
                )
            }
        }
    }

    override fun onDestroy() {
        // mLocationJsApi stays null if init never ran, and the ?. call then skips this cleanup.
        super.onDestroy()
        mLocationJsApi?.onDestroy()
    }

}

/*
 * Shows a news item as a web page. The jump id goes to the view model, whose error, empty and
 * detail LiveData switch the state layout. A detail result loads the content URL, counts a read
 * and wires the share button. Page titles come from the web client unless a jump title is set.
 * WeChat pay responses from the event bus are passed back to the JS API registered on the web
 * view.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.viewBinding
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.global.Configuration
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailH5Binding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.widget.WebProgress
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class NewsDetailH5Activity : BaseWebActivity(R.layout.news_activity_detail_h5) {

    /**
     * Must be set before onCreate runs, because onCreate passes it to the view model.
     */
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var mJumpTitle: String? = null

    override val progressBar: WebProgress
        get() = binding.progressBar
    override val webView: DWebView
        get() = binding.webView

    private val binding: NewsActivityDetailH5Binding by viewBinding()
    private val viewModel: NewsDetailViewModel by viewModels()
    private val mWXPayJsApi = WXPayJsApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // The id is handed over before any observer or refresh can ask the view model to load the
        // detail.
        viewModel.setJumpId(mJumpId)
        binding.stateLayout
                .onRefresh { viewModel.getNewsDetail() }
                .showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.detailLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Each detail emission builds a new manager bound to this lifecycle, using the
            // configured stay time for the read reward.
            IntegralManager(lifecycle, Configuration.getInstance().getStayTime())
                    .addIntegralReadNews(mJumpId)
            initData(it)
        }
        getWebChromeClient()?.setOnReceivedTitle {
            // A null or empty jump title falls back to the title the page reports.
            val text = if (mJumpTitle.isNullOrEmpty()) it else mJumpTitle
            setTitleCompat(binding.titleBar, title = text)
        }
        //支付
        binding.webView.addJsApi(mWXPayJsApi)
        // Pay responses posted under this key reach the JS callback only while this activity's
        // lifecycle is active.
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
                .observe(this) {
                    mWXPayJsApi.callback(it)
                }
    }

    private fun initData(model: NewsDetailModel) {
        // Runs in lifecycleScope, so leaving the page cancels the increment if it is still
        // pending.
        lifecycleScope.launch { viewModel.addReadCount(model.id, 1) }
        binding.titleBar.setOnRightListener {
            val shareModel = model.run {
                // trimIndent removes common indentation and blank first and last lines from the
                // URLs.
                ShareModel(
                        shareUrl?.trimIndent(),
                        shareTitle,
                        shareImageUrl?.trimIndent(),
                        shareDescription,
                        digest,
                        bigImageUrl)
            }
            shareContentPoster(this, model.id, 1, shareModel, true)
        }
        // A null content URL leaves the web view empty even though the content state is shown.
        model.contentUrl?.let { loadUrl(it) }
    }

}

/*
 * Gives a fragment the same DWebView setup as BaseWebActivity, split across two calls. init
 * creates the four JsApis and both clients against the host activity and registers lifecycle
 * observers. lazyInit later runs initViews, which wires them into the subclass's webView and
 * progressBar. Because initViews reads lateinit fields, init must run first; back handling reports
 * through onBackClick as the inverse of isBack.
 */
package com.welmenia.media.style.webview.base

import android.view.View
import androidx.annotation.LayoutRes
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.webview.JsApiManager
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsapi.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsapi.UploadImageJsApi
import com.welmenia.media.style.webview.jsapi.UploadMultipleImageJsApi
import com.welmenia.media.style.webview.jsapi.UploadVideoJsApi
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress

/**
 *     desc   : 封装加载URL页面，JsBridge快速继承类
 */
abstract class BaseWebFragment : BaseLazyFragment {

	constructor() : super()

	constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

	/**
	 * Null until init runs, so the two getters return null before that.
	 */
	private var mDefaultWebChromeClient: DefaultWebChromeClient? = null
	private var mDefaultWebViewClient: DefaultWebViewClient? = null
	/**
	 * 根据不同需求添加扩展平台，把加入扩展类的生命周期中
	 */
	private lateinit var mUploadImageJsApi: UploadImageJsApi // 上传图片
	private lateinit var mQRCodeScanJsApi: QRCodeScanJsApi // 二维码
	private lateinit var mUploadVideoJsApi: UploadVideoJsApi // 视频上传
	private lateinit var mUpLoadMultiImageJsApi: UploadMultipleImageJsApi //多图上传

	/**
	 * JsBridge容器
	 */
	abstract val webView: DWebView

	abstract val progressBar: WebProgress?

	override fun init() {
		// requireActivity throws IllegalStateException when the fragment is not attached, so init
		// needs an attached fragment. The JsApis observe the fragment's own lifecycle, not its
		// view's.
		mUploadImageJsApi = UploadImageJsApi(requireActivity())
		lifecycle.addObserver(mUploadImageJsApi)

		mQRCodeScanJsApi = QRCodeScanJsApi(requireActivity())
		lifecycle.addObserver(mQRCodeScanJsApi)

		mUpLoadMultiImageJsApi = UploadMultipleImageJsApi(requireActivity())
		lifecycle.addObserver(mUpLoadMultiImageJsApi)

		mUploadVideoJsApi = UploadVideoJsApi(requireActivity())
		lifecycle.addObserver(mUploadVideoJsApi)

		// The view client is the only object here not registered as a lifecycle observer.
		mDefaultWebViewClient = DefaultWebViewClient(requireActivity())
		mDefaultWebChromeClient = DefaultWebChromeClient(requireActivity())
		mDefaultWebChromeClient?.let { lifecycle.addObserver(it) }
	}

	override fun lazyInit() {
		initViews()
	}

	fun initViews() {
		progressBar?.setColor(SkinTheme.colorPrimary())
		progressBar?.visibility = View.GONE
		webView.apply {
			removeJavascriptInterface("searchBoxJavaBridge_")
			removeJavascriptInterface("accessibility")
			removeJavascriptInterface("accessibilityTraversal")
			// 设置生命额周期
			setLifecycleOwner(viewLifecycleOwner)
			WebSettingsUtils.applySettings(this)
			mDefaultWebViewClient?.setWebProgress(progressBar)
			setBaseWebViewClient(mDefaultWebViewClient)
			mDefaultWebChromeClient?.setWebView(this)
			mDefaultWebChromeClient?.setProgressChanged {
				progressBar?.setWebProgress(it)
			}
			setBaseWebChromeClient(mDefaultWebChromeClient)
			JsApiManager.addJsApis(requireActivity(), this)
			// 插件推荐扩展 JsApi 指的是插件的扩展
			addJsApi(mUploadImageJsApi)
			addJsApi(mQRCodeScanJsApi)
			addJsApi(mUploadVideoJsApi)
			addJsApi(mUpLoadMultiImageJsApi)
			WebSettingsUtils.addUserAgent(this)
		}
	}

	open fun loadUrl(url: String) {
		// Unlike BaseWebActivity.loadUrl, this passes the URL untrimmed.
		webView.loadUrl(url)
		progressBar?.show()
	}

	override fun onBackClick(): Boolean {
		// Returns false when isBack handled the press and true when it did not.
		return !isBack()
	}

	open fun isBack(): Boolean {
		// A shown custom view is closed first; otherwise it goes one step back in history. It
		// returns false only when neither applies.
		if (mDefaultWebChromeClient?.getCustomView() != null) {
			mDefaultWebChromeClient?.onHideCustomView()
			return true
		} else if (webView.canGoBack()) {
			webView.goBack()
			return true
		}
		return false
	}

	fun getWebViewClient(): DefaultWebViewClient? = mDefaultWebViewClient

	fun getWebChromeClient(): DefaultWebChromeClient? = mDefaultWebChromeClient

}

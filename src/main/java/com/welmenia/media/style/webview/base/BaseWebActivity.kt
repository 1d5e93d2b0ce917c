/*
 * Sets up a DWebView page inside an activity. onCreate builds the chrome client, the view client
 * and four JsApi objects, registers all but the view client as lifecycle observers, and only then
 * calls initViews. initViews wires these into the webView and progressBar that the subclass
 * supplies. Page progress flows from the chrome client into the progress bar, and back presses go
 * through isBack, which closes a custom view before stepping back in web history.
 */
package com.welmenia.media.style.webview.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.base.BaseActivity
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
abstract class BaseWebActivity : BaseActivity {

	constructor() : super()

	constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

	/**
	 * Null until onCreate runs, so getWebChromeClient and getWebViewClient return null if they are
	 * called earlier.
	 */
	private var mDefaultWebChromeClient: DefaultWebChromeClient? = null
	private var mDefaultWebViewClient: DefaultWebViewClient? = null
	/**
	 * 根据不同需求添加扩展平台，把加入扩展类的生命周期中
	 */
	private var mUploadImageJsApi: UploadImageJsApi? = null // 上传图片
	private var mQRCodeScanJsApi: QRCodeScanJsApi? = null // 二维码
	private var mUploadVideoJsApi: UploadVideoJsApi? = null // 视频上传
	private var mUpLoadMultiImageJsApi: UploadMultipleImageJsApi? = null //多图上传

	/**
	 * JsBridge容器
	 */
	abstract val webView: DWebView

	abstract val progressBar: WebProgress?

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		fixAndroidBug5497(this)

		// All clients and JsApis are created before initViews because initViews hands them to the
		// webView. Reversing the order would pass null to setBaseWebViewClient,
		// setBaseWebChromeClient and addJsApi.
		mDefaultWebChromeClient = DefaultWebChromeClient(this)
		mDefaultWebChromeClient?.let { lifecycle.addObserver(it) }

		// Unlike the chrome client and the JsApis, the view client is not added as a lifecycle
		// observer.
		mDefaultWebViewClient = DefaultWebViewClient(this)

		mUploadImageJsApi = UploadImageJsApi(this)
		mUploadImageJsApi?.let { lifecycle.addObserver(it) }

		mQRCodeScanJsApi = QRCodeScanJsApi(this)
		mQRCodeScanJsApi?.let { lifecycle.addObserver(it) }

		mUpLoadMultiImageJsApi = UploadMultipleImageJsApi(this)
		mUpLoadMultiImageJsApi?.let { lifecycle.addObserver(it) }

		mUploadVideoJsApi = UploadVideoJsApi(this)
		mUploadVideoJsApi?.let { lifecycle.addObserver(it) }

		initViews()
	}

	private fun initViews() {
		// The bar starts hidden. loadUrl shows it, and the chrome client's progress callback below
		// keeps it updated.
		progressBar?.setColor(SkinTheme.colorPrimary())
		progressBar?.visibility = View.GONE
		webView.apply {
			removeJavascriptInterface("searchBoxJavaBridge_")
			removeJavascriptInterface("accessibility")
			removeJavascriptInterface("accessibilityTraversal")
			// 设置生命额周期
			setLifecycleOwner(this@BaseWebActivity)
			WebSettingsUtils.applySettings(this)
			mDefaultWebViewClient?.setWebProgress(progressBar)
			setBaseWebViewClient(mDefaultWebViewClient)
			mDefaultWebChromeClient?.setWebView(this)
			mDefaultWebChromeClient?.setProgressChanged {
				progressBar?.setWebProgress(it)
			}
			setBaseWebChromeClient(mDefaultWebChromeClient)
			// The shared JsApis from JsApiManager are added before the four page-specific ones.
			JsApiManager.addJsApis(this@BaseWebActivity, this)
			// 插件推荐扩展 JsApi 指的是插件的扩展
			addJsApi(mUploadImageJsApi)
			addJsApi(mQRCodeScanJsApi)
			addJsApi(mUploadVideoJsApi)
			addJsApi(mUpLoadMultiImageJsApi)
			WebSettingsUtils.addUserAgent(this)
		}

		addOnBackPressed(this) {
			isBack()
		}
	}

	open fun loadUrl(url: String) {
		// Only trailing whitespace is trimmed, so a URL ending in a space or newline loads without
		// it, while leading spaces stay.
		webView.loadUrl(url.trimEnd())
		progressBar?.show()
	}

	open fun isBack(): Boolean {
		// Returns true when it consumed the press. A shown custom view is hidden first, even if
		// history exists. Otherwise it goes one step back in history, and it returns false when
		// neither applies.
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

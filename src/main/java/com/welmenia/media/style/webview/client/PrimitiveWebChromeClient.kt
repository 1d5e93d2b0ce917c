/*
 * Chrome client for a plain WebView that forwards page title and progress to caller listeners. It
 * shows full-screen custom views in a holder that it adds to the activity's decor view. File
 * choosing, geolocation and permission requests are refused, and the file and permission cases
 * also show a toast. The web view passed to setWebView is hidden while a custom view shows and is
 * made visible again on hide, or once a load reaches 100. customView guards against showing two
 * views at once and makes hide a no-op when nothing is up. onStop drops both listeners.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.extensions.isUrl
import com.welmenia.media.extensions.toast
import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.widget.ByFullscreenHolder

class PrimitiveWebChromeClient(val activity: FragmentActivity) :
  BaseWebChromeClient(activity), DefaultLifecycleObserver {
  var customView: View? = null
    private set
  private var videoFullView: ByFullscreenHolder? = null
  private var webView: WebView? = null
  /**
   * Both listeners are nullable so that onStop can clear them. After that, updates go nowhere
   * until the setters are called again.
   */
  private var onProgressChanged: ((newProgress: Int) -> Unit)? = null
  private var onReceivedTitle: ((title: String?) -> Unit)? = null

  fun setWebView(webView: WebView) {
    this.webView = webView
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    super.onReceivedTitle(view, title)
    // Titles that isUrl flags are passed on as an empty string. Any other title, including null,
    // passes through unchanged.
    val titleConvert = if (title.isUrl()) "" else title
    onReceivedTitle?.invoke(titleConvert)
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    onProgressChanged?.invoke(newProgress)
    // The view is revealed only if it is INVISIBLE, which is how onShowCustomView leaves it, and
    // only when progress reaches 100.
    if (webView?.visibility == View.INVISIBLE && newProgress == 100) {
      webView?.visibility = VISIBLE
    }
  }

  override fun onShowFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams,
  ): Boolean {
    toast("未知链接不允许访问存储")
    // Returns false without ever using filePathCallback.
    return false
  }

  override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
    if (activity.isFinishing)
      return
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    webView?.visibility = INVISIBLE
    if (null != customView) {
      callback?.onCustomViewHidden()
      return
    }
    // The holder is created and attached to the decor view on the first show only, then reused.
    // The cast requires the decor view to be a FrameLayout.
    if (null == videoFullView) {
      val decorView = activity.window.decorView as FrameLayout
      videoFullView = ByFullscreenHolder(activity)
      decorView.addView(videoFullView)
    }
    videoFullView?.addView(view)
    customView = view
    videoFullView?.visibility = VISIBLE
  }

  override fun onHideCustomView() {
    if (activity.isFinishing)
      return
    val originOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    if (null == customView)
      return
    activity.requestedOrientation = originOrientation
    customView?.visibility = GONE
    videoFullView?.let {
      it.removeView(customView)
      it.visibility = GONE
    }
    customView = null
    webView?.visibility = VISIBLE
  }

  override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    callback?.invoke(origin, false, false)
  }

  override fun onStop(owner: LifecycleOwner) {
    onProgressChanged = null
    onReceivedTitle = null
  }

  fun setProgressChanged(onProgressChanged: (progressChanged: Int) -> Unit = {}) {
    this.onProgressChanged = onProgressChanged
  }

  fun setOnReceivedTitle(onReceivedTitle: (title: String?) -> Unit = {}) {
    this.onReceivedTitle = onReceivedTitle
  }

  override fun onPermissionRequest(request: PermissionRequest?) {
    toast("未知链接不允许访问权限 ${request?.resources}")
    // Every request is denied after the toast lists the requested resources.
    request?.deny()
  }
}

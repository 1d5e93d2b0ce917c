/*
 * Handles full-screen custom views requested by page content by swapping two FrameLayouts supplied
 * by the caller. While a custom view is showing, the web view container is hidden and the view
 * sits in the full-screen container. On hide, the full-screen container is hidden and the web view
 * container is shown again. setVideoFullscreen must be called before onShowCustomView, because
 * without that container the view is never attached. customView is the shared state that tells
 * onHideCustomView whether anything is showing. Geolocation prompts are always refused.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.webkit.GeolocationPermissions
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView

class NewsWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient(activity),
  DefaultLifecycleObserver {
  var customView: View? = null
    private set
  private var videoFullscreenContainer: FrameLayout? = null
  private var webViewContainer: FrameLayout? = null
  private var webView: DWebView? = null

  fun setWebView(webView: DWebView) {
    this.webView = webView
  }

  fun setVideoFullscreen(root: FrameLayout) {
    videoFullscreenContainer = root
  }

  fun setWebViewContainer(root: FrameLayout) {
    webViewContainer = root
  }

  override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
    if (activity.isFinishing)
      return
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    webViewContainer?.visibility = INVISIBLE
    // If a custom view is already up, a second show request is answered by telling its callback
    // that the new view is hidden, and the current view stays in place.
    if (null != customView) {
      callback?.onCustomViewHidden()
      return
    }
    videoFullscreenContainer ?: return
    videoFullscreenContainer?.addView(view)
    customView = view
    videoFullscreenContainer?.visibility = VISIBLE
  }

  override fun onHideCustomView() {
    if (activity.isFinishing)
      return
    // Hiding sets SCREEN_ORIENTATION_UNSPECIFIED. It does not restore whatever orientation was in
    // force before onShowCustomView.
    val originOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    if (null == customView)
      return
    activity.requestedOrientation = originOrientation
    customView?.visibility = GONE
    videoFullscreenContainer?.let {
      it.removeView(customView)
      it.visibility = GONE
    }
    customView = null
    webViewContainer?.visibility = VISIBLE
  }

  override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
    // Denies the origin, and because retain is false the choice is not remembered.
    callback?.invoke(origin, false, false)
  }
}

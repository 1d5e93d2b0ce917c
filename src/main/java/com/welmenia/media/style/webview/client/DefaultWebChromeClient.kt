/*
 * Serves as the WebChromeClient and lifecycle observer for a DWebView hosted in a
 * FragmentActivity. It passes page titles and load progress to listeners the caller sets, and
 * moves fullscreen media views into a holder added to the window's decor view. It turns page
 * geolocation, audio and video requests into runtime permission requests, and hands file choosing
 * to a ShowFileChooser helper. mWebView is set through setWebView: fullscreen mode hides it, and
 * it is shown again when fullscreen ends or progress reaches 100. onCreate forwards to the chooser
 * and onDestroy clears both listeners, so these need the client registered as an observer.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.extensions.isUrl
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.webview.ShowFileChooser
import com.welmenia.media.widget.ByFullscreenHolder

class DefaultWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient(activity), DefaultLifecycleObserver {

    /**
     * Stays null until setWebView is called, and while it is null every visibility change below
     * does nothing.
     */
    private var mWebView: DWebView? = null
    /**
     * This is non-null only while a fullscreen view is showing, and both show and hide use it as
     * the fullscreen flag.
     */
    private var mCustomView: View? = null
    /**
     * The holder is created on the first fullscreen request and then stays attached to the decor
     * view, so later calls only switch its visibility.
     */
    private var mVideoFullView: ByFullscreenHolder? = null
    private val mShowFileChooser = ShowFileChooser(activity)
    private var onProgressChanged: ((Int) -> Unit)? = null
    private var onReceivedTitle: ((String?) -> Unit)? = null


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The chooser receives onCreate only through this forwarding, so it depends on this client
        // being added to the owner's lifecycle.
        mShowFileChooser.onCreate(owner)
    }

    fun setWebView(webView: DWebView) {
        mWebView = webView
    }


    /**
     * 解决加载网页时，网页title显示为url的问题
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A title that isUrl accepts reaches the listener as an empty string, while any other
        // title, including null, passes through unchanged.
        onReceivedTitle?.invoke(if (title.isUrl()) "" else title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
        // 加载完成后重新显示被隐藏的WebView
        if (mWebView?.visibility == View.INVISIBLE && newProgress == 100) {
            mWebView?.visibility = View.VISIBLE
        }
    }

    /**
     *  开启[视屏][音频]全屏兼容
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (activity.isFinishing) return
        // Portrait is requested on entry, and onHideCustomView resets the orientation to
        // unspecified.
        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        mWebView?.visibility = View.INVISIBLE
        // 如果一个视图已经存在，那么立刻终止
        if (mCustomView != null) {
            // If a fullscreen view is already showing, the new one is reported hidden at once and
            // never attached, and the current view stays.
            callback?.onCustomViewHidden()
            return
        }
        if (mVideoFullView == null) {
            // The cast throws ClassCastException if the window's decor view is not a FrameLayout.
            val decor = activity.window.decorView as FrameLayout
            mVideoFullView = ByFullscreenHolder(activity)
            decor.addView(mVideoFullView)
        }
        mVideoFullView?.addView(view)
        mCustomView = view
        mVideoFullView?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        if (activity.isFinishing) return
        // 不是全屏播放状态
        if (mCustomView == null) return
        // Because of the guard above, a hide call with nothing in fullscreen leaves orientation
        // and visibility unchanged.
        activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        mCustomView?.visibility = View.GONE
        if (null != mVideoFullView) {
            mVideoFullView?.removeView(mCustomView)
            mVideoFullView?.visibility = View.GONE
        }
        mCustomView = null
        mWebView?.visibility = View.VISIBLE
    }

    /**
     * 定位权限
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        if (isGrantedPermission("location")) {
            // The arguments are origin, allow and retain, so an existing grant is both allowed and
            // remembered without a prompt.
            callback?.invoke(origin, true, true)
        } else {
            // When the activity is finishing, the callback is never invoked, so the page gets no
            // answer.
            if (activity.isFinishing) return
            activity.requestPermission("location") {
                onGranted {
                    callback?.invoke(origin, true, true)
                }
                onDenied {
                    callback?.invoke(origin, false, false)
                }
            }
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Callbacks are dropped on destroy so the page no longer reaches the UI.
        onProgressChanged = null
        onReceivedTitle = null
    }

    /**
     * The default empty lambda means that calling this with no argument replaces any earlier
     * listener with a no-op.
     */
    fun setProgressChanged(block: (Int) -> Unit = {}) {
        onProgressChanged = block
    }

    fun getCustomView(): View? {
        return mCustomView
    }

    fun setOnReceivedTitle(block: (String?) -> Unit = {}) {
        onReceivedTitle = block
    }


    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        val resources = request.resources
        // Audio is checked first: a request for both audio and video needs the audio
        // permission and then the video permission before every requested resource is granted.
        if (resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            // For example, with resources [AUDIO, VIDEO] and audio already granted, the flow goes
            // on to grantWithVideo, which then checks or requests the video permission.
            if (isGrantedPermission("audio")) {
                grantWithVideo(request)
            } else {
                // 没有权限，动态权限申请
                if (activity.isFinishing) return
                activity.requestPermission("audio") {
                    onGranted {
                        grantWithVideo(request)
                    }
                    onDenied {
                        request.deny()
                    }
                }
            }
        } else if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            // A request for video alone skips the audio permission entirely.
            grantWithVideo(request)
        } else {
            // 其他资源请求一律拒绝
            request.deny()
        }
    }

    private fun grantWithVideo(request: PermissionRequest) {
        // A request with no video resource, or with video already granted, gets its whole
        // resources array granted at once.
        if (!request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) || isGrantedPermission("video")) {
            request.grant(request.resources)
            return
        }
        // If the activity is finishing, the request is left with neither a grant nor a deny.
        if (activity.isFinishing) return
        activity.requestPermission("video") {
            onGranted {
                request.grant(request.resources)
            }
            onDenied {
                request.deny()
            }
        }
    }

    /**选择文件*/
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        return if (GlobalConfigCreater.globalConfig(activity).showFileChooserEnable) {
            // The cast only adjusts the generic type to the chooser's nullable-element field and
            // is not checked at runtime.
            mShowFileChooser.filePathCallback = filePathCallback as ValueCallback<Array<Uri>?>
            mShowFileChooser.fileChooserParams = fileChooserParams
            mShowFileChooser.handle()
            // Returning true tells the WebView that the result will be delivered through
            // filePathCallback.
            true
        } else {
            // When the global config turns choosing off, the base class behaviour applies.
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}

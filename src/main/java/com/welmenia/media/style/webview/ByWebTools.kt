/*
 * Routes links that a web page tries to open and answers SSL errors for an activity's WebView.
 * Links with the in-app router scheme are parsed by UrlParser and opened through startDetails,
 * while phone, mail and SMS links, and anything handleUnSafetyThirdApp receives, go through a
 * confirmation dialog before openOutsideApp hands them to the system. UI work is posted through
 * runOnUIThread, so the handlers return at once while the navigation or dialog happens later.
 */
package com.welmenia.media.style.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.message
import com.welmenia.media.extensions.negativeButton
import com.welmenia.media.extensions.positiveButton
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.showAlertDialog
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.UrlParser

/**
 *
 * WebType 工具类
 *
 */
object ByWebTools {

    /**
     * Returns true when the link is consumed here and false so the caller can load it itself. The
     * router prefix is checked first, so "tel:10086" falls to the second branch and shows the
     * dialog.
     */
    fun handleSafetyThirdApp(context: Context, backUrl: String): Boolean {
        when {
            backUrl.startsWith("sctvrouter") -> {
                //处理sctv内的跳转
                val parser = UrlParser(backUrl)
                runOnUIThread {
                    //处理跳转
                    context.startDetails(
                        jumpId = parser.jumpId,
                        jumpType = parser.jumpType,
                        jumpContentType = parser.jumpContentType,
                        jumpUrl = parser.jumpUrl
                    )
                }
                // Returning true right away tells the caller not to load the URL, even though
                // startDetails runs later on the UI thread.
                return true
            }
            backUrl.startsWith("tel") || backUrl.startsWith("mailto")
                    || backUrl.startsWith("smsto") || backUrl.startsWith("sms")
            -> {
                runOnUIThread {
                    val title = R.string.str_request_query_package.toText()
                    DialogManager.showMessageDialog(
                        context = context,
                        message = title,
                        positiveAction = {
                            openOutsideApp(context, backUrl)
                        }
                    )
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Always returns true, so every link is treated as handled. A link containing "jsbridge:"
     * anywhere is dropped without a dialog.
     */
    fun handleUnSafetyThirdApp(context: Context, backUrl: String): Boolean {
        if (!backUrl.contains("jsbridge:")) {
            runOnUIThread {
                val showMessage = R.string.str_request_query_package.toText()
                DialogManager.showMessageDialog(context,
                    message = showMessage,
                    positiveAction = {
                        openOutsideApp(context, backUrl)
                    })
            }
        }
        return true
    }

    private fun openOutsideApp(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The handler must get exactly one proceed or cancel, which resumes or aborts the pending
     * load. A null error or an unlisted code keeps the generic message.
     */
    fun handleSslError(
        activity: FragmentActivity,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?
    ) {
        var errMessage = "SSL 认证错误，"
        when (sslError?.primaryError) {
            SslError.SSL_UNTRUSTED -> {
                errMessage = "证书颁发机构不受信任，"
            }
            SslError.SSL_EXPIRED -> {
                errMessage = "证书已过期，"
            }
            SslError.SSL_IDMISMATCH -> {
                errMessage = "证书主机名不匹配，"
            }
            SslError.SSL_NOTYETVALID -> {
                errMessage = "该证书尚未生效，"
            }
        }
        // A finishing activity cannot show a dialog, so the load is cancelled directly instead of
        // being left waiting.
        if (!activity.isFinishing) {
            activity.showAlertDialog {

                message(text = errMessage + "是否继续浏览？")

                positiveButton(text = "允许"){
                    sslErrorHandler?.proceed()
                }

                negativeButton(text = "不允许"){
                    sslErrorHandler?.cancel()
                }

            }
        } else {
            sslErrorHandler?.cancel()
        }
    }

}

/*
 * Handles the web page's "onNewUserInvitation" bridge call. It reads the call's JSON parameter
 * into JsInvitationParam, then opens the invitation-code screen from inside the activity's
 * withLogin block, passing the source and activity id as string extras.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.style.ui.popup.withLogin

class ShareInvitationJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method() = "onNewUserInvitation"

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // If there is no call parameter or no parameter string, the method returns and nothing is
        // opened.
        val paramStr = jsCallParam?.paramStr ?: return
        val param = try {
            GsonBuilder().serializeNulls().create()
                .fromJson(paramStr, JsInvitationParam::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        activity.withLogin {
            startCenterInvitationCode {
                withString("jumpInvitationSource", param?.source)
                withString("jumpInvitationActivityId", param?.activityId)

            }
        }
    }

    data class JsInvitationParam(
        val source: String?,
        val activityId: String?
    )
}

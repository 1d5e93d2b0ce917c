/*
 * Bridges a web page's payment request to the WeChat SDK and reports the outcome back to the page.
 * handle stores the web view and the page's callback in fields, parses the JSON argument into a
 * request model and hands it to pay, which either sends a PayReq or reports failure at once.
 * callback reads those stored fields, so it reaches the page only after handle has run, and each
 * new call overwrites them.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.logE
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.model.WXPayReqModel
import com.welmenia.media.style.model.WXPayRespModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayJsApi: JsApi() {

    companion object {
        const val PAY_RESP = "wx_pay_js_resp"
        const val TAG = "WXPayJsApi"
        /**
         * These become the code field of the JSON sent back to the page.
         */
        const val PAY_SUCCESS = 0
        const val PAY_FAIL = -1
    }

    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = webView
        mCallback = jsCallParam?.mCallback

        // Malformed JSON or a null paramStr yields a null model, which pay then reports as a
        // failure.
        pay(webView?.context, jsCallParam?.paramStr?.run {
            try{
                GsonBuilder().serializeNulls().create().fromJson(this, WXPayReqModel::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        })
    }

    override fun method(): String {
        return "onWechatPayment"
    }

    private fun pay(context: Context?, reqModel: WXPayReqModel?) {
        // With no context (for example a null web view) nothing is sent and no callback is made,
        // so the page gets no answer.
        context?.let {
            val model = reqModel
            // All seven fields must be non-empty; any missing one is reported through callback
            // with code -1.
            if (model == null ||
                model.appId.isNullOrEmpty() ||
                model.partnerId.isNullOrEmpty() ||
                model.prepayId.isNullOrEmpty() ||
                model.packageValue.isNullOrEmpty() ||
                model.nonceStr.isNullOrEmpty() ||
                model.timeStamp.isNullOrEmpty() ||
                model.sign.isNullOrEmpty()) {

                callback(WXPayRespModel(PAY_FAIL, "参数错误", null))
            } else {
                "支付参数 $model".logE(TAG)
                val wxApi = WXAPIFactory.createWXAPI(it, model.appId)
                val payReq = PayReq()
                payReq.appId = model.appId
                payReq.partnerId = model.partnerId
                payReq.prepayId = model.prepayId
                payReq.packageValue = model.packageValue
                payReq.nonceStr = model.nonceStr
                payReq.timeStamp = model.timeStamp
                payReq.sign = model.sign
                // Only the request is sent here; the page hears back only when callback is invoked
                // separately.
                wxApi.sendReq(payReq)
            }
        }
    }

    fun callback(resp: WXPayRespModel) {
        // Any errCode other than 0 counts as failure, so the -1 from the parameter check lands in
        // the else branch with ret 1 and body {"code":-1}; success sends ret 0 and {"code":0}.
        if (resp.errCode == 0) {
            mCallback?.ret = 0
            mCallback?.errMsg = "支付成功"
            mCallback?.callback(mWebView, GsonBuilder().serializeNulls().create().toJson(PayResp(PAY_SUCCESS), PayResp::class.java))
            "支付成功 $resp".logE(TAG)
        } else {
            mCallback?.ret = 1
            mCallback?.errMsg = "支付失败"
            mCallback?.callback(mWebView, GsonBuilder().serializeNulls().create().toJson(PayResp(PAY_FAIL), PayResp::class.java))
            "支付失败 $resp".logE(TAG)
        }
    }

    data class PayResp(
        val code: Int
    )
}

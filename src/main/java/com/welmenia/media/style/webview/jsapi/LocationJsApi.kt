/*
 * Answers the H5 getLocation call with a one-shot province, city and district lookup. handle
 * stores the callback and web view. Once location permission is granted, it lazily builds one
 * AMapLocationClient that reports back to onLocationChanged, which sends JSON or null through the
 * stored callback. onDestroy drops the client and both references, so a later handle builds a new
 * one.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
import com.amap.api.location.AMapLocationListener
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.utils.location.LocationManager

/**
 * description:获取定位
 */
class LocationJsApi(private val activity: FragmentActivity) : JsApi(), AMapLocationListener {

    /**
     * Serialized with nulls kept, so a result with no district gives
     * {"province":"A","city":"B","district":null}.
     */
    data class JsLocationModel(
        val province: String?, //省
        val city: String?,    //市
        val district: String?  //区县
    )

    override fun method(): String {
        return "getLocation"
    }

    /**
     * Overwritten by every handle call, so only the latest caller receives the result.
     */
    private var callBack: CallbackH5? = null
    private var webView: DWebView? = null
    private var mLocationClient: AMapLocationClient? = null //声明AMapLocationClient类对象

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        callBack = jsCallParam?.mCallback
        this.webView = webView
        // Runs before initLocationClient constructs the client.
        LocationManager.getInstance().updatePrivacy(activity)
        activity.requestPermission("location") {
            onGranted {
                initLocationClient(activity)
                mLocationClient?.startLocation()
            }
            onDenied {
                // Sends the same null payload as a failed fix, so the page cannot tell a denial
                // from a failure.
                callBack?.callback(webView, null)
            }
        }
    }

    private fun initLocationClient(context: Context) {
        // Built only once per instance; repeated grants reuse it and just call startLocation
        // again.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = AMapLocationClient(context)
            //设置定位回调监听
            mLocationClient?.setLocationListener(this)
            //初始化AMapLocationClientOption对象
            val mLocationOption = AMapLocationClientOption()
            mLocationOption.isOnceLocation = true //获取一次定位结果
            mLocationOption.locationMode = Hight_Accuracy //高精度定位模式
            mLocationOption.interval = 10000 //设置定位间隔
            //给定位客户端对象设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            //关闭后台定位
            mLocationClient?.disableBackgroundLocation(true)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        var responseStr: String? = null
        // A null location or any non-zero errorCode leaves responseStr null, and that null is what
        // gets sent.
        if (location == null || location.errorCode != 0) {
            //定位失败
        } else {
            //定位成功
            val model = JsLocationModel(
                location.province, location.city, location.district
            )
            responseStr = GsonBuilder().serializeNulls().create().toJson(
                model,
                JsLocationModel::class.java
            )
        }
        callBack?.callback(webView, responseStr)
    }

    /**
     * 释放定位客户端及相关引用
     */
    fun onDestroy() {
        // Cleared to null so that initLocationClient recreates the client on the next handle.
        mLocationClient?.onDestroy()
        mLocationClient = null
        callBack = null
        webView = null
    }

}

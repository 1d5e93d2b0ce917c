/*
 * Reads values from the application's manifest meta-data, loading the bundle lazily once and
 * returning an empty string for any missing key.
 */
package com.welmenia.media.utils

import android.content.pm.PackageManager
import android.os.Bundle
import com.blankj.utilcode.util.Utils

/**
 * 读取 AndroidManifest.xml 中 application 下的 meta-data，未配置时返回空串
 */
object AppMetaDataUtils {

    private val metaData: Bundle? by lazy {
        val app = Utils.getApp()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
    }

    /**
     * Non-string values come back through toString, and a missing key or bundle gives an empty
     * string.
     */
    private fun getString(key: String): String = metaData?.get(key)?.toString() ?: ""

    /**
     * 后台根地址，补全结尾的 /；env 非空时优先读取 backend_url_env
     */
    fun getBackendUrl(env: String? = null): String {
        // With env test, a non-empty backend_url_test wins, else backend_url is used. A value
        // ending in api becomes api/, and an empty value stays empty.
        val url = env?.let { getString("backend_url_$it") }.orEmpty().ifEmpty { getString("backend_url") }
        return if (url.isEmpty() || url.endsWith("/")) url else "$url/"
    }

    fun getSignUniqueId() = getString("sign_unique_id")

    fun getSignSecretKey() = getString("sign_secret_key")

    /**
     * 讯飞语音 appid
     */
    fun getVoiceId() = getString("iflytek_voice_id")

    /**
     * 高德地图 key
     */
    fun getMapAppKey() = getString("com.amap.api.v2.apikey")

    fun getKjscAppId() = getString("kjsc_app_id")

    fun getSobeyAppId() = getString("sobey_app_id")

    fun getSobeyCode() = getString("sobey_code")

    fun getTfrmAppId() = getString("tfrm_app_id")

    fun getTfrmAccessToken() = getString("tfrm_access_token")
}

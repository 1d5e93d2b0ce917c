/*
 * Declares the Retrofit GET endpoint that fetches the app download information for an app type as
 * a Flow of BaseModel-wrapped ApkDownloadUrl.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.webview.model.ApkDownloadUrl

import kotlinx.coroutines.flow.Flow

import retrofit2.http.GET
import retrofit2.http.Query

interface WebViewService {

    /**
     * 获取 APP 下载地址
     */
    @GET("/api/layout/client/appDownloadConfig/getAppDownloadInfo")
    fun getAppDownloadUrl(@Query("appType") appType: Int): Flow<BaseModel<ApkDownloadUrl>>
}

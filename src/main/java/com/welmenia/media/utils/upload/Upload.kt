/*
 * Uploads picked media files as one form POST to the batch upload endpoint and reports start,
 * progress, success and failure through DSL callbacks. Each extension `upload` launches on the
 * main dispatcher, builds the callback holder, calls onStart, then builds the request in order:
 * shared headers and params, file parts, signature headers, then a progress listener. The awaited
 * response goes to onSuccess or onFailure by isSuccess(), and any thrown error also reaches
 * onFailure. The two `uploadIn` functions forward to the extensions for callers that cannot use
 * receiver syntax.
 */
package com.welmenia.media.utils.upload

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.utils.toRequestBody
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UploadModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.picture.realAbsolutePath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

private const val KEY_UPLOAD_TYPE = "type"
/**
 * Every file part uses this one field name, so a batch sends repeated parts under the same key.
 */
private const val KEY_UPLOAD_NAME = "originalFilename"
private const val KEY_UPLOAD_FOLDER = "folderId"

/**
 * The URL is rebuilt on each call, so a changed baseUrl applies to the next upload.
 */
private fun uploadUrl() = GlobalConfig.baseUrl + "file/file/client/batchUpload"

/**
 * Tenant, token and Authorization go both as headers and as form params, while folder and type are
 * fixed to "0".
 */
private fun BodyRequest.setHeadersAndParams() {
    addHeader("tenant", GlobalConfig.curTenant)
    addHeader("token", UserSaved.getBearerToken())
    addHeader("Authorization", GlobalConfig.authorization)
    param("tenant", GlobalConfig.curTenant)
    param("token", UserSaved.getBearerToken())
    param("Authorization", GlobalConfig.authorization)
    param(KEY_UPLOAD_FOLDER, "0")
    param(KEY_UPLOAD_TYPE, "0")
    mediaType = MediaConst.FORM
}

/**
 * The sign is computed from an empty map, so it covers none of the form params or files.
 */
private fun BodyRequest.addSignHeader() {
    //添加时间戳
    addHeader("timestamp", TimeUtils.getNowMills().toString())
    //添加签名
    addHeader(
        "sign",
        SignHelper.handleParamToSign(emptyMap())
    )
    addHeader("systemCode", SignHelper.signUniqueId)
}

fun CoroutineScope.upload(medias: List<LocalMedia>, dsl: MultiUploadDsl.() -> Unit) {
    launch(Dispatchers.Main) {
        // The dsl block runs once per call, and any callback left null is skipped by the ?.invoke
        // calls below.
        val target = MultiUploadDsl().apply(dsl)
        target.onStart?.invoke()
        try {
            Post<BaseModel<List<UploadModel>>>(uploadUrl()) {
                setHeadersAndParams()
                // An empty list sends only the fixed params, with no file parts.
                medias.forEach { media ->
                    val file = File(media.realAbsolutePath())
                    param(
                        KEY_UPLOAD_NAME,
                        file.name,
                        file.toRequestBody(media.mimeType.toMediaTypeOrNull())
                    )
                }
                addSignHeader()
                addUploadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // This `launch` resolves to the upload coroutine's scope, so each progress
                        // update is posted to main as a child job.
                        launch(Dispatchers.Main) { target.onProgress?.invoke(p) }
                    }
                })
            }.await().apply {
                if (isSuccess()){
                    // The whole list goes to onSuccess as returned, including when data is null.
                    target.onSuccess?.invoke(data)
                }else{
                    target.onFailure?.invoke(msg)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Network and parse errors end here, and e.message may be null.
            target.onFailure?.invoke(e.message)
        }
    }
}

fun CoroutineScope.upload(media: LocalMedia, dsl: UploadDsl.() -> Unit) {
    launch(Dispatchers.Main) {
        val target = UploadDsl().apply(dsl)
        target.onStart?.invoke()
        try {
            Post<BaseModel<List<UploadModel>>>(uploadUrl()) {
                setHeadersAndParams()
                val file = File(media.realAbsolutePath())
                param(
                    KEY_UPLOAD_NAME,
                    file.name,
                    file.toRequestBody(media.mimeType.toMediaTypeOrNull())
                )
                addSignHeader()
                addUploadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        launch(Dispatchers.Main) { target.onProgress?.invoke(p) }
                    }
                })
            }.await().apply {
                if (isSuccess()){
                    // Only the first uploaded entry is passed on, and it is null when data is null
                    // or empty.
                    target.onSuccess?.invoke(data?.getOrNull(0))
                }else{
                    target.onFailure?.invoke(msg)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            target.onFailure?.invoke(e.message)
        }
    }
}

/**
 * Both overloads share this JVM name and differ only by the media parameter's type.
 */
@JvmName("uploadIn")
fun upload(scope: CoroutineScope, medias: List<LocalMedia>, dsl: MultiUploadDsl.() -> Unit) = scope.upload(medias, dsl)

@JvmName("uploadIn")
fun upload(scope: CoroutineScope, media: LocalMedia, dsl: UploadDsl.() -> Unit) = scope.upload(media, dsl)

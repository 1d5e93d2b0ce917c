/*
 * Helpers that make request bodies. A map or a set of pairs becomes a JsonBody JSON object, and a
 * file list becomes a multipart form.
 */
package com.welmenia.media.network.body

import com.blankj.utilcode.util.FileUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 直接将map转为json的requestBody
 */
fun Map<String, Any?>.toJsonBody(): RequestBody {
    val builder = JsonBody.Builder()
    // The map's iteration order sets the key order in the JSON.
    forEach {
        builder.add(it.key, it.value)
    }
    return builder.build()
}

fun requestBody(vararg pairs: Pair<String, Any?>): RequestBody {
    val builder = JsonBody.Builder()
    pairs.forEach {
        builder.add(it.first, it.second)
    }
    return builder.build()
}

/**
 * 批量上传文件，跳过不存在的文件
 */
fun List<File>.asMultipartBody(contentType: MediaType? = null): MultipartBody {
    val formBody = MultipartBody.Builder().setType(MultipartBody.FORM)
    forEach { file ->
        if (FileUtils.isFileExists(file)) {
            val requestBody = file.asRequestBody(contentType)
            formBody.addFormDataPart(file.name, file.name, requestBody)
        }
    }
    // If no file exists, there are no parts and OkHttp's build() throws IllegalStateException.
    return formBody.build()
}

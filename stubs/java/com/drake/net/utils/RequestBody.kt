// Stand-in for Net (drake): File to OkHttp RequestBody.
package com.drake.net.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

/** 未给出类型时按文件名推断 */
fun File.toRequestBody(contentType: MediaType? = null): RequestBody =
    asRequestBody(contentType ?: URLConnection.guessContentTypeFromName(name)?.toMediaTypeOrNull())

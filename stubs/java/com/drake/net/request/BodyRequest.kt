// Stand-in for Net (drake): request with a form or multipart body (POST).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BodyRequest : BaseRequest() {
    var mediaType: MediaType? = null
    private val fields = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<MultipartBody.Part>()

    fun param(name: String, value: Any?) {
        if (value != null) fields.add(name to value.toString())
    }

    fun param(name: String, filename: String?, body: RequestBody?) {
        if (body != null) files.add(MultipartBody.Part.createFormData(name, filename, body))
    }

    override fun body(): RequestBody {
        val multipart = mediaType?.takeIf { it.type == "multipart" }
        if (multipart == null && files.isEmpty()) {
            return FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        }
        return MultipartBody.Builder().setType(multipart ?: MultipartBody.FORM).apply {
            fields.forEach { addFormDataPart(it.first, it.second) }
            files.forEach { addPart(it) }
        }.build()
    }
}

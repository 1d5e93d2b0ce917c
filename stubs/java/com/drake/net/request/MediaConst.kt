// Stand-in for Net (drake): common request body media types.
package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType

object MediaConst {
    val FORM = "multipart/form-data".toMediaType()
}

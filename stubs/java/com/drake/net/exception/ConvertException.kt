// Stand-in for Net (drake): a response the converter could not turn into the wanted type.
package com.drake.net.exception

import okhttp3.Response

class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : NetException(response.request, message, cause)

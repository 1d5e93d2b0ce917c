/*
 * Exception that carries a numeric error code with its message; the companion lists the codes the
 * SDK throws.
 */
package com.cynovel.statistics

class STException(val code: Int, msg: String) : Exception(msg) {

    companion object {
        const val ERROR_INIT = -100
        const val ERROR_TOKEN = -201
        const val ERROR_AREA_ID = -202
        const val ERROR_APP_VERSION = -203
        const val ERROR_PARAM = -300
    }
}

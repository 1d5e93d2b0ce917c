/*
 * Holds a pay response's integer error code, optional error text and openId.
 */
package com.welmenia.media.style.model

data class WXPayRespModel(val errCode: Int, val errStr: String?, val openId: String?)

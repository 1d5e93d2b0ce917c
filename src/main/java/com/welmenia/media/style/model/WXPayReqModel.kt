/*
 * Holds the seven nullable string fields of a pay request as an immutable data class with value
 * equality.
 */
package com.welmenia.media.style.model

data class WXPayReqModel(
        val appId: String?,
        val partnerId: String?,
        val prepayId: String?,
        val packageValue: String?,
        val nonceStr: String?,
        val timeStamp: String?,
        val sign: String?)

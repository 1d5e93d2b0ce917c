/*
 * Tenant id plus language code, with flags derived from that code.
 */
package com.welmenia.media.model

/**
 * 租户，language：1 中文，2 藏文，3 英文
 */
data class Tenant(val tenant: String, val language: Int) {
    val isBo get() = language == 2
    val isEn get() = language == 3
}

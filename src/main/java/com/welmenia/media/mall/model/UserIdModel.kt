/*
 * Wraps one nullable id string; data class equality compares only that id.
 */
package com.welmenia.media.mall.model

data class UserIdModel(val id: String?)

package com.welmenia.media.style.model

/**
 * 短信验证码
 */
data class AuthCodeModel(val authCode: String?)

package com.welmenia.media.main.ui.launcher

/**
 * Token(JWT)载荷，exp 为过期时间（秒）
 */
data class TokenInfo(val exp: Long?)

package com.welmenia.media.main.model

/**
 * 切换租户列表中的城市，isCurrent 表示是当前租户
 */
data class SwitchCity(val code: String?, val name: String?, val isCurrent: Boolean)

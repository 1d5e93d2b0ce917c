package com.welmenia.media.model

/**
 * 底部导航模板
 */
data class TemplateModel(
    val id: String = "",
    val name: String? = null,
    // 是否默认模板
    val isDefault: Boolean = false,
    // 1 可用
    val status: Int = 0,
    val uiStyle: Int = 1,
    val fontType: Int = 1,
)

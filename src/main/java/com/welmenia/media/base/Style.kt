package com.welmenia.media.base

/**
 * 标题栏与状态栏样式
 */
enum class Style {
    /** 透明状态栏 */
    Transparent,

    /** 黑色标题栏 */
    Dark,

    /** 白色标题栏 */
    Light,

    /** 自定义颜色 */
    CUSTOM
}

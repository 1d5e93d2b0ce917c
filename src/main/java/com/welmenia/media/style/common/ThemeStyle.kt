/*
 * Choice between a light and a dark color style for bottom controls.
 */
package com.welmenia.media.style.common

/**
 * 评论输入等底部控件的配色：浅色（普通页面）或深色（视频页面）
 */
enum class ThemeStyle {
    LIGHT,
    DARK
}

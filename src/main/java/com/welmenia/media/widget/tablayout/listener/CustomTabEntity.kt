package com.welmenia.media.widget.tablayout.listener

import androidx.annotation.DrawableRes

/**
 * CommonTabLayout 的 Tab 数据，图标为 0 时不显示
 */
interface CustomTabEntity {
    val tabTitle: String

    @get:DrawableRes
    val tabSelectedIcon: Int
        get() = 0

    @get:DrawableRes
    val tabUnselectedIcon: Int
        get() = 0
}

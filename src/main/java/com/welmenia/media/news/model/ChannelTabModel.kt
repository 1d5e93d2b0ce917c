/*
 * Adapts a TV or radio channel group to CustomTabEntity, so the tab layout gets its title and both
 * icon resources from one object.
 */
package com.welmenia.media.news.model

import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * 电视/广播频道分组的 Tab；没有名称时标题为空
 */
data class ChannelTabModel(
    val name: String?,
    override val tabSelectedIcon: Int,
    override val tabUnselectedIcon: Int
) : CustomTabEntity {
    override val tabTitle: String
        get() = name ?: ""
}

package com.welmenia.media.news.model

import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * 诉求列表的状态 Tab
 */
data class ComponentApplyTabModel(override val tabTitle: String) : CustomTabEntity

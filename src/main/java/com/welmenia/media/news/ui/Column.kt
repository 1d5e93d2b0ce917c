/*
 * Maps a column's type code to the Fragment that shows it and builds each one through a router
 * helper with the jump id and any extras. It also picks a default tab index for a column list.
 * Type strings are compared exactly, so a null or unknown code falls through to the component
 * list.
 */
package com.welmenia.media.news.ui

import androidx.fragment.app.Fragment
import com.welmenia.media.provider.news.startChannel
import com.welmenia.media.provider.news.startCourse
import com.welmenia.media.provider.news.startNavigation
import com.welmenia.media.provider.news.startNewsList
import com.welmenia.media.style.common.JUMP_CONTENT_TYPE
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_TITLE
import com.welmenia.media.style.common.KEY_IMMERSION
import com.welmenia.media.style.common.KEY_TOP_SEARCH
import com.welmenia.media.style.common.startCommonWebFragment
import com.welmenia.media.style.model.Column

/**
 * 根据栏目类型生成对应的页面
 * 4 电视/广播频道，5 H5栏目，6 栏目导航，7 视频课程，其余(1 图文、2/3 视频等)为组件列表
 */
fun generateTypeFragment(
    type: String?,
    jumpId: String?,
    jumpUrl: String?,
    title: String?,
    isImmersion: Boolean = false,
    isTopSearch: Boolean = false
): Fragment = when (type) {
    "4" -> startChannel { it.withString(JUMP_ID, jumpId) }
    "5" -> startCommonWebFragment(jumpUrl, jumpId, title)
    "6" -> startNavigation {
        it.withString(JUMP_ID, jumpId)
        // The immersion and top-search flags reach only the navigation page; every other branch
        // ignores them.
        it.withBoolean(KEY_IMMERSION, isImmersion)
        it.withBoolean(KEY_TOP_SEARCH, isTopSearch)
    }
    "7" -> startCourse { it.withString(JUMP_ID, jumpId) }
    else -> startNewsList {
        // The raw type code, null included, is passed on as the content type.
        it.withString(JUMP_CONTENT_TYPE, type)
        it.withString(JUMP_ID, jumpId)
        it.withString(JUMP_TITLE, title)
    }
}

/**
 * cms 默认栏目下标，越界时选中第一个
 */
fun List<Column>.getDefaultIndex(activeIdx: Int) = if (activeIdx in indices) activeIdx else 0

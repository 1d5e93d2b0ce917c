/*
 * Display codes: plain list, single-screen slide, or multi-page slide.
 */
package com.welmenia.media.news

object SlideType {

    /**
     * 不滑动，以列表方式展示
     */
    const val NOT_SLIDE = 0

    /**
     * 单屏滑动图
     */
    const val SINGLE_SLIDE = 1

    /**
     * 多屏滑动图
     */
    const val PAGE_SLIDE = 2
}

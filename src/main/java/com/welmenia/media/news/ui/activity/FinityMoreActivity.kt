package com.welmenia.media.news.ui.activity

/**
 * 有限组件更多页面（/news/finity/more），即 [MoreListActivity]
 */
class FinityMoreActivity : MoreListActivity()

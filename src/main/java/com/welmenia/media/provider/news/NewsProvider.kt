/*
 * Declares route paths for news, video, live, search and related screens, and offers two kinds of
 * launchers over them. The activity launchers pass a path and a Navigator configuration block to
 * the shared startActivity helper. Only some of them give the block an empty default, so the rest
 * must be called with one. The fragment builders are inline: each builds a Navigator for its path
 * with TheRouter, lets the caller add parameters, then creates and returns the fragment for the
 * caller to host.
 */
package com.welmenia.media.provider.news

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

const val ROUTER_VIDEO_COURSE = "/news/course"  //视频课程
const val ROUTER_CHANNEL = "/news/channel"
const val ROUTER_NEWS_NAVIGATION = "/news/navigation"
const val ROUTER_NEWS_MAIN = "/news/main"
const val ROUTER_MAIN_LIST = "/news/mainList"   //新闻列表
const val ROUTER_NEWS_DETAIL = "/news/detail"   //新闻详情页
const val ROUTER_NEWS_TOPIC = "/news/topic"     //专题
const val ROUTER_NEWS_TOPIC_NEW = "/news/topic_new"     //专题
const val ROUTER_NEWS_ATLAS = "/news/atlas"     //图集
const val ROUTER_NEWS_FINITY_MORE = "/news/finity/more"
const val ROUTER_KING_KONG_MORE = "/news/kingkong/more"     //金刚区更多
const val ROUTER_FINITY_WATERFALL_FLOW_MORE = "/news/waterfall/more"
const val ROUTER_SEARCH = "/news/search"     //搜索页
const val ROUTER_LIVE_DETAIL = "/news/live_detail"
const val ROUTER_NEWS_DETAIL_H5 = "/news/detailH5"
const val ROUTER_HEADLINE_DETAIL="/news/headline"  //头条
const val ROUTER_VIDEO_MEDIA="/news/media"
const val ROUTER_VIDEO_MEDIA_PERSONAL="/news/mediaPersonal"
const val ROUTER_COLUMN_EJECT="/news/columnEject"
const val ROUTER_OFFICIAL_MORE="/news/officialMore"

/**
 * Live-play and TV-live paths open activities through startPlayLiving and startTvDetail, while the
 * fans-group path is only built as a fragment below.
 */
const val ROUTER_PLAY_LIVE="/news/live/play"
const val ROUTER_TV_LIVE="/news/tv/play"
const val ROUTER_FANS_GROUP="/news/fansgroup"

/**
 * Callers set the detail parameters inside the block, and there is no default, so a block must
 * always be passed.
 */
fun startNewsDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_DETAIL, block)
}

fun startTopic(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_TOPIC, block)
}

fun startTopicNew(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_TOPIC_NEW, block)
}

fun startLiveDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_LIVE_DETAIL, block)
}

fun startTvDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_TV_LIVE, block)
}
fun startAtlas(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_ATLAS, block)
}

fun startFinityComponentMore(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_FINITY_MORE, block)
}
fun startKingKongMore(block: Navigator.() -> Unit) {
    startActivity(ROUTER_KING_KONG_MORE, block)
}

/**
 * The empty default lets search open with no parameters, as in startSearch().
 */
fun startSearch(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_SEARCH, block)
}
fun startHeadLineDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_HEADLINE_DETAIL, block)
}
fun startMedia(block: Navigator.() -> Unit) {
    startActivity(ROUTER_VIDEO_MEDIA, block)
}
fun startMediaPersonal(block: Navigator.() -> Unit) {
    startActivity(ROUTER_VIDEO_MEDIA_PERSONAL, block)
}
fun startColumnEject(block: Navigator.() -> Unit) {
    startActivity(ROUTER_COLUMN_EJECT, block)
}
fun startOfficialMore(block: Navigator.() -> Unit) {
    startActivity(ROUTER_OFFICIAL_MORE, block)
}



fun startNewsDetailH5(block: Navigator.() -> Unit) {
    startActivity(ROUTER_NEWS_DETAIL_H5, block)
}
fun startPlayLiving(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_PLAY_LIVE, block)
}
fun startFinityWaterfallMore(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_FINITY_WATERFALL_FLOW_MORE, block)
}


/**
 * 获取新闻fragment
 */
inline fun startColumn(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_NEWS_MAIN)
    // The block runs before createFragment, so the values it puts on the navigator become part of
    // the fragment the router creates.
    block.invoke(navigator)
    // The non-null assertion throws NullPointerException if the router returns no fragment for
    // this path, which keeps the return type a non-null Fragment.
    return navigator.createFragment<Fragment>()!!
}
inline fun startNavigation(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_NEWS_NAVIGATION)
    block.invoke(navigator)
    return navigator.createFragment<Fragment>()!!
}

/**
 * This follows the same build, configure and create order as startColumn, and only the route
 * differs.
 */
inline fun startChannel(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_CHANNEL)
    block.invoke(navigator)
    return navigator.createFragment<Fragment>()!!
}

inline fun startCourse(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_VIDEO_COURSE)
    block.invoke(navigator)
    return navigator.createFragment<Fragment>()!!
}
inline fun startNewsList(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_MAIN_LIST)
    block.invoke(navigator)
    return navigator.createFragment<Fragment>()!!
}

/**
 * The fans-group route is built as a fragment here, unlike the media routes above, which open
 * activities.
 */
inline fun startMediaFansGroup(block: (Navigator) -> Unit): Fragment {
    val navigator = TheRouter.build(ROUTER_FANS_GROUP)
    block.invoke(navigator)
    return navigator.createFragment<Fragment>()!!
}

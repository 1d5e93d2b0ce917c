/*
 * Exercises the news tab of the main screen under Robolectric with a stubbed backend: column tabs,
 * a column feed built from several component types, paging, refreshing, and the "more" screens of
 * the list, grid, waterfall and official components. setUp answers the bottom menu, the navigation
 * node 100 and the column feeds; item, component, paged and feed build that JSON, and individual
 * tests answer routes again before acting. feedOf searches the whole fragment tree for a column's
 * list once it shows content, rowOf brings the first row of a view type into a bound state, and
 * openNewsTab clears the activities recorded during start-up so that nextStartedActivity returns
 * only what a test's own taps started. The tall screen keeps the whole feed laid out at once.
 */
package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.startMainScreen
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.news.ui.activity.FinityMoreActivity
import com.welmenia.media.news.ui.activity.FinityWaterfallFlowMoreActivity
import com.welmenia.media.news.ui.activity.KingKongMoreActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.OfficialMoreActivity
import com.welmenia.media.news.ui.activity.SearchActivity
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.widget.statelayout.StateLayout
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue "News tab: columns, content feed, 'more' lists" (N1–N5): the news tab is the main screen's
 * first tab; its node 100 holds the columns 推荐 (101, a feed of several component types) and 本地
 * (102, an empty feed). A tall screen shows the whole feed at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class NewsTabTest {
    /**
     * Serves the registered bodies by path and records requests; tests read the records to check
     * what was, or was not yet, requested.
     */
    @get:Rule
    val backend = TestBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // Two bottom columns; the first opens node 100 with a search title bar.
        backend.on(static("bottom_menu.json"), """[{"columns":[
            {"title":"新闻","jumpType":"1","jumpContentType":"1","jumpId":"100","subType":"6","status":1,"isStartUp":true,"isTopSearch":true,"topStyle":1,"customStyle":4},
            {"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"500","status":1,"topStyle":1}]}]""")
        // Node 100 holds only a navigation component whose columns point at feeds 101 and 102.
        backend.on(static("list/100.json"), """[{"componentCode":"component_navigation","nodeComponentId":"nc100","nodeId":"100",
            "propValue":{"activeIdx":0,"columns":[{"title":"推荐","jumpType":"3","jumpContentType":"1","jumpId":"101"},
            {"title":"本地","jumpType":"3","jumpContentType":"1","jumpId":"102"}]}}]""")
        backend.on(static("list/101.json"), feed("今日要闻"))
        // An empty array gives column 102 an empty feed, shown as the empty state.
        backend.on(static("list/102.json"), "[]")
        // The next-page path follows <column>_<component id>_<page>, here page 2 of component
        // l101; totalPage 2 makes it the last page.
        backend.on(static("list/component_infinity_content/101_l101_2.json"), paged(item("n3", "第二页新闻"), pages = 2))
        // Column 103 is the target of the banner's link and holds a single paged component.
        backend.on(static("list/103.json"), "[" + component("component_infinity_content", "l103", """"totalPage":"1","dataList":[${item("n31", "专栏新闻")}]""") + "]")
    }

    @After
    fun tearDown() = closeActivities()

    /** The request path of a static file of the current tenant. */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * jumpId equals id, so the jumpId in a started intent tells which item was tapped; views stays
     * empty unless given.
     */
    private fun item(id: String, title: String, jumpType: String = "2", views: String = "") =
        """{"id":"$id","title":"$title","styleType":"6","jumpType":"$jumpType","jumpContentType":"1","jumpId":"$id","pageViewsCount":"$views",
           "publishTime":"2024-05-01 10:00:00","imgs":[{"url":"res/images/news_1.png"}]}"""

    /**
     * nodeId is the id without its first character, so "l101" becomes "101".
     */
    private fun component(code: String, id: String, props: String) =
        """{"componentCode":"$code","nodeComponentId":"$id","nodeId":"${id.drop(1)}","sortNum":"1","propValue":{$props}}"""

    private fun paged(vararg items: String, pages: Int = 1) = """{"totalPage":"$pages","dataList":[${items.joinToString()}]}"""

    /** Column 101: banner, king-kong grid, leader activities, finite list, finite waterfall, paged list. */
    private fun feed(first: String) = listOf(
        component("component_banner", "b101", """"styleType":"1","dataList":[${item("103", "专栏", jumpType = "3")}]"""),
        component("component_king_kong_site", "k101", """"styleType":"4","listTitle":"便民服务","showListTitle":true,"showMore":true,
            "showItemTitle":true,"rowCount":"1","dataList":[${item("k1", "办事")},${item("k2", "天气")}]"""),
        component("component_government_voice", "o101", """"leaderName":"王主任","leaderPosition":"主任","limits":"1",
            "dataList":[{"title":"领导活动","nodeComponentId":"o1","newsList":[${item("o11", "领导调研社区")}]}]"""),
        component("component_finity_content", "f101", """"listTitle":"要闻精选","showListTitle":true,"showMore":true,"dataList":[${item("f1", "精选新闻")}]"""),
        component("component_finite_waterfall_flow", "w101", """"styleType":"2","listTitle":"图片瀑布","showListTitle":true,"showMore":true,
            "dataList":[${item("w1", "瀑布一")},${item("w2", "瀑布二")}]"""),
        component("component_infinity_content", "l101", """"styleType":"1","totalPage":"2","showPageViews":true,
            "dataList":[${item("n1", first, views = "88")},${item("n2", "地铁新线路开通", views = "123456")}]"""),
    ).joinToString(prefix = "[", postfix = "]")

    /**
     * Flattens the fragment tree depth-first, with each fragment ahead of its children, so that
     * fragments nested inside the tab pager are found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The feed of column [jumpId], once it shows content. */
    private fun feedOf(activity: Activity, jumpId: String): NewsListFragment {
        // Looked up again on every poll, because the column's fragment may not exist yet.
        var list: NewsListFragment? = null
        waitFor {
            list = (activity as FragmentActivity).supportFragmentManager.all().filterIsInstance<NewsListFragment>().firstOrNull { it.jumpId == jumpId }
            // Ready means the state layout shows content and the adapter holds items.
            list?.binding?.stateLayout?.status == StateLayout.Status.CONTENT && list!!.mAdapter.items.isNotEmpty()
        }
        return list!!
    }

    /** The feed row of the first list item with [viewType]. */
    private fun rowOf(list: NewsListFragment, viewType: Int): View {
        val position = list.mAdapter.items.indexOfFirst { it.viewType == viewType }
        // Scrolling first makes the list bind the row, so its holder can be found.
        list.binding.recyclerView.scrollToPosition(position)
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return list.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openNewsTab(): Pair<Activity, NewsListFragment> {
        val main = startMainScreen()
        val list = feedOf(main, "101")
        // Drops the start-up intents so that later nextStartedActivity calls see only what the
        // test starts.
        shadowOf(app).clearNextStartedActivities()
        return main to list
    }

    @Test
    fun newsTabAndTitleBar() {
        backend.on("/api/content/client/search/hotWordAndHistory/query", """["地铁新线路开通试运营"]""")
        val (main, _) = openNewsTab()
        assertTrue(visibleTexts(main).containsAll(listOf("推荐", "本地", "今日要闻", "新闻", "我的")))
        // the title bar's search box rotates the hot words, cut to 6 characters, and carries the whole word
        val searchBar = main.findViewById<View>(R.id.search_bar)
        // A one-element list means the search box shows nothing but the shortened word.
        waitFor { visibleTexts(searchBar) == listOf("地铁新线路开...") }
        searchBar.performClick()
        // The search intent is only inspected; the activity is not started.
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("地铁新线路开通试运营", search.getStringExtra("keyword"))
    }

    @Test
    fun columnTabsAndPopOutColumn() {
        val (main, list) = openNewsTab()
        // a jumpType-3 link (the banner) opens column 103 in a page of its own
        rowOf(list, 1).findViewById<View>(R.id.image).performClick()
        val eject = startNextActivity() as EjectMainActivity
        waitFor { visibleTexts(eject).containsAll(listOf("专栏", "专栏新闻")) }
        // the column tab 本地 loads its own feed: an empty one
        assertTrue(backend.requestsTo(static("list/102.json")).isEmpty())
        tapText(main.window.decorView, "本地")
        waitFor { backend.requestsTo(static("list/102.json")).isNotEmpty() }
        // single() also asserts that column 102 has exactly one list fragment.
        val local = (main as FragmentActivity).supportFragmentManager.all().filterIsInstance<NewsListFragment>().single { it.jumpId == "102" }
        waitFor { local.binding.stateLayout.status == StateLayout.Status.EMPTY }
        assertTrue(visibleTexts(local.requireView()).contains("暂无数据"))
    }

    @Test
    fun columnFeed() {
        val (main, list) = openNewsTab()
        val texts = visibleTexts(list.requireView())
        // View counts are formatted: 88 stays "88阅读", and 123456 becomes "12.3万阅读" (123456 / 10000
        // = 12.3456, shown to one decimal place).
        assertTrue(texts.toString(), texts.containsAll(listOf("便民服务", "办事", "天气", "王主任", "领导调研社区", "要闻精选", "精选新闻",
            "图片瀑布", "瀑布一", "瀑布二", "今日要闻", "地铁新线路开通", "88阅读", "12.3万阅读")))
        // reaching the end of the list loads the paged component's next page, the last one
        waitFor { visibleTexts(list.requireView()).contains("第二页新闻") }
        // Exactly one request for page 2: reaching the end of the list again does not load it a
        // second time.
        assertEquals(1, backend.requestsTo(static("list/component_infinity_content/101_l101_2.json")).size)
        // tapping the selected bottom tab again at the top of the list refreshes the column
        backend.on(static("list/101.json"), feed("刷新后的要闻"))
        tapText(main.window.decorView, "新闻")
        waitFor { visibleTexts(list.requireView()).contains("刷新后的要闻") }
        // an item opens its content through startDetails
        tapText(list.requireView(), "刷新后的要闻")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
        // The tapped item was built with id "n1", which item() also uses as its jumpId.
        assertEquals("n1", detail.getStringExtra("jumpId"))
    }

    @Test
    fun finiteListAndWaterfallMore() {
        // Page 1 of the "more" lists follows the same <column>_<component id>_<page> path as feed
        // paging.
        backend.on(static("list/component_finity_content/101_f101_1.json"), paged(item("f2", "更多精选一"), item("f3", "更多精选二")))
        backend.on(static("list/component_finite_waterfall_flow/101_w101_1.json"), paged(item("w3", "更多瀑布")))
        val (_, list) = openNewsTab()
        // rowOf selects the row by its adapter view type.
        rowOf(list, 2002).findViewById<View>(R.id.tv_more).performClick()
        val finity = startNextActivity()
        assertTrue(finity is FinityMoreActivity)
        waitFor { visibleTexts(finity).containsAll(listOf("要闻精选", "更多精选一", "更多精选二")) }
        tapText(finity.window.decorView, "更多精选二")
        // The tapped row's item id, "f3", arrives as the jumpId of the started intent.
        assertEquals("f3", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))

        rowOf(list, 30).findViewById<View>(R.id.tv_more).performClick()
        val waterfall = startNextActivity() as FinityWaterfallFlowMoreActivity
        waitFor { visibleTexts(waterfall).containsAll(listOf("图片瀑布", "更多瀑布")) }
    }

    @Test
    fun kingKongAndOfficialMore() {
        // Unlike the static lists, the grid's and the official component's "more" lists come from
        // API routes.
        backend.on("/api/layout/client/nodeClient/getKingKongSiteMore", paged(item("k3", "社保查询"), item("k4", "公交线路")))
        backend.on("/api/layout/client/nodeClient/getZhengShenPageDataMore", paged(item("o12", "领导走访企业")))
        val (_, list) = openNewsTab()
        rowOf(list, 2).findViewById<View>(R.id.tv_more).performClick()
        val kingKong = startNextActivity() as KingKongMoreActivity
        waitFor { visibleTexts(kingKong).containsAll(listOf("便民服务", "社保查询", "公交线路")) }
        val kingKongAsked = backend.requestsTo("/api/layout/client/nodeClient/getKingKongSiteMore").single().body.readUtf8()
        // The request names the grid component by its nodeComponentId, "k101".
        assertTrue(kingKongAsked, kingKongAsked.contains("\"nodeComponentId\":\"k101\""))
        tapText(kingKong.window.decorView, "公交线路")
        assertEquals("k4", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))

        rowOf(list, 11).findViewById<View>(R.id.more).performClick()
        val official = startNextActivity() as OfficialMoreActivity
        waitFor { visibleTexts(official).containsAll(listOf("领导活动", "领导走访企业")) }
        val officialAsked = backend.requestsTo("/api/layout/client/nodeClient/getZhengShenPageDataMore").single().body.readUtf8()
        // The official "more" request names the inner group "o1", not the component "o101".
        assertTrue(officialAsked, officialAsked.contains("\"nodeComponentId\":\"o1\""))
    }

    @Test
    fun reboundDynamicNavigationIsNotKeptByTheColumn() {
        // Column 101 is answered with only a dynamic navigation component.
        backend.on(static("list/101.json"), "[" + component("component_dynamic_nav", "d101",
            """"dataList":[{"title":"热点","contentList":[${item("d1", "导航新闻")}]}]""") + "]")
        val (_, list) = openNewsTab()
        // The adapter position of the dynamic navigation row is taken before that row is scrolled
        // into view.
        val row = list.mAdapter.items.indexOfFirst { it.viewType == 128 }
        rowOf(list, 128)
        // Baseline count of lifecycle observers after the first bind.
        val observers = (list.lifecycle as LifecycleRegistry).observerCount
        // each bind builds a new banner; the one it replaces no longer follows the column's lifecycle
        repeat(3) {
            list.mAdapter.notifyItemChanged(row)
            // Each rebind gets a second to bind and settle before the next one.
            settle(1_000)
        }
        // An unchanged count means the three rebinds left no net observers on the column's
        // lifecycle.
        assertEquals(observers, (list.lifecycle as LifecycleRegistry).observerCount)
    }
}

/*
 * Drives the media screens end to end under Robolectric: the media directory and a media account's
 * page, the feed of followed media, and a video-course column. Each test first registers on
 * backend a response for every path its screens will request. It then starts a screen with
 * startDetails or openMain and waits with waitFor until the expected texts show. Finally it checks
 * both the UI and the recorded request bodies or query parameters. setUp runs before each test so
 * every screen finds a saved user, and static builds the tenant's static file paths that column
 * and course loads ask for.
 */
package com.welmenia.media.news

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.findView
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.MediaActivity
import com.welmenia.media.news.ui.activity.MediaPersonalMainActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.widget.followView.FollowView
import com.welmenia.media.utils.UserSaved
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue "Media accounts, followed-media feed, video courses". */
@RunWith(RobolectricTestRunner::class)
class MediaCourseTest {
    /**
     * A JUnit rule, so the backend is set up and torn down around each test; all registered
     * responses and recorded requests live in it.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter rather than a stored value, so each use returns the application of the running
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Runs first in setUp, before the user is saved and before any screen starts.
        createManifestProviders()
        // Saves user u1 with token t1 before each test, so screens that read the saved user see a
        // logged-in reader.
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "读者"))
    }

    /**
     * Builds the encoded path /static/<GlobalConfig.tenantDecode>/<rest> on a throwaway host and
     * keeps only the path, which is what backend routes are matched on. addPathSegments splits
     * rest at each slash, so "list/k1.json" becomes two segments and non-ASCII segments come out
     * percent-encoded.
     */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * Builds a JSON array with one content record per title, whose id is "r" plus the title. The
     * tests later expect that id as the jumpId of the opened detail: "城市发布的稿件" gives "r城市发布的稿件".
     */
    private fun records(vararg titles: String) = titles.joinToString(prefix = "[", postfix = "]") {
        """{"id":"r$it","title":"$it","contentType":1,"jumpContentType":"1","groupId":"g1","groupName":"城市发布","commentCount":0,
            "likeCount":"3","isCollect":false,"isCanLike":true,"isTop":false,"shareInfo":{},"firstItem":false,"lastItem":false}"""
    }

    @Test
    fun mediaDirectoryAndPage() {
        // Two categories; the directory is opened with jumpId t2, so 媒体 is the selected one at
        // first.
        backend.on("/api/content/client/questionClient/listGroupType", """[{"id":"t1","name":"政务"},{"id":"t2","name":"媒体"}]""")
        // The group list depends on the request body: a body naming t1 gets group g1 (城市发布), any
        // other gets g2 (晚报), so the test can see the list change when the category tab changes.
        backend.answer("/api/content/client/questionClient/listGroup") { r ->
            val data = if (r.body.readUtf8().contains("t1")) """[{"id":"g1","institutionName":"城市发布","remark":"官方发布","fansCount":10,"isFans":false}]"""
            else """[{"id":"g2","institutionName":"晚报","fansCount":3,"isFans":false}]"""
            // answer responses carry the whole envelope themselves, with code 0 and success true
            // around the data.
            MockResponse().setBody("""{"code":0,"msg":"","success":true,"data":$data}""")
        }
        // Follow and unfollow only need a successful answer; the test checks what was sent, not
        // what came back.
        backend.on("/api/interact/client/userRelation/save", "\"ok\"")
        backend.on("/api/interact/client/userRelation/removeOne", "\"ok\"")
        // fansCount 11, one more than the directory row's 10, and isFans true, so the page's 11
        // proves it shows this response and not the directory row.
        backend.on("/api/content/client/groupClient/newInfo", """{"id":"g1","institutionName":"城市发布","remark":"官方发布","fansCount":11,
            "likeCount":5,"topCount":0,"isFans":true,"listGroupNode":[{"id":"n1","name":"动态"},{"id":"n2","name":"视频"}]}""")
        // A single page of one record, so the account page lists 城市发布的稿件 without paging.
        backend.on("/api/content/client/groupClient/newGetGroupContentPage", """{"current":1,"pages":1,"records":${records("城市发布的稿件")}}""")

        // the media directory opens on the category it is given
        startDetails(app, "5", "4", jumpId = "t2")
        // startNextActivity takes the activity just launched; the cast fails the test if
        // startDetails opened another screen.
        val media = startNextActivity() as MediaActivity
        // The first load shows both category tabs and the t2 list, so 晚报 is visible before any
        // tap.
        waitFor { visibleTexts(media).containsAll(listOf("政务", "媒体", "晚报")) }
        clickText(media.window.decorView, "政务")
        // After switching to 政务 the 晚报 row must be gone, which shows the list was replaced rather
        // than appended to.
        waitFor { visibleTexts(media).containsAll(listOf("城市发布", "官方发布")) && !visibleTexts(media).contains("晚报") }
        // The first FollowView in the window belongs to the only row, g1.
        touch(findView(media.window.decorView, FollowView::class.java)!!)
        waitFor { visibleTexts(media).contains("已关注") }
        // Exactly one save request, and its body names g1.
        assertTrue(backend.requestsTo("/api/interact/client/userRelation/save").single().body.readUtf8().contains("g1"))

        tapText(media.window.decorView, "城市发布")
        val page = startNextActivity() as MediaPersonalMainActivity
        // 动态 and 视频 come from listGroupNode, 11 from newInfo's fansCount.
        waitFor { visibleTexts(page).containsAll(listOf("城市发布", "动态", "视频", "11", "城市发布的稿件")) }
        assertEquals("g1", backend.requestsTo("/api/content/client/groupClient/newInfo").single().requestUrl!!.queryParameter("id"))
        // The first content page request names n1, the first entry of listGroupNode.
        assertTrue(backend.requestsTo("/api/content/client/groupClient/newGetGroupContentPage").first().body.readUtf8().contains("n1"))
        // unfollow asks first
        tapText(page.window.decorView, "已关注")
        // The unfollow only goes out after 确定 in the confirmation dialog.
        clickText(shownDialog()!!.window!!.decorView, "确定")
        waitFor { visibleTexts(page).contains("关注") }
        assertTrue(backend.requestsTo("/api/interact/client/userRelation/removeOne").single().body.readUtf8().contains("g1"))
        tapText(page.window.decorView, "城市发布的稿件")
        // The jumpId extra is "r" plus the title, as records builds it.
        assertEquals("r城市发布的稿件", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))
    }

    @Test
    fun followedMediaFeed() {
        // Pages by the current field in the request body: current 1 gets two records with pages 2,
        // any other value gets the third record.
        backend.answer("/api/content/client/groupClient/getFansGroupContentPage") { r ->
            val page = Regex("\"current\":(\\d+)").find(r.body.readUtf8())!!.groupValues[1]
            val data = if (page == "1") """{"current":1,"pages":2,"records":${records("关注的第一条", "关注的第二条")}}"""
            else """{"current":2,"pages":2,"records":${records("关注的第三条")}}"""
            MockResponse().setBody("""{"code":0,"msg":"","success":true,"data":$data}""")
        }
        // Starts the main screen with a single column entry titled 关注, whose feed is the one
        // answered above.
        val main = openMain(backend, """{"title":"关注","jumpType":"1","jumpContentType":"9","jumpId":"9","status":1,"isStartUp":true}""")
        waitFor { visibleTexts(main).containsAll(listOf("关注的第一条", "关注的第二条")) }
        // autoLoadMore starts the load of the next page without scrolling, so the second request
        // asks for current 2.
        val refresh = main.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoLoadMore()
        waitFor { visibleTexts(main).contains("关注的第三条") }
        tapText(main.window.decorView, "关注的第一条")
        // Tapping a followed item opens it with its record id, "r" plus the title.
        assertEquals("r关注的第一条", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))
    }

    @Test
    fun videoCourses() {
        // The column file for k1 holds one course component with totalPage 2 and two lessons;
        // nodeId k1 and nodeComponentId cc1 name the page-2 file below.
        backend.on(static("list/k1.json"), """[{"componentCode":"component_teach_video","nodeId":"k1","nodeComponentId":"cc1","propValue":{"totalPage":"2",
            "dataList":[{"jumpId":"v1","title":"第一课","videoUrl":"res/v1.mp4"},{"jumpId":"v2","title":"第二课","videoUrl":"res/v2.mp4"}]}}]""")
        // Page 2 of the component is its own static file, named <nodeId>_<nodeComponentId>_<page>:
        // here k1_cc1_2.json.
        backend.on(static("list/component_teach_video/k1_cc1_2.json"), """{"totalPage":"2","dataList":[{"jumpId":"v3","title":"第三课","videoUrl":"res/v3.mp4"}]}""")
        // Interaction statistics come back for v1 only.
        backend.on("/api/interact/client/interaction/interactiveStatisticsList", """[{"id":"v1","contentInteractVO":{"collectCount":0,"commentCount":0,"likeCount":0,"relayCount":0,"viewCount":9}}]""")
        // a column of the course type, opened from a feed item as a column page
        startDetails(app, "3", "7", jumpId = "k1")
        val page = startNextActivity()
        val player = page.findViewById<GSYVideoView>(R.id.player)
        // mUrl is a private field of GSYVideoView, read by reflection to see which URL the player
        // was last given.
        val url = GSYVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
        // The first lesson starts playing on its own once the list shows.
        waitFor { visibleTexts(page).containsAll(listOf("第一课", "第二课")) && player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // The relative videoUrl res/v1.mp4 is resolved against the test host.
        assertEquals("http://127.0.0.1:8686/res/v1.mp4", url.get(player))
        tapText(page.window.decorView, "第二课")
        // Tapping a lesson switches the player to that lesson's URL.
        waitFor { url.get(player) == "http://127.0.0.1:8686/res/v2.mp4" }
        // the list pages on to the static page 2 when scrolled to its end
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view)
        // The scroll sits inside waitFor so it is repeated on each pass, moving to the current
        // last row until the page-2 lesson 第三课 appears.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); visibleTexts(page).contains("第三课") }
    }
}

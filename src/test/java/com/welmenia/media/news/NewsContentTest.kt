/*
 * Opens each kind of news content the way a feed item does, through startDetails, and checks what
 * each detail screen shows and what it requests. open launches the screen and returns the started
 * activity. Each test casts it to the screen it expects, so the cast itself checks that the right
 * screen opened. interaction and comments register the statistics and comment-list responses that
 * several detail screens share, and static builds the tenant's static detail paths. tearDown
 * closes every activity so no screen carries over into the next test.
 */
package com.welmenia.media.news

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.AtlasActivity
import com.welmenia.media.news.ui.activity.HeadLineDetailActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.NewsDetailH5Activity
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.utils.UserSaved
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

/** Issue "News content": article (native, H5), micro-headline, gallery and topic, opened as a feed item opens them. */
@RunWith(RobolectricTestRunner::class)
class NewsContentTest {
    /**
     * A JUnit rule, so the backend and its recorded requests are fresh for each test.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // Every detail screen here finds user u1 with token t1 saved.
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "读者"))
    }

    @After
    fun tearDown() = closeActivities()

    /** The request path of a static file of the current tenant. */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * Passes "2", the given jc, the jumpId and an optional jumpTitle to startDetails as they
     * stand; the tests use jc "1", "5", "23", "4" and "15" and cast the result to the screen each
     * must open.
     */
    private fun open(jc: String, id: String, title: String = ""): Activity {
        startDetails(app, "2", jc, jumpId = id, jumpTitle = title)
        // Must follow startDetails directly, since it returns the activity that was just launched.
        return startNextActivity()
    }

    /**
     * Registers the statistics response with the given like and comment counts and a status with
     * nothing liked or collected; likes = 5 gives the 5 asserted on the article.
     */
    private fun interaction(likes: Int, comments: Int) = backend.on(
        "/api/interact/client/interaction/interactiveStatistics",
        """{"statistics":{"collectCount":0,"commentCount":$comments,"likeCount":$likes,"relayCount":0,"viewCount":12},
           "status":{"contentId":"x","isCollect":0,"isLike":0,"isRelay":0,"isShare":0,"isView":0,"userId":"u1"}}"""
    )

    /**
     * Registers one page of comments, one record per text with commentId "c" plus the text, and
     * total set to the number of texts: comments("写得好") gives total 1.
     */
    private fun comments(vararg texts: String) = backend.on(
        "/api/interact/client/comment/getInfoCommentList",
        """{"current":1,"pages":1,"total":${texts.size},"records":[${texts.joinToString { """{"commentId":"c$it","content":"$it","userId":"u9","userName":"张三","statusId":2,"isTop":false,"isLike":0,"totalLike":"0","isAuthorized":false,"isReplySourceIsFeedbackFlag":false,"isFeedbackSourceIsExist":false,"isFeedbackUserIsAuthorized":false}""" }}]}"""
    )

    @Test
    fun articleDetail() {
        // The article's static detail file; contentUrl is what the WebView loads, and the editor
        // entry is shown as 编辑: 王五.
        backend.on(static("detail/news/n1.json"), """{"id":"n1","title":"城市新闻标题","contentUrl":"http://127.0.0.1:8686/res/h5/index.html",
            "author":"记者甲","publishTime":"2024-05-01 10:00","isCanLike":true,"isComment":true,"editorJobObject":[{"jobName":"编辑","members":"王五"}],
            "shareUrl":"http://127.0.0.1:8686/res/h5/index.html","shareTitle":"城市新闻标题"}""")
        backend.on("/api/content/client/newsClient/queryNewsRelatedById", """[{"id":"n2","title":"相关的新闻"}]""")
        backend.on("/api/interact/client/interaction/updateCollectStatus", "\"1\"")
        // The like update answers with the new count 6, which must replace the 5 from the
        // statistics.
        backend.on("/api/interact/client/interaction/newsLikeStatusUpdate", """{"isLike":1,"likeCount":6}""")
        interaction(likes = 5, comments = 1)
        comments("写得好")
        val detail = open("1", "n1") as NewsDetailActivity
        // 编辑: 王五 is jobName and members joined by a colon and a space.
        waitFor { visibleTexts(detail).containsAll(listOf("城市新闻标题", "记者甲", "编辑: 王五", "相关的新闻", "写得好", "5")) }
        // The shadow WebView records the last URL handed to it, which must be contentUrl.
        assertEquals("http://127.0.0.1:8686/res/h5/index.html", shadowOf(detail.binding.webView).lastLoadedUrl)
        // Related news is requested with the article id as the query parameter id.
        assertEquals("n1", backend.requestsTo("/api/content/client/newsClient/queryNewsRelatedById").single().requestUrl!!.queryParameter("id"))

        // like, collect and share from the bottom bar
        val bottom = detail.binding.bottomView
        // The like control is clicked through its id from the style module, not by text.
        bottom.findViewById<View>(com.welmenia.media.style.R.id.ll_like).performClick()
        waitFor { backend.requestsTo("/api/interact/client/interaction/newsLikeStatusUpdate").isNotEmpty() }
        // Checked only after the request went out, so the 6 must come from the like response.
        assertTrue(visibleTexts(bottom).contains("6"))
        tapText(bottom, "收藏")
        waitFor { visibleTexts(bottom).contains("已收藏") }
        val collect = backend.requestsTo("/api/interact/client/interaction/updateCollectStatus").single().body.readUtf8()
        // The collect body must carry contentId n1 and isCollect 1; the body itself is the failure
        // message.
        assertTrue(collect, collect.contains("\"contentId\":\"n1\"") && collect.contains("\"isCollect\":1"))
        bottom.findViewById<View>(com.welmenia.media.style.R.id.ll_share).performClick()
        waitFor { visibleTexts(detail).contains("分享海报") } // the share panel, shown in the page

        // a related item opens the next article
        val related = detail.binding.recyclerViewRelated
        // The first child of the related list is n2's row, which starts the next article with
        // jumpId n2.
        related.getChildAt(0).performClick()
        assertEquals("n2", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))
    }

    @Test
    fun h5ArticleDetail() {
        backend.on(static("detail/news/h1.json"), """{"id":"h1","title":"网页新闻","contentUrl":"http://127.0.0.1:8686/res/h5/index.html",
            "isCanLike":true,"isComment":true,"editorJobObject":[],"shareUrl":"http://127.0.0.1:8686/res/h5/index.html","shareTitle":"网页新闻"}""")
        // Given a title, this opens the H5 detail screen, which loads contentUrl itself.
        val detail = open("5", "h1", "网页新闻") as NewsDetailH5Activity
        // Waits for the load, since the detail file is fetched first.
        waitFor { shadowOf(detail.webView).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:8686/res/h5/index.html", shadowOf(detail.webView).lastLoadedUrl)
        // Opening the page also requests incrViewNum; no response is registered for it here, and
        // the test only checks that it was asked.
        waitFor { backend.requestsTo("/api/interact/client/interaction/incrViewNum").isNotEmpty() }
    }

    @Test
    fun headlineDetail() {
        // The headline detail comes from an API call with the id in the request body, as asserted
        // below; its single image is what the nine-grid shows.
        backend.on("/api/content/client/mictopClient/findMictopDetail", """{"id":"m1","title":"今天天气很好","labelName":"生活","author":"市民乙",
            "publishTime":"2024-05-01 10:00:00","isCanLike":true,"isComment":true,"listNewsImage":[{"id":"1","url":"res/images/news_1.png","width_2":300,"height_2":200}]}""")
        interaction(likes = 2, comments = 1)
        comments("同感")
        val detail = open("23", "m1") as HeadLineDetailActivity
        // The title is shown with its label between # marks: #生活# followed by the title.
        waitFor { visibleTexts(detail).containsAll(listOf("#生活#今天天气很好", "市民乙", "同感", "2")) }
        assertTrue(backend.requestsTo("/api/content/client/mictopClient/findMictopDetail").single().body.readUtf8().contains("\"id\":\"m1\""))
        // With one entry in listNewsImage the nine-grid view is visible.
        assertEquals(View.VISIBLE, detail.binding.nineGridView.visibility)
    }

    @Test
    fun atlas() {
        // A gallery file with two images; the position counter reads 1/2 on the first.
        backend.on(static("detail/images/a1.json"), """{"title":"春天的图集","isComment":true,"imageList":[
            {"description":"第一张说明","url":"res/images/news_1.png"},{"description":"第二张说明","url":"res/images/news_2.png"}]}""")
        interaction(likes = 3, comments = 0)
        val atlas = open("4", "a1") as AtlasActivity
        // 3 is the like count registered through interaction.
        waitFor { visibleTexts(atlas).containsAll(listOf("春天的图集", "1/2", "第一张说明", "3")) }
    }

    @Test
    fun topic() {
        // The topic's static file is named <subjectId>_<page>, here s1_1.json, with one content
        // record.
        backend.on(static("detail/subject/s1_1.json"), """{"subjectId":"s1","title":"专题标题","subjectStyle":1,
            "contentPageList":{"current":1,"pages":1,"records":[{"contentId":"n5","contentTitle":"专题里的新闻","contentType":"1"}]}}""")
        val topic = open("15", "s1") as TopicActivity
        waitFor { visibleTexts(topic).containsAll(listOf("专题标题", "专题里的新闻")) }
        tapText(topic.window.decorView, "专题里的新闻")
        // A topic entry opens with its contentId, n5, as jumpId.
        assertEquals("n5", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))
    }
}

/*
 * Robolectric tests drive the style module's shared entry points (content routing, comment screens
 * and dialogs, like, collect, follow and vote helpers, share panels and the web page's JS bridge)
 * against the TestBackend rule, which serves stubbed JSON per path and records every request. Each
 * test checks one of two things: the Intent the app tried to start, or the body of a recorded
 * request. openCommentDetail gives most tests a host activity by launching it through the same
 * routing call the app uses. Stubs are always registered before the action that fires their
 * request, because requests go out asynchronously and are only awaited afterwards with waitFor.
 */
package com.welmenia.media.style

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.Configuration
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.model.Configs
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.common.COMMENT_ID
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_URL
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.EventVoteBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.ui.activity.CommentDetailActivity
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The style module's shared handlers: content jump, comments, interactions, share, JS APIs. */
@RunWith(RobolectricTestRunner::class)
class StyleHandlersTest {
    /**
     * JUnit 4 builds a new test-class instance for every test method, so each test gets its own
     * rule with its own stubs and recorded requests.
     */
    @get:Rule
    val backend = TestBackend()

    /**
     * A getter, so every access returns the application of the Robolectric environment for the
     * running test instead of one captured at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = createManifestProviders()

    /**
     * The token and user id saved here are what later assertions look for in request bodies and in
     * the JS bridge reply.
     */
    private fun login() = UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "tok1", nickName = "读者", phone = "13800000000"))

    /**
     * Waits for a recorded start and then pops it. peekNextStartedActivity leaves the entry in
     * place, while nextStartedActivity consumes it, so successive calls return successive starts
     * in order.
     */
    private fun opened(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Reads the newest request to path. clone() copies the okio Buffer, so the recorded body is
     * not drained and can be read again. last() throws when nothing has been recorded, so callers
     * wait for the request first.
     */
    private fun sent(path: String) = backend.requestsTo(path).last().body.clone().readUtf8()

    @Test
    fun jumpOpensTheRoutedScreenForEachCode() {
        // The code pair "2"/"1" with a jumpId is expected to route to the news detail, passing the
        // id through unchanged.
        startDetails(app, "2", "1", jumpId = "n1")
        opened().let {
            assertEquals("com.welmenia.media.news.ui.activity.NewsDetailActivity", it.component!!.className)
            assertEquals("n1", it.getStringExtra(JUMP_ID))
        }
        // A relative jumpUrl is expected to arrive prefixed with the test server's base, so the
        // extra holds an absolute URL.
        startDetails(app, "4", "1", jumpUrl = "res/h5/index.html")
        opened().let {
            assertEquals("com.welmenia.media.webview.ui.activity.ContainerActivity", it.component!!.className)
            assertEquals("http://127.0.0.1:8686/res/h5/index.html", it.getStringExtra(JUMP_URL))
        }
        // The suffix is upper case here, so routing to the document preview must not depend on the
        // case of the extension.
        startDetails(app, "4", "1", jumpUrl = "file/a.PDF")
        assertEquals("com.welmenia.media.webview.ui.activity.DocPreviewActivity", opened().component!!.className)
        // 赚积分需要登录：未登录时打开登录页，登录后打开任务中心
        startDetails(app, "5", "7")
        assertEquals("com.welmenia.media.center.ui.activity.LoginActivity", opened().component!!.className)
        // The earlier login-page intent was already consumed by opened, so the next opened call
        // sees only the start made after logging in.
        login()
        startDetails(app, "5", "7")
        assertEquals("com.welmenia.media.mall.ui.activity.EarnIntegralActivity", opened().component!!.className)
    }

    /**
     * One approved comment (statusId 2) with totalLike "5", and one reply whose topId points back
     * at cm1. The detail screen is expected to render both texts, and the like test starts from
     * the count 5.
     */
    private val commentDetail = """{"commentId":"cm1","content":"第一条评论","contentId":"n1","userId":"u2","topId":"0",
        "createTime":"2024-01-01 10:00:00","attr":"四川","userName":"张三","statusId":2,"isTop":false,"isLike":0,
        "totalLike":"5","isAuthorized":false,"replyInfoCommentPage":{"current":1,"pages":1,"total":1,"records":[
        {"commentId":"r1","content":"一条回复","contentId":"n1","userId":"u3","topId":"cm1","attr":"成都",
        "userName":"李四","statusId":2,"isTop":false,"isLike":0,"totalLike":"0","isAuthorized":false}]}}"""

    /** 评论详情页，与评论列表点击、startDetails("2","27") 打开方式相同 */
    private fun openCommentDetail(): CommentDetailActivity {
        // The stub must exist before the screen starts, because the screen requests this endpoint
        // as it opens.
        backend.on("/api/interact/client/comment/getInfoCommentDetail", commentDetail)
        startDetails(app, "2", "27", jumpId = "n1", commentId = "cm1")
        // The cast throws ClassCastException unless this code pair routes to
        // CommentDetailActivity.
        return startNextActivity() as CommentDetailActivity
    }

    /** Taps the view showing [text] as a finger would, later than the app's 500 ms click throttle after start. */
    private fun tap(root: View, text: String) {
        // The main looper is paused, so this advances its clock and runs due tasks. 600 ms clears
        // the 500 ms throttle with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        tapText(root, text)
    }

    private fun typeAndCommit(text: String) {
        // The input dialog appears asynchronously, so it is looked up again after the wait rather
        // than held from earlier.
        waitFor { shownDialog()?.window?.decorView?.findViewById<EditText>(R.id.input) != null }
        val dialog = shownDialog()!!.window!!.decorView
        // Text is set directly and commit is clicked in code, without going through a keyboard.
        dialog.findViewById<EditText>(R.id.input).setText(text)
        dialog.findViewById<android.view.View>(R.id.btn_commit).performClick()
    }

    @Test
    fun commentDetailShowsRepliesAndSendsAReply() {
        login()
        backend.on("/api/interact/client/comment/addCommentOrReply", "\"1\"")
        val detail = openCommentDetail()
        waitFor { visibleTexts(detail).containsAll(listOf("第一条评论", "张三", "一条回复")) }
        // The first detail request must carry the comment id taken from the starting intent.
        assertTrue(sent("/api/interact/client/comment/getInfoCommentDetail").contains("cm1"))

        tap(detail.window.decorView, "回复")
        typeAndCommit("我来回复一下")
        waitFor { backend.requestsTo("/api/interact/client/comment/addCommentOrReply").isNotEmpty() }
        val reply = sent("/api/interact/client/comment/addCommentOrReply")
        // The body is passed as the failure message, so a mismatch prints the whole request. The
        // reply must target cm1 and carry the logged-in user u1.
        assertTrue(reply, reply.contains("\"commentId\":\"cm1\"") && reply.contains("我来回复一下") && reply.contains("\"userId\":\"u1\""))
        // 回复成功后刷新详情
        waitFor { backend.requestsTo("/api/interact/client/comment/getInfoCommentDetail").size == 2 }
    }

    @Test
    fun bottomCommentDialogListsWritesAndOpensADetail() {
        login()
        // One approved comment, plus one pending comment (statusId 1) from a user other than the
        // logged-in u1. Per the rule tested below, only the first may be shown.
        backend.on("/api/interact/client/comment/getInfoCommentList", """{"current":1,"pages":1,"total":2,"records":[
            {"commentId":"cm1","content":"第一条评论","contentId":"n1","userId":"u2","topId":"0","userName":"张三","statusId":2,
            "isTop":false,"totalLike":"5","isAuthorized":false},
            {"commentId":"cm2","content":"别人待审核的评论","contentId":"n1","userId":"u9","topId":"0","userName":"王五",
            "statusId":1,"isTop":false,"totalLike":"0","isAuthorized":false}]}""")
        backend.on("/api/interact/client/comment/addCommentOrReply", "\"1\"")
        val host = openCommentDetail()
        // The detail activity only serves as host. Content id n1 and the title passed here must
        // reappear in the body of the new comment.
        BottomCommentDialog.showComment(host, "n1", "新闻标题", true, true, 1)
        // shownDialog may be null before the dialog appears, and == true turns that null into
        // false.
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("第一条评论") } == true }
        val list = shownDialog()!!.window!!.decorView
        // 仅展示审核通过的评论和自己的评论
        assertFalse(visibleTexts(list).contains("别人待审核的评论"))

        tap(list, "写评论…")
        typeAndCommit("写一条新评论")
        waitFor { backend.requestsTo("/api/interact/client/comment/addCommentOrReply").isNotEmpty() }
        val comment = sent("/api/interact/client/comment/addCommentOrReply")
        assertTrue(comment, comment.contains("\"contentId\":\"n1\"") && comment.contains("新闻标题") && comment.contains("写一条新评论"))
        // After posting, the list is fetched once more, making two list requests.
        waitFor { backend.requestsTo("/api/interact/client/comment/getInfoCommentList").size == 2 }

        // Tapping a row opens the comment detail; the started intent carries the tapped comment's
        // id under COMMENT_ID.
        tap(list, "第一条评论")
        opened().let {
            assertEquals(CommentDetailActivity::class.java.name, it.component!!.className)
            assertEquals("cm1", it.getStringExtra(COMMENT_ID))
        }
    }

    @Test
    fun likeCollectFollowVoteAndReadCountReachTheBackend() {
        login()
        useBackendConfigs()
        backend.on("/api/interact/client/interaction/likeStatusUpdate", """{"isLike":1,"likeCount":6}""")
        backend.on("/api/interact/client/interaction/updateCollectStatus", "\"1\"")
        backend.on("/api/interact/client/userRelation/save", "\"1\"")
        backend.on("/api/interact/client/interaction/vote", """{"isLike":1,"likeCount":4}""")
        backend.on("/api/interact/client/interaction/incrViewNum", "{}")
        val detail = openCommentDetail()
        waitFor { visibleTexts(detail).contains("第一条评论") }

        // 点赞：底部栏点赞数随点击变化，请求到达后台
        val bottom = detail.findViewById<View>(R.id.bottom_view)
        // Clicking and reading the count happen with no wait between them, so the bar must change
        // from the stubbed 5 to 6 before any response arrives.
        bottom.findViewById<View>(R.id.ll_like).performClick()
        assertEquals("6", bottom.findViewById<TextView>(R.id.tv_like_num).text.toString())
        waitFor { backend.requestsTo("/api/interact/client/interaction/likeStatusUpdate").isNotEmpty() }
        val like = sent("/api/interact/client/interaction/likeStatusUpdate")
        // The contentId is cm1, the comment's id, not the news id n1, because the bar on this
        // screen acts on the comment.
        assertTrue(like, like.contains("\"contentId\":\"cm1\"") && like.contains("\"isLike\":1"))

        var collected = false
        // The callback receives the collect result, and waitFor polls until it reports true.
        CollectHelper().withParams("n1", "新闻标题", 1).commit(detail, detail, false) { collected = it }
        waitFor { collected }
        assertTrue(sent("/api/interact/client/interaction/updateCollectStatus").contains("\"isCollect\":1"))

        val follow = FollowView(detail)
        // The helper binds id g1 to the view. A click then sends the follow request, and the
        // view's state turns true once it succeeds.
        FollowHelper(follow, false).withId("g1").build { }
        follow.performClick()
        waitFor { follow.getFollowState() }
        assertTrue(sent("/api/interact/client/userRelation/save").contains("g1"))

        var voted: EventVoteBean? = null
        // The activity is resumed and serves as lifecycle owner, so the observer is active and
        // receives the event posted after the vote.
        LiveEventBus.get("vote_done", EventVoteBean::class.java).observe(detail) { voted = it }
        LikeUpdateHelper(detail, "v1", "投票", 1).commitVote("nc1", 3, detail, 2)
        waitFor { voted != null }
        // The event is expected to carry the helper's id v1 and the last argument 2 passed to
        // commitVote, while the request body carries nc1.
        assertEquals(EventVoteBean("v1", 2), voted)
        assertTrue(sent("/api/interact/client/interaction/vote").contains("nc1"))

        // addReadCount is called inside lifecycleScope.launch, a coroutine on the activity's
        // scope.
        detail.lifecycleScope.launch { defaultViewModel.addReadCount("n1", 1) }
        waitFor { backend.requestsTo("/api/interact/client/interaction/incrViewNum").isNotEmpty() }
    }

    private fun useBackendConfigs() {
        // The path is relative, so this only works when tests run from the module directory. Only
        // the "data" object is mapped into Configs, and it replaces the global configs.
        val json = JsonParser.parseString(File("stubs/backend/content/api/content/client/unifiedConfiguration/getUnifiedConfiguration.json").readText())
        Configuration.getInstance().mConfigs = Gson().fromJson(json.asJsonObject["data"], Configs::class.java)
    }

    @Test
    fun shareDialogsCopyTheLinkAndAFailedShareCountsNothing() {
        login()
        val host = openCommentDetail()
        // The share URL is relative; the copied link is expected to be the absolute form.
        val news = ShareModel(shareUrl = "news/1.html", shareTitle = "一条新闻", shareDigest = "摘要")
        shareContentPoster(host, "n1", 1, news)
        // 平台一行横向滚动：滑到末尾才见“复制链接”
        waitFor { visibleTexts(host).contains("分享海报") }
        // adapter!! is safe to dereference only after the row has shown an entry, which the wait
        // above ensures.
        host.findViewById<RecyclerView>(R.id.style1_share_row).run { scrollToPosition(adapter!!.itemCount - 1) }
        waitFor { visibleTexts(host).contains("复制链接") }
        tap(host.window.decorView, "复制链接")
        val clipboard = host.getSystemService(ClipboardManager::class.java)
        assertEquals("http://127.0.0.1:8686/news/1.html", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // 分享 SDK 不可用时：不加分享数、不加积分
        shareContentPoster(host, "n1", 1, news)
        waitFor { visibleTexts(host).contains("微信好友") }
        tap(host.window.decorView, "微信好友")
        // A missing request cannot be awaited, so the test lets 1.5 s pass and then checks that
        // neither counter request was sent.
        settle(1_500)
        assertTrue(backend.requestsTo("/api/interact/client/interaction/incrShareNum").isEmpty())
        assertTrue(backend.requestsTo("/api/mall/client/integralRecord/addIntegralRecord").isEmpty())

        // 海报：标题、摘要与分享平台
        shareContentPoster(host, "n1", 1, news)
        waitFor { visibleTexts(host).contains("分享海报") }
        tap(host.window.decorView, "分享海报")
        waitFor { visibleTexts(host).containsAll(listOf("一条新闻", "摘要", "朋友圈")) }

        // 截图：保存后给出分享平台
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Permissions are granted just before this call, and the bitmap is passed in directly.
        shareScreenshot(host, bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("朋友圈") } == true }
    }

    @Test
    fun jsCallsReachTheRegisteredApisAndAnswerThePage() {
        login()
        startCommonWebActivity("res/h5/index.html")
        val page = startNextActivity()
        val webView = page.findViewById<DWebView>(R.id.webView)
        // The bridge object is fetched by its registered name. Its invoke(String) method is called
        // by reflection, with access forced, to post a message holding func, param and callbackId
        // as the page would.
        val bridge = shadowOf(webView).getJavascriptInterface("__TMFNative__")
        fun call(message: String) = bridge.javaClass.getDeclaredMethod("invoke", String::class.java)
            .apply { isAccessible = true }.invoke(bridge, message)

        call("""{"func":"getUserToken","param":{},"callbackId":"cb_1"}""")
        // The answer comes back through evaluated JavaScript; waiting for cb_1 makes sure the
        // checked script is the reply to this call.
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("cb_1") == true }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"scToken\":\"tok1\""))

        // A route request from the page with the same jump fields is expected to open the same
        // screen as startDetails with the same pair.
        call("""{"func":"onAppRoute","param":{"jumpType":"2","jumpContentType":"1","jumpId":"n9"},"callbackId":"cb_2"}""")
        opened().let {
            assertEquals("com.welmenia.media.news.ui.activity.NewsDetailActivity", it.component!!.className)
            assertEquals("n9", it.getStringExtra(JUMP_ID))
        }
    }
}

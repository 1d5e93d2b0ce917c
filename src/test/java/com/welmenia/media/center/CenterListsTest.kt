/*
 * Drives the personal-center list screens end to end under Robolectric with a logged-in user. Each
 * test stubs the backend paths a screen calls and opens the screen by its code in the
 * personal-center function list. It waits for the stubbed rows, then acts through the UI and
 * checks both what is shown and the JSON bodies the app sent. Dialog confirmations go through
 * confirm(), most list answers share the paged envelope from page(), and request paths are
 * constants in the companion object.
 */
package com.welmenia.media.center

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.clickText
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.center.ui.activity.AppointmentActivity
import com.welmenia.media.center.ui.activity.BlockBlackActivity
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.activity.HelpDetailActivity
import com.welmenia.media.center.ui.activity.HistoryActivity
import com.welmenia.media.center.ui.activity.InvitationCodeActivity
import com.welmenia.media.center.ui.activity.MessageCenterActivity
import com.welmenia.media.center.ui.activity.MessageSettingActivity
import com.welmenia.media.center.ui.activity.MyCommentsActivity
import com.welmenia.media.center.ui.activity.MyFocusActivity
import com.welmenia.media.center.ui.activity.UserFeedbackActivity
import com.welmenia.media.center.utils.startDetails
import com.welmenia.media.widget.toolbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 个人中心的列表页：消息、收藏与历史、评论、关注、预约、黑名单、邀请码、帮助与反馈 */
@RunWith(RobolectricTestRunner::class)
class CenterListsTest {
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // Every screen here needs a user; the request bodies checked below carry userId u1.
        loginAs()
    }

    /** 按个人中心配置的编码打开入口 */
    private fun open(code: String): Activity {
        // Starts the entry configured under code (in these tests PF14 casts to the message center
        // and PF02 to favourites). It returns the launched activity after a 300 ms settle so its
        // first requests have gone out.
        personalCenter().personalFunctionList.startDetails(code)
        return startNextActivity().also { settle(300) }
    }

    /**
     * Example: page("{a}", "{b}") gives {"records":[{a}, {b}],"pages":"1","current":1}. With no
     * records the list is empty, which is how a cleared list is served.
     */
    private fun page(vararg records: String) = """{"records":[${records.joinToString()}],"pages":"1","current":1}"""

    private fun confirm(text: String = "确定") {
        // The dialog appears asynchronously, so this waits until a shown dialog's view tree holds
        // the button text before clicking it.
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains(text) } == true }
        clickText(shownDialog()!!.window!!.decorView, text)
    }

    private fun title(activity: Activity) = activity.findViewById<TitleBar>(R.id.title_bar).titleView.text.toString()

    @Test
    fun messageCenterListsMessagesAndEmptiesWhenClearedInSettings() {
        backend.on(MESSAGES, page("""{"id":"m1","content":"您的留言已回复","title":"通知","createTime":"2024-05-01 10:00:00","jumpType":"2","jumpContentType":"1","jumpContentId":"n1"}"""))
        backend.on(CLEAR, "null")
        val center = open("PF14") as MessageCenterActivity
        waitFor { visibleTexts(center).contains("您的留言已回复") }
        assertEquals("消息通知", title(center))
        // Bodies are checked for contained fields rather than equality, so extra request fields do
        // not break the test.
        assertTrue(backend.body(MESSAGES).let { "\"type\":4" in it && "\"userId\":\"u1\"" in it })

        // 消息设置里一键清空，列表随之刷新
        backend.on(MESSAGES, page())
        center.findViewById<TitleBar>(R.id.title_bar).rightView.performClick()
        val setting = startNextActivity() as MessageSettingActivity
        settle(300)
        touch(setting.findViewById(R.id.tv_clear_all))
        confirm("清空")
        waitFor { setting.isFinishing }
        waitFor { !visibleTexts(center).contains("您的留言已回复") }
        assertTrue("\"userId\":\"u1\"" in backend.body(CLEAR))
    }

    @Test
    fun favouritesListAndClearTheShownTypeAndHistoryAsksForItsOwn() {
        // Favourites use a component envelope instead of page(): a dataList of components whose
        // propValue holds the items, with currentPage and totalPage.
        backend.on(COLLECTS, """{"dataList":[{"componentCode":"component_infinity_content","propValue":{"dataList":[
            {"id":"v1","title":"收藏的视频","publishTime":"2024-05-01 10:00:00","jumpType":"2","jumpContentType":"2","jumpId":"v1"}]}}],"currentPage":1,"totalPage":1}""")
        backend.on(CLEAR_COLLECTS, "true")
        val collect = open("PF02") as CollectActivity
        waitFor { visibleTexts(collect).contains("收藏的视频") }
        assertTrue(backend.body(COLLECTS).let { "\"type\":2" in it && "\"userId\":\"u1\"" in it })
        // 标题栏“清空”清除当前显示的类型（视频）
        collect.findViewById<TitleBar>(R.id.title_bar).rightView.performClick()
        confirm()
        waitFor { lastToast() == "清除成功" }
        // The clear body carries type 2, the same type the list request asked for, so clearing
        // follows the shown tab.
        assertTrue("\"type\":2" in backend.body(CLEAR_COLLECTS))

        val history = open("PF04") as HistoryActivity
        // HISTORY has no stubbed response, so it is answered from the example content or with 404.
        // Only the request and the title are checked.
        waitFor { backend.requestsTo(HISTORY).isNotEmpty() }
        assertEquals("浏览历史", title(history))
    }

    @Test
    fun myCommentsDeleteTheCheckedOnes() {
        // Builds one comment record whose jump id is n followed by its id, so c1 jumps to nc1.
        fun comment(id: String, text: String) = """{"id":"$id","content":"$text","contentTitle":"新闻$id","createTime":"2024-05-01 10:00:00",
            "status":2,"contentShowStatus":true,"jumpType":"2","jumpContentType":"1","jumpId":"n$id"}"""
        backend.on(COMMENTS, page(comment("c1", "说得好"), comment("c2", "支持")))
        backend.on(DELETE_COMMENT, "null")
        val comments = open("PF03") as MyCommentsActivity
        waitFor { visibleTexts(comments).containsAll(listOf("说得好", "支持")) }
        // 未勾选时不删除
        comments.findViewById<TitleBar>(R.id.title_bar).rightView.performClick()
        touch(comments.findViewById(R.id.tv_delete))
        // Checked straight after the touch: with nothing checked, no delete request exists.
        assertTrue(backend.requestsTo(DELETE_COMMENT).isEmpty())

        val list = comments.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_view)
        // The row's check box is only awaited after the title bar's right button; waiting also
        // covers the list's layout pass.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.check_rem)?.isShown == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.check_rem).performClick()
        settle(300)
        touch(comments.findViewById(R.id.tv_delete))
        confirm()
        waitFor { !visibleTexts(comments).contains("说得好") }
        assertTrue(visibleTexts(comments).contains("支持"))
        // Only the checked first row is sent, so the body is exactly {"ids":["c1"]} and the second
        // row stays.
        assertEquals("{\"ids\":[\"c1\"]}", backend.body(DELETE_COMMENT))
    }

    @Test
    fun myFollowsUnfollowAfterConfirming() {
        backend.on(FOLLOWS, page("""{"id":"g1","institutionName":"城市发布","remark":"权威发布","fans":true}"""))
        backend.on(REMOVE_RELATION, "null")
        val follows = open("PF12") as MyFocusActivity
        waitFor { visibleTexts(follows).containsAll(listOf("城市发布", "权威发布")) }
        touch(follows.findViewById(R.id.follow_view))
        confirm()
        waitFor { backend.requestsTo(REMOVE_RELATION).isNotEmpty() }
        // Relation type 3 for a followed group, against 1 for a blocked user below; both go to the
        // same removeOne path.
        assertTrue(backend.body(REMOVE_RELATION).let { "\"relationType\":\"3\"" in it && "\"targetId\":\"g1\"" in it })
    }

    @Test
    fun appointmentsListLivesAndOpenTheOneTapped() {
        backend.on(APPOINTMENTS, page("""{"id":"l1","title":"春季音乐会直播","startTime":"2024-05-01 19:00:00","userName":"文旅频道","liveStatus":"1","viewCount":"12"}"""))
        val appointments = open("PF01") as AppointmentActivity
        waitFor { visibleTexts(appointments).contains("春季音乐会直播") }
        assertEquals("我的预约", title(appointments))
        tapText(appointments.window.decorView, "春季音乐会直播")
        // The tapped live's id reaches the started intent as the jumpId extra.
        assertEquals("l1", started().getStringExtra("jumpId"))
    }

    @Test
    fun blockedUsersAreRemovedFromTheListOnceTheBackendAgrees() {
        backend.on(RELATIONS, page("""{"id":"x1","nickName":"路人甲"}"""))
        backend.on(REMOVE_RELATION, "null")
        val block = open("PF11") as BlockBlackActivity
        waitFor { visibleTexts(block).contains("路人甲") }
        assertTrue("\"relationType\":\"1\"" in backend.body(RELATIONS))
        tapText(block.window.decorView, "取消拉黑")
        confirm()
        // The row is gone only after the backend's answer, and the success toast follows.
        waitFor { !visibleTexts(block).contains("路人甲") }
        assertEquals("已取消拉黑", lastToast())
        assertTrue(backend.body(REMOVE_RELATION).let { "\"relationType\":\"1\"" in it && "\"targetId\":\"x1\"" in it })
    }

    @Test
    fun invitationCodeShowsThePostersWithTheUser() {
        backend.on(INVITE, """{"code":"ABC123","imageList":["res/images/banner_1.png","res/images/banner_2.png"]}""")
        val invite = open("PF06") as InvitationCodeActivity
        // Matched by suffix because the shown text ends with the user's nickname rather than
        // equalling it.
        waitFor { visibleTexts(invite).any { it.endsWith("小明") } }
        assertEquals("我的邀请码", title(invite))
    }

    @Test
    fun helpShowsTheAnswerAndFeedbackIsSentOnlyWithContent() {
        backend.on(HELP, page("""{"id":"h1","title":"如何找回密码？","content":"<p>在登录页点击忘记密码。</p>"}"""))
        val help = open("PF09")
        assertEquals("常见问题", title(help))
        waitFor { visibleTexts(help).contains("如何找回密码？") }
        tapText(help.window.decorView, "如何找回密码？")
        val detail = startNextActivity() as HelpDetailActivity
        // Texts are trimmed because the answer comes from HTML content and may carry surrounding
        // whitespace.
        assertTrue(visibleTexts(detail).map { it.trim() }.containsAll(listOf("如何找回密码？", "在登录页点击忘记密码。")))

        backend.on(FEEDBACK, "true")
        val feedback = open("PF10") as UserFeedbackActivity
        // 后台配置的常见问题
        waitFor { visibleTexts(feedback).contains("如何修改昵称？") }
        touch(feedback.findViewById(R.id.tv_submit))
        // An empty submission is refused locally with a toast; the final count of 1 shows it sent
        // nothing.
        assertEquals("内容不能为空", lastToast())
        feedback.type(R.id.et_content, "希望增加夜间模式")
        touch(feedback.findViewById(R.id.tv_submit))
        waitFor { feedback.isFinishing }
        assertTrue("\"content\":\"希望增加夜间模式\"" in backend.body(FEEDBACK))
        assertEquals(1, backend.requestsTo(FEEDBACK).size)
    }

    private companion object {
        /**
         * TestBackend matches these against each request's encoded path, so they must not carry a
         * query.
         */
        const val MESSAGES = "/api/interact/client/messageClient/page"
        const val CLEAR = "/api/interact/client/messageClient/clear"
        const val COLLECTS = "/api/interact/client/usercenter/getUserCollectPage"
        const val CLEAR_COLLECTS = "/api/interact/client/usercenter/emptyUserCollectPage"
        const val HISTORY = "/api/interact/client/history/page"
        const val COMMENTS = "/api/interact/client/comment/getMyCommentPageData"
        const val DELETE_COMMENT = "/api/interact/client/comment/deleteMyComment"
        const val FOLLOWS = "/api/content/client/groupClient/getMyFollowGroups"
        const val REMOVE_RELATION = "/api/interact/client/userRelation/removeOne"
        const val APPOINTMENTS = "/api/content/client/appointment/page"
        const val RELATIONS = "/api/interact/client/userRelation/getByUserId"
        const val INVITE = "/api/layout/client/configureClient/getInviteImageList"
        const val HELP = "/api/interact/client/help/page"
        const val FEEDBACK = "/api/interact/client/usercenter/addUserFeedback"
    }
}

/*
 * Drives the civic platform screens under Robolectric against a scripted backend. It covers the
 * main screen's platform tabs, detail screens opened through startDetails, the apply, report and
 * social commit forms, the search screen and the my-posts screen. setUp signs a user in and stubs
 * the detail, comment and audit calls. It also answers the list endpoint dynamically, echoing each
 * request's type, keyword and mine flag into the returned item, so a test can tell which request
 * produced a row from its visible text. Commit tests pass child screens' results back through
 * forResult and returnTo, then parse the publish body the backend recorded.
 */
package com.welmenia.media.platform

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.controllerOf
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.findView
import com.tornerex.zhaojue.testing.launch
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.editable.ClearEditText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.platform.ui.activity.ApplyCommitActivity
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity
import com.welmenia.media.platform.ui.activity.ApplyObjectSearchActivity
import com.welmenia.media.platform.ui.activity.MyApplyReportActivity
import com.welmenia.media.platform.ui.activity.PlatformSearchActivity
import com.welmenia.media.platform.ui.activity.ReportCommitActivity
import com.welmenia.media.platform.ui.activity.ReportDetailActivity
import com.welmenia.media.platform.ui.activity.SocialCommitActivity
import com.welmenia.media.platform.ui.activity.SocialDetailActivity
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.utils.UserSaved
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue "Civic platform" (bottom tab types 4, 7, 8 and center entries): lists, details, posts, search, my posts. */
@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    /**
     * Every stub and recorded request below goes through this rule, and tests read requests back
     * by path with requestsTo.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter, so the application context is fetched on each use rather than captured when the
     * test instance is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The list endpoint shared by every platform list; the dynamic answer in setUp and pageTypes
     * both key on this path.
     */
    private val page = "/api/content/client/questionClient/page"
    /**
     * The publish endpoint all three commit forms post to; tests check that it received nothing or
     * exactly one body.
     */
    private val publish = "/api/content/client/questionClient/publishContent"

    @Before
    fun setUp() {
        createManifestProviders()
        MMKVAppSettings.isAgreement = true
        // The saved user's phone reappears as "phone" in the apply publish body asserted in
        // applyDetailAndCommitRefusedWithoutTitle.
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "市民", phone = "13800000000"))
        // Every detail screen in these tests reads this one item, so each detail check waits for
        // the same content text.
        backend.on("/api/content/client/questionClient/microPlatformDetail", item("d1", "城市早高峰拥堵", "主干道早上很堵"))
        // Empty comment page and empty audit list, so detail screens get well-formed replies for
        // those calls too.
        backend.on("/api/interact/client/comment/getInfoCommentList", """{"current":1,"pages":1,"total":0,"records":[]}""")
        backend.on("/api/content/client/questionClient/getAuditRecord", "[]")
        // Builds each list reply from the request body. For example, a body with "type":2 and
        // "keyword":"路灯" returns one item with id t2, title 类型2路灯 and content 内容2. Adding
        // "isMine":"1" prefixes both title and content with 我的.
        backend.answer(page) {
            val body = it.text()
            // Captures one digit after "type":, which covers the types 1 to 3 sent here; a body
            // with no type fails on the !!.
            val type = Regex("\"type\":(\\d)").find(body)!!.groupValues[1]
            val mine = body.contains("\"isMine\":\"1\"")
            // A missing keyword becomes an empty string, so a plain list title reads just 类型N.
            val kw = Regex("\"keyword\":\"([^\"]*)\"").find(body)?.groupValues?.get(1).orEmpty()
            val my = if (mine) "我的" else ""
            ok("""{"records":[${item("t$type", "${my}类型$type$kw", "${my}内容$type")}],"pages":1,"current":1}""")
        }
    }

    @After
    fun tearDown() = closeActivities()

    /**
     * Wraps data in the success envelope (code 0, success true); data is spliced in raw, so
     * callers must pass valid JSON.
     */
    private fun ok(data: String) = okhttp3.mockwebserver.MockResponse().setBody("""{"code":0,"msg":"","success":true,"data":$data}""")

    /**
     * One list or detail item as raw JSON. Only id, title and content vary; the rest is fixed,
     * with a like count of 2, no comments and an empty accessoryList.
     */
    private fun item(id: String, title: String, content: String) = """{"id":"$id","userId":"u2","userName":"市民甲","title":"$title",
        "content":"$content","createTime":"2024-05-01 10:00:00","location":"成都市-武侯区","groupName":"市交通局","handleStatus":"1",
        "isComment":1,"showStatus":1,"isLike":false,"likeCount":"2","commentCount":"0","accessoryList":[]}"""

    /**
     * Reads from a clone of the body buffer so the recorded request stays readable for later calls
     * such as pageTypes.
     */
    private fun RecordedRequest.text() = body.clone().readUtf8()

    /**
     * The type digit of every list request in arrival order, so tests can count how often each
     * list was loaded.
     */
    private fun pageTypes() = backend.requestsTo(page).map { Regex("\"type\":(\\d)").find(it.text())!!.groupValues[1] }

    /** The platform tab on screen (the main screen keeps every tab's page). */
    private fun shownTab(main: Activity) = (main as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<PlatFormHolderFragment>().single { it.isResumed }.requireView()

    /**
     * A bottom-tab entry whose jumpContentType and jumpId are both the type; isStartUp is true
     * only for type 4.
     */
    private fun tab(title: String, type: Int) =
        """{"title":"$title","jumpType":"1","jumpContentType":"$type","jumpId":"$type","status":1,"isStartUp":${type == 4}}"""

    /** Starts the screen the app opened for a result over [caller], lets [act] use it, and hands its result back. */
    private fun forResult(caller: Activity, act: (Activity) -> Unit) {
        // Peeks at the pending launch without removing it, because receiveResult later needs this
        // exact request intent to match the result.
        val launch = shadowOf(app).peekNextStartedActivity()
        // The caller is paused and stopped as if covered by the new screen, which makes the later
        // restart and resume a valid lifecycle sequence.
        controllerOf(caller).pause().stop()
        val chooser = startNextActivity()
        act(chooser)
        // The result code and intent are read only once the chooser is finishing.
        waitFor { chooser.isFinishing }
        returnTo(caller, launch, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    /** [caller], stopped under a screen it opened, comes back to the front with the result of [request]. */
    private fun returnTo(caller: Activity, request: Intent, code: Int, result: Intent?) {
        // Restart, deliver the result, then resume: the result arrives while the caller is started
        // but not yet resumed, matching the framework's order for onActivityResult.
        controllerOf(caller).restart()
        shadowOf(caller).receiveResult(request, code, result)
        controllerOf(caller).resume()
    }

    /**
     * Opens the label chooser from the label row and confirms it straight away with its apply
     * button; the report test later finds "tags":["14"] in its publish body.
     */
    private fun pickLabels(commit: Activity) {
        touch(commit.findViewById(R.id.label_root))
        forResult(commit) { touch(it.findViewById<View>(R.id.tv_apply)) }
    }

    @Test
    fun platformTabsAndLists() {
        // Three platform tabs. Type 4 holds the apply and report lists as two inner tabs, type 7
        // the report list alone, and type 8 the social list alone.
        val main = openMain(backend, tab("问政", 4), tab("报料", 7), tab("社区", 8))
        // type 4: the apply and report lists in two tabs, the apply list first
        waitFor { visibleTexts(main).containsAll(listOf("申请", "爆料", "【类型1】内容1")) }
        // At this point only the type-1 (apply) list has been requested; the report list loads
        // only once its inner tab is tapped.
        assertEquals(listOf("1"), pageTypes())
        tapText(shownTab(main), "爆料")
        waitFor { visibleTexts(shownTab(main)).contains("内容2") }
        // type 8: the social list alone
        val tabs = (main as MainActivity).binding.navigation
        tapText(tabs, "社区")
        // The type-8 tab loads list type 3.
        waitFor { pageTypes().contains("3") && visibleTexts(shownTab(main)).contains("内容3") }
        // type 7: the report list alone; its publish button opens the report form
        tapText(tabs, "报料")
        // Type 2 has now been requested twice: once by the report inner tab of the type-4 page and
        // once by the type-7 page.
        waitFor { pageTypes().count { it == "2" } == 2 && visibleTexts(shownTab(main)).contains("内容2") }
        shownTab(main).findViewById<View>(R.id.iv_publish).performClick()
        // nextStartedActivity removes the intent it returns, so it checks only the launch made by
        // the publish button.
        assertEquals(ReportCommitActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun applyDetailAndCommitRefusedWithoutTitle() {
        // Arguments "2" and "25" open the apply detail screen; the jumpId must reach the detail
        // call as its id query parameter.
        startDetails(app, "2", "25", jumpId = "d1")
        val detail = startNextActivity() as ApplyDetailActivity
        waitFor { visibleTexts(detail).any { it.contains("主干道早上很堵") } }
        // single() also proves the detail was fetched exactly once.
        assertEquals("d1", backend.requestsTo("/api/content/client/questionClient/microPlatformDetail").single().requestUrl!!.queryParameter("id"))

        // Group types and groups that the object chooser shows; g1 is the id the publish body must
        // carry.
        backend.on("/api/content/client/questionClient/listGroupType", """[{"id":"gt1","name":"市级部门"}]""")
        backend.on("/api/content/client/questionClient/listGroup", """[{"id":"g1","institutionName":"市交通局"}]""")
        backend.on(publish, "\"c1\"")
        // Arguments "5" and "1" open the apply commit form.
        startDetails(app, "5", "1")
        val commit = startNextActivity() as ApplyCommitActivity
        touch(commit.findViewById(R.id.re_apply))
        // The chooser's result fills in the handling body, so the form shows its name and later
        // sends g1 as groupId.
        forResult(commit) { chooser -> waitFor { visibleTexts(chooser).contains("市交通局") }; tapText(chooser.window.decorView, "市交通局") }
        commit.findViewById<TextView>(R.id.tv_content).text = "路口红绿灯坏了"
        waitFor { visibleTexts(commit).contains("市交通局") }

        // no title: publishing is refused
        val send = commit.findViewById<TextView>(R.id.tv_apply)
        // Content and a body are set but the title is empty, so the button is disabled and
        // touching it posts nothing.
        assertFalse(send.isEnabled)
        touch(send)
        assertTrue(backend.requestsTo(publish).isEmpty())

        // Setting only the title enables sending, so the button follows the title field as it
        // changes.
        commit.findViewById<TextView>(R.id.et_title).text = "红绿灯故障"
        assertTrue(send.isEnabled)
        touch(send)
        waitFor { commit.isFinishing }
        val body = backend.requestsTo(publish).single().text()
        // Type 1 is an apply. The content travels in a field named context, and the phone comes
        // from the saved user.
        assertTrue(body, listOf("\"type\":1", "\"title\":\"红绿灯故障\"", "\"context\":\"路口红绿灯坏了\"", "\"groupId\":\"g1\"", "\"phone\":\"13800000000\"")
            .all { body.contains(it) })
    }

    @Test
    fun objectSearchLooksUpTheTypedName() {
        // Search results come from listGroup, with the typed keyword sent in its body.
        backend.on("/api/content/client/questionClient/listGroup", """[{"id":"g1","institutionName":"市交通局"}]""")
        val search = launch(ApplyObjectSearchActivity::class.java)
        findView(search.window.decorView, ClearEditText::class.java)!!.setText("交通")
        touch(search.findViewById(R.id.search))
        waitFor { visibleTexts(search).contains("市交通局") }
        // single() also shows that exactly one lookup was sent for the one search tap.
        assertTrue(backend.requestsTo("/api/content/client/questionClient/listGroup").single().text().contains("\"keyword\":\"交通\""))
    }

    @Test
    fun reportDetailAndCommitWithPicture() {
        // Argument "26" opens the report detail screen.
        startDetails(app, "2", "26", jumpId = "d1")
        val detail = startNextActivity() as ReportDetailActivity
        waitFor { visibleTexts(detail).any { it.contains("主干道早上很堵") } }

        val upload = "/file/file/client/batchUpload"
        // Upload reply for one image; its url must reappear in the publish body.
        backend.on(upload, """[{"dataType":{"code":"IMAGE","desc":"图片"},"width":640,"height":480,"url":"res/upload/p1.png","createTime":"2024-05-01"}]""")
        backend.on(publish, "\"c2\"")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Four known bytes, searched for later inside the multipart upload body.
        val picture = File(app.cacheDir, "road.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }

        startDetails(app, "5", "2")
        val commit = startNextActivity() as ReportCommitActivity
        commit.findViewById<TextView>(R.id.tv_content).text = "路面塌陷"
        // the add tile, then the album
        val grid = commit.findViewById<RecyclerView>(R.id.imagePreview)
        // Position 0 is the tile that opens the picture dialog; its holder exists only after the
        // grid has laid out.
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        touch(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.fiv))
        waitFor { shownDialog() != null }
        tapText(shownDialog()!!.window!!.decorView, "从手机相册选择")
        // The album entry must start an ACTION_GET_CONTENT request for a result; no picker is run,
        // and the test answers the request directly.
        val pick = shadowOf(commit).nextStartedActivityForResult ?: error("no picker")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The form is stopped by hand because no picker activity is started; returnTo then
        // delivers the file URI as the picked item.
        controllerOf(commit).pause().stop()
        returnTo(commit, pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The count reaches 2 once the picked picture joins the grid.
        waitFor { grid.adapter!!.itemCount == 2 }
        val send = commit.findViewById<TextView>(R.id.tv_apply)
        assertFalse(send.isEnabled) // a label is required
        pickLabels(commit)
        waitFor { send.isEnabled }
        touch(send)
        waitFor { commit.isFinishing }

        // the picture's bytes went up, and the report names the uploaded file
        val sent = backend.requestsTo(upload).single()
        // The upload is sent as multipart, and the raw file bytes appear somewhere in its body.
        assertTrue(sent.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        assertTrue(sent.body.clone().readByteString().indexOf(okio.ByteString.of(1, 2, 3, 4)) >= 0)
        val body = backend.requestsTo(publish).single().text()
        // Type 2 is a report. The body names the uploaded url and the label 14 returned by
        // pickLabels.
        assertTrue(body, listOf("\"type\":2", "\"context\":\"路面塌陷\"", "\"url\":\"res/upload/p1.png\"", "\"tags\":[\"14\"]").all { body.contains(it) })
    }

    @Test
    fun socialDetailAndCommit() {
        // Argument "29" opens the social detail screen; "5" with "3" then opens the social commit
        // form.
        startDetails(app, "2", "29", jumpId = "d1")
        val detail = startNextActivity() as SocialDetailActivity
        waitFor { visibleTexts(detail).any { it.contains("主干道早上很堵") } }

        backend.on(publish, "\"c3\"")
        startDetails(app, "5", "3")
        val commit = startNextActivity() as SocialCommitActivity
        commit.findViewById<TextView>(R.id.et_title).text = "周末骑行"
        commit.findViewById<TextView>(R.id.tv_content).text = "一起去绿道"
        // A label is chosen after the title and content; only then does the test wait for sending
        // to become enabled.
        pickLabels(commit)
        val send = commit.findViewById<TextView>(R.id.tv_apply)
        waitFor { send.isEnabled }
        touch(send)
        waitFor { commit.isFinishing }
        val body = backend.requestsTo(publish).single().text()
        // Type 3 is a social post; as in the other forms, its text is sent as context.
        assertTrue(body, listOf("\"type\":3", "\"title\":\"周末骑行\"", "\"context\":\"一起去绿道\"").all { body.contains(it) })
    }

    @Test
    fun platformSearch() {
        // Only the type-4 tab, so the first list shown is the apply list.
        val main = openMain(backend, tab("问政", 4))
        waitFor { visibleTexts(main).contains("【类型1】内容1") }
        main.findViewById<View>(R.id.iv_search).performClick()
        val search = startNextActivity() as PlatformSearchActivity
        // The request count before the empty search, used to show that no list request follows it.
        val before = backend.requestsTo(page).size
        touch(search.findViewById(R.id.search))
        // Searching with empty input only shows a toast and leaves the list request count
        // unchanged.
        assertEquals("请输入搜索内容", lastToast())
        assertEquals(before, backend.requestsTo(page).size)

        search.findViewById<TextView>(R.id.input).text = "路灯"
        touch(search.findViewById(R.id.search))
        // The first search lists type 1, and the echoed keyword appears in the item title.
        waitFor { visibleTexts(search).any { it.contains("类型1路灯") } }
        // the report kind, same keyword
        touch(search.findViewById(R.id.tv_type))
        waitFor { shownDialog() != null }
        touch(shownDialog()!!.findViewById(R.id.btn_report))
        // Choosing the report kind in the dialog re-queries with type 2 and the same keyword;
        // last() checks only the newest list request.
        waitFor { backend.requestsTo(page).last().text().let { it.contains("\"type\":2") && it.contains("\"keyword\":\"路灯\"") } }
    }

    @Test
    fun myPostsFromCenter() {
        // Only this URL's encoded path is used, because stubs match by path; the tenant value
        // forms part of it.
        backend.on("http://h/static/${GlobalConfig.tenantDecode}/personal_center.json".toHttpUrl().encodedPath,
            """{"personalFunctionList":[{"id":"5","code":"PF05","name":"我的发布","status":1}]}""")
        // A single tab of content type 2 that is opened at start and shows the center with the
        // 我的发布 entry.
        val main = openMain(backend, """{"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"900","status":1,"isStartUp":true}""")
        waitFor { visibleTexts(main).contains("我的发布") }
        tapText(main.window.decorView, "我的发布")
        val mine = startNextActivity() as MyApplyReportActivity
        // The first inner tab loads with isMine set, so its titles carry the 我的 prefix from the
        // dynamic list answer.
        waitFor { visibleTexts(mine).containsAll(listOf("我的发布", "我的申请", "我的爆料")) && visibleTexts(mine).any { it.contains("我的类型1") } }
        tapText(mine.window.decorView, "我的爆料")
        // The report inner tab loads type 2 with the same prefix.
        waitFor { visibleTexts(mine).any { it.contains("我的内容2") } }
    }
}

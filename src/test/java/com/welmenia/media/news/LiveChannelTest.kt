/*
 * Robolectric tests of TV and radio channel pages, TV live, a live detail with chat, and an
 * entertainment live room, all against a stubbed backend. open starts a detail screen and returns
 * it. url reads GSYVideoView's private mUrl by reflection, so a test can check which stream a
 * player was set up with. socket answers a path with a websocket upgrade and keeps the server end
 * once the app connects, so tests can push messages as the server. row finds the list row showing
 * a given text. Each test stubs endpoints, opens a screen and polls with waitFor for texts, player
 * state or recorded requests.
 */
package com.welmenia.media.news

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.ChannelDetailActivity
import com.welmenia.media.news.ui.activity.LivingDetailActivity
import com.welmenia.media.news.ui.activity.PlayLivingDetailActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.utils.UserSaved
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap

/** Issue "Live and channels": TV/radio channels and TV live, live detail with chat room, entertainment live room. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelTest {
    @get:Rule
    val backend = TestBackend()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Base of every media address. The url checks compare against it with startsWith, because the
     * player's address may carry more after it.
     */
    private val V = "http://127.0.0.1:8686/res/"

    @Before
    fun setUp() {
        createManifestProviders()
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "读者"))
    }

    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * jumpType and jc pick the screen to start, and id becomes its jumpId. The result is whatever
     * activity starts next.
     */
    private fun open(jumpType: String, jc: String, id: String): Activity {
        startDetails(app, jumpType, jc, jumpId = id)
        return startNextActivity()
    }

    /** The address a player was last set up with. */
    private fun url(player: GSYVideoView) = GSYVideoView::class.java.getDeclaredField("mUrl").run { isAccessible = true; get(player) as String? }.orEmpty()

    /** The websockets the app opened, by path: the server end, to push messages through. */
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private fun socket(path: String) = backend.answer(path) {
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // Stored on open, keyed by path. A later connection on the same path replaces the
                // earlier one.
                sockets[path] = webSocket
            }
        })
    }

    /** The list row that shows [text]. */
    private fun row(root: View, text: String): View {
        // Collects every RecyclerView under v depth-first, nested ones included.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // Searches only the children a list currently holds. If no row shows the text, first
        // throws NoSuchElementException.
        return lists(root).flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }.first { visibleTexts(it).contains(text) }
    }

    /**
     * extra is spliced in after viewCount with no comma added, so it must be bare JSON fields.
     */
    private fun liveDetail(id: String, extra: String) = backend.on("/api/content/client/liveClient/getLiveDetail",
        """{"id":"$id","title":"两会直播","description":"直播简介","liveStatus":"1","stream":"${V}l1.m3u8","isComment":true,
            "showAudience":true,"viewCount":"100",$extra}""")

    @Test
    fun tvAndRadioChannels() {
        // Column c1 holds two groups: componentType 1 with two TV channels and componentType 2
        // with one radio channel.
        backend.on(static("list/c1.json"), """[{"componentCode":"component_tv_radio_live","propValue":{"children":[
            {"name":"电视","componentType":1,"dataList":[{"jumpId":"tv1","title":"一套","liveStream":"${V}tv1.m3u8","imgs":[]},
                {"jumpId":"tv2","title":"二套","liveStream":"${V}tv2.m3u8","imgs":[]}]},
            {"name":"广播","componentType":2,"dataList":[{"jumpId":"fm1","title":"交通广播","liveStream":"${V}fm1.m3u8","imgs":[]}]}]}}]""")
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        // p1 has state 2 and a playback url. p2 has state 1 and no url. timeStart is
        // yyyyMMddHHmmss, which shows as "07:00 早间新闻" in the list.
        backend.on("/api/content/client/liveProgramme/getLiveProgrammeList", """[{"date":"$today","list":[
            {"id":"p1","name":"早间新闻","state":"2","timeStart":"20240501070000","url":"${V}p1.mp4"},
            {"id":"p2","name":"午间新闻","state":"1","timeStart":"20240501120000"}]}]""")
        // a column of the channel type, opened from a feed item as a column page
        val page = open("3", "4", "c1")
        waitFor { visibleTexts(page).containsAll(listOf("电视", "广播", "一套", "二套")) }
        val player = page.findViewById<GSYVideoView>(R.id.player)
        // The first channel starts on its own once the page loads.
        waitFor { url(player).startsWith("${V}tv1.m3u8") && player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }

        tapText(page.window.decorView, "二套")
        waitFor { url(player).startsWith("${V}tv2.m3u8") }
        // the row's programme button opens the programme list of that channel
        row(page.window.decorView, "二套").findViewById<View>(R.id.iv_more).performClick()
        waitFor { visibleTexts(page).containsAll(listOf("07:00 早间新闻", "回看")) }
        // Pulls liveId out of the last programme request with a regex. The list must have been
        // asked for tv2.
        assertEquals("tv2", backend.requestsTo("/api/content/client/liveProgramme/getLiveProgrammeList").last().body.readUtf8().let { Regex("\"liveId\":\"(\\w+)\"").find(it)!!.groupValues[1] })
        tapText(page.window.decorView, "07:00 早间新闻")
        // Tapping a past programme plays its recorded url instead of the channel stream.
        waitFor { url(player).startsWith("${V}p1.mp4") }

        // the programme list covers the channels until it is closed
        page.findViewById<View>(R.id.program_container).findViewById<View>(R.id.close).performClick()
        tapText(page.window.decorView, "广播")
        // Switching to the radio group must show its channel and move the player to fm1.
        waitFor { visibleTexts(page).contains("交通广播") && url(player).startsWith("${V}fm1.m3u8") }
    }

    @Test
    fun tvLiveDetail() {
        // The detail path ends with the channel id.
        backend.on("/api/content/client/liveClient/liveTvDetail/tv1", """{"id":"tv1","title":"一套","stream":"${V}tv1.m3u8"}""")
        backend.on("/api/content/client/liveClient/liveTvPage", """{"records":[{"id":"tv1","title":"一套","stream":"${V}tv1.m3u8"},
            {"id":"tv2","title":"二套","stream":"${V}tv2.m3u8"}],"current":1,"pages":"1"}""")
        val tv = open("2", "36", "tv1") as ChannelDetailActivity
        waitFor { visibleTexts(tv).containsAll(listOf("一套", "二套")) && tv.binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertTrue(url(tv.binding.videoPlayer).startsWith("${V}tv1.m3u8"))
        tapText(tv.binding.rec, "二套")
        waitFor { url(tv.binding.videoPlayer).startsWith("${V}tv2.m3u8") && tv.binding.tvChannelName.text == "二套" }
        // After switching, a view count increment must be sent naming tv2.
        waitFor { backend.requestsTo("/api/interact/client/interaction/incrViewNum").any { it.body.readUtf8().contains("tv2") } }
    }

    @Test
    fun liveDetailWithChatRoom() {
        // The extra fields are added to the live detail of l1.
        liveDetail("l1", """"showLiveStreamingRoom":true,"showChatRoom":true,"defaultPage":2""")
        backend.on("/api/content/client/liveClient/graphics", """[{"id":"g1","text":"主持人：开始了"}]""")
        backend.on("/api/interact/client/chat/getLiveChatRecord", """[{"id":"m1","content":"第一条评论","createTime":"1","auditTime":"1",
            "userHeadUrl":"","userId":"u5","userName":"观众乙"}]""")
        backend.on("/api/interact/client/chat/addLiveChatRecord", "\"ok\"")
        // Registered before the screen opens, so the connections find an answer. Both paths end
        // with live id l1 and user u1 from setUp.
        socket("/api/websocket/live/chat/l1/u1")
        socket("/api/websocket/live/anchor/l1/u1")
        val live = open("2", "3", "l1") as LivingDetailActivity
        waitFor { visibleTexts(live).containsAll(listOf("两会直播", "直播间", "聊天室", "第一条评论")) }
        val player = live.findViewById<GSYVideoView>(R.id.video_player)
        waitFor { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        assertTrue(url(player).startsWith("${V}l1.m3u8"))

        // Sending before the app has connected would throw on the !! below.
        waitFor { sockets.containsKey("/api/websocket/live/chat/l1/u1") }
        sockets["/api/websocket/live/chat/l1/u1"]!!.send("""{"content":"大家好","userHeadUrl":"","userId":"u7","userName":"观众甲"}""")
        waitFor { visibleTexts(live).contains("大家好") }

        tapText(live.window.decorView, "写评论…")
        // The comment input dialog. Its field and button ids come from the style module's R.
        val input = shownDialog()!!.window!!.decorView
        input.findViewById<EditText>(com.welmenia.media.style.R.id.input).setText("我也来说两句")
        input.findViewById<View>(com.welmenia.media.style.R.id.btn_commit).performClick()
        waitFor { backend.requestsTo("/api/interact/client/chat/addLiveChatRecord").isNotEmpty() }
        // single: exactly one chat post may have been sent.
        val sent = backend.requestsTo("/api/interact/client/chat/addLiveChatRecord").single().body.readUtf8()
        assertTrue(sent, sent.contains("我也来说两句") && sent.contains("\"liveId\":\"l1\""))

        tapText(live.window.decorView, "直播间")
        // sockets.size == 2 means the anchor socket is open as well as the chat one.
        waitFor { visibleTexts(live).containsAll(listOf("直播简介", "主持人：开始了")) && sockets.size == 2 }
        // A message pushed on the anchor socket must be added to the text shown in the live room.
        sockets["/api/websocket/live/anchor/l1/u1"]!!.send("""{"id":"g2","text":"主持人：第二条消息"}""")
        waitFor { visibleTexts(live).contains("主持人：第二条消息") }
    }

    @Test
    fun entertainmentLiveRoom() {
        // A group id and name are added, so the room can show and follow the group.
        liveDetail("e1", """"showChatRoom":true,"groupId":"g9","groupName":"城市台","liveForm":2""")
        backend.on("/api/interact/client/user/view/viewerShow", """[{"userId":"u3","username":"观众丙"}]""")
        backend.on("/api/interact/client/interaction/interactiveStatistics", """{"statistics":{"collectCount":0,"commentCount":0,"likeCount":8,"relayCount":0,"viewCount":1},
           "status":{"contentId":"e1","isCollect":0,"isLike":0,"isRelay":0,"isShare":0,"isView":0,"userId":"u1"}}""")
        backend.on("/api/interact/client/userRelation/save", "\"ok\"")
        backend.on("/api/interact/client/chat/addLiveChatRecord", "\"ok\"")
        socket("/api/websocket/live/chat/e1/u1")
        val room = open("2", "35", "e1") as PlayLivingDetailActivity
        // "8" is likeCount from the statistics answer.
        waitFor { visibleTexts(room).containsAll(listOf("城市台", "+关注", "欢迎来到直播间，请文明发言", "8")) }
        waitFor { room.binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // Exactly one viewer request is made, and its contentId must be e1.
        assertTrue(backend.requestsTo("/api/interact/client/user/view/viewerShow").single().requestUrl!!.queryParameter("contentId") == "e1")

        waitFor { sockets.isNotEmpty() }
        // single, since only one socket path is registered in this test.
        sockets.values.single().send("""{"content":"主播好","userHeadUrl":"","userId":"u7","userName":"观众甲"}""")
        // any with contains, because the message may be shown together with other text in one
        // view.
        waitFor { visibleTexts(room).any { it.contains("主播好") } }

        room.binding.tvFocus.performClick()
        waitFor { visibleTexts(room).contains("已关注") }
        // Following must change the label and send one save request that carries group id g9.
        assertTrue(backend.requestsTo("/api/interact/client/userRelation/save").single().body.readUtf8().contains("g9"))

        room.binding.flComment.performClick()
        val input = shownDialog()!!.window!!.decorView
        input.findViewById<EditText>(com.welmenia.media.style.R.id.input).setText("来了来了")
        input.findViewById<View>(com.welmenia.media.style.R.id.btn_commit).performClick()
        // Polls until a chat post with the typed text has reached the backend.
        waitFor { backend.requestsTo("/api/interact/client/chat/addLiveChatRecord").any { it.body.readUtf8().contains("来了来了") } }
    }
}

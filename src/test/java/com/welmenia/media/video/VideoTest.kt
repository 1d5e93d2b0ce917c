/*
 * Robolectric tests of the video tab, the swipe feed of short videos and the two video detail
 * screens. video() stubs a video's detail JSON under a tenant-scoped static path and gives its
 * media file a duration in ShadowMediaMetadataRetriever, so the player reports that length.
 * interactions() answers the statistics endpoint per request, echoing the requested contentId.
 * Activities the app starts are built through next() and kept in controllers for teardown. The
 * main looper is paused, so playback positions move only when the test advances time.
 */
package com.welmenia.media.video

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.findView
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.model.UserInfo
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.video.databinding.VideoActivityVideoDetailTiktokBinding
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.ui.activity.TikTokActivity
import com.welmenia.media.video.ui.activity.VideoDetailActivity
import com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.time.Duration

/** The video tab, the short-video feed and the video details, played on the player stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = createManifestProviders()

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        closeActivities()
        // Reverse order closes the most recent activity first. runCatching lets the remaining
        // controllers still be torn down when one transition throws.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * HttpUrl splits rest on "/" and encodes each segment the way a client would; encodedPath
     * keeps only the path. For example, "detail/video/v1.json" becomes /static/, then the encoded
     * tenant, then /detail/video/v1.json.
     */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegments("static/${GlobalConfig.tenantDecode}/$rest").build().encodedPath

    /** The backend's video [id], [seconds] long for the player (its duration as the media would tell it). */
    private fun video(id: String, title: String, seconds: Int = 15) {
        backend.on(static("detail/video/$id.json"), """{"id":"$id","title":"$title","author":"作者$id","displayMode":1,
            "url":"res/video/$id.mp4","isComment":true,"canLike":true,"groupIsFans":false,"shareUrl":"res/share/$id.html"}""")
        // The retriever reports durations as millisecond strings, so the default of 15 seconds is
        // stored as "15000".
        ShadowMediaMetadataRetriever.addMetadata(PathUtils.absolutePath("res/video/$id.mp4"),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
    }

    /** Like and collect state per video: [collected] ones are collected by the user. */
    private fun interactions(vararg collected: String) = backend.answer("/api/interact/client/interaction/interactiveStatistics") {
        // The contentId is pulled from the request body, and !! fails the answer when a request
        // has none. With interactions("v2", "v3"), v1 gets isCollect 0 and the others get 1.
        val id = Regex("\"contentId\":\"(\\w+)\"").find(it.body.clone().readUtf8())!!.groupValues[1]
        okhttp3.mockwebserver.MockResponse().setBody("""{"code":0,"success":true,"data":{"statistics":{"collectCount":0,
            "commentCount":2,"likeCount":12,"relayCount":0,"viewCount":9},"status":{"contentId":"$id",
            "isCollect":${if (id in collected) 1 else 0},"isLike":0,"isRelay":0,"isShare":0,"isView":0,"userId":"u1"}}}""")
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due within ms.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun sent(path: String) = backend.requestsTo(path).map { it.body.clone().readUtf8() }

    private inline fun <reified T : View> View.find(): T? = findView(this, T::class.java)

    /**
     * Returns the first BaseVideoPlayer under the decor view; !! throws when the screen has none.
     */
    private fun playerOf(activity: Activity) = activity.window.decorView.find<BaseVideoPlayer>()!!

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(): ActivityController<T> {
        // Pops the next started intent, builds its class by name with that intent, and runs setup
        // to bring the activity up to resumed. The controller is recorded for tearDown.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).also { controllers += it }.setup()
    }

    /**
     * A ViewPager2's first child is its internal RecyclerView. The holder exists only for a bound
     * page, so !! throws for a position that is not laid out.
     */
    private fun itemOf(pager: ViewPager2, position: Int) = VideoItemTiktokBinding.bind(
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView)

    /** A finger swipe up to the next video, or down to the previous one. */
    private fun swipe(pager: ViewPager2, up: Boolean = true) {
        pager.beginFakeDrag()
        // Ten steps of a tenth of the height move one full page. A negative offset moves the
        // content up, toward the next page, and 16 ms passes between steps.
        repeat(10) { pager.fakeDragBy((if (up) -1 else 1) * pager.height / 10f); advance(16) }
        pager.endFakeDrag()
        waitFor { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
    }

    private fun launchConfig() {
        var loaded = false
        ConfigPreload.loadNotNull(onComplete = { loaded = true })
        waitFor { loaded }
    }

    @Test
    fun videoTabPlaysTheColumnsVideoAndPausesWhileAway() {
        // With pre, cur and next ids in the stub, the tab's first lookup is checked below to carry
        // an empty id.
        backend.on("/api/content/client/videoClient/adjacent", """{"pre":"v1","cur":"v2","next":"v3"}""")
        video("v1", "第一条视频")
        video("v2", "第二条视频")
        interactions()
        val main = openMain(backend, """{"title":"视频","jumpType":"1","jumpContentType":"3","jumpId":"200","status":1}""",
            """{"title":"专题","jumpType":"1","jumpContentType":"6","jumpId":"400","jumpUrl":"res/h5/index.html","status":1}""")
        waitFor { visibleTexts(main).containsAll(listOf("第一条视频", "作者v1")) }
        assertEquals("", backend.requestsTo("/api/content/client/videoClient/adjacent")[0].requestUrl!!.queryParameter("id"))
        val player = playerOf(main)
        waitFor { player.currentState == CURRENT_STATE_PLAYING }
        // 15000 is the default length given to the media by video().
        assertEquals(15_000, player.duration)
        advance(4_000)
        // After 4 s of looper time the position must be at least 4000 and below the full 15000.
        assertTrue(player.currentPositionWhenPlaying in 4_000 until 15_000)

        // 切到别的 tab 时暂停并停在原处，回来后接着播
        tapText(main.window.decorView, "专题")
        waitFor { player.currentState == CURRENT_STATE_PAUSE }
        val kept = player.currentPositionWhenPlaying
        advance(3_000)
        // While paused, 3 s of looper time must leave the position unchanged.
        assertEquals(kept, player.currentPositionWhenPlaying)
        tapText(main.window.decorView, "视频")
        waitFor { player.currentState == CURRENT_STATE_PLAYING }
        advance(1_000)
        // After resuming, 1 s of play must move the position at least 1000 past the kept value.
        assertTrue(player.currentPositionWhenPlaying >= kept + 1_000)
    }

    @Test
    fun feedSwipesToTheNextVideoAndLikesCollectsCommentsShares() {
        launchConfig()
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "tok1", nickName = "读者"))
        // After v1 come v2 (node c2) and v3 (node c3). The first lookup must carry c1 from the
        // start intent.
        backend.on("/api/layout/client/nodeClient/getAdjacentVideoId", """{"afterFirstJumpId":"v2",
            "afterFirstNodeComponentContentId":"c2","afterSecondJumpId":"v3","afterSecondNodeComponentContentId":"c3"}""")
        video("v1", "第一条视频")
        video("v2", "第二条视频", seconds = 20)
        video("v3", "第三条视频")
        interactions()
        backend.on("/api/interact/client/interaction/likeStatusUpdate", """{"isLike":1,"likeCount":13}""")
        backend.on("/api/interact/client/interaction/updateCollectStatus", "\"1\"")
        backend.on("/api/interact/client/comment/getInfoCommentList", """{"current":1,"pages":1,"total":1,"records":[{"commentId":"m1",
            "content":"拍得真好","userId":"u9","userName":"张三","statusId":2,"isTop":false,"isLike":0,"totalLike":"0","isAuthorized":false}]}""")
        // 信息流里的视频格子这样打开短视频
        startTikTok { withString("jumpId", "v1"); withString("nodeComponentContentId", "c1") }
        val feed = next<TikTokActivity>().get()
        waitFor { visibleTexts(feed).contains("第一条视频") }
        assertTrue(sent("/api/layout/client/nodeClient/getAdjacentVideoId")[0].contains("\"c1\""))
        val player = playerOf(feed)
        // Requiring a duration of 15000 makes sure the player is on v1 and not on v2, which was
        // given 20 seconds.
        waitFor { player.currentState == CURRENT_STATE_PLAYING && player.duration == 15_000 }

        val pager = feed.findViewById<ViewPager2>(R.id.recyclerView)
        swipe(pager)
        assertEquals(1, pager.currentItem)
        // The same player object now reports v2's 20000 and, per the next assertions, sits inside
        // page 1's container, so one player moves from page to page.
        waitFor { player.currentState == CURRENT_STATE_PLAYING && player.duration == 20_000 }
        val item = itemOf(pager, 1)
        assertEquals(item.rlContainer, player.parent)
        assertEquals("第二条视频", item.tvTitle.text.toString())

        touch(item.llLike)
        waitFor { sent("/api/interact/client/interaction/likeStatusUpdate").any { it.contains("\"v2\"") } }
        // The count moves from the stubbed 12 to 13 from the like response.
        waitFor { item.tvLikeNum.text.toString() == "13" }

        touch(item.llCollect)
        waitFor { item.tvCollect.text.toString() == "已收藏" }
        assertTrue(sent("/api/interact/client/interaction/updateCollectStatus").single().let { it.contains("\"v2\"") && it.contains("\"isCollect\":1") })

        touch(item.llComment)
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("拍得真好") } == true }
        assertTrue(sent("/api/interact/client/comment/getInfoCommentList").single().contains("\"v2\""))
        // The comment dialog is dismissed so the share panel opened next is found on the page
        // itself.
        shownDialog()!!.dismiss()

        // 分享面板铺在页面之上（XPopup 的 view 模式）
        touch(item.llShare)
        waitFor { visibleTexts(feed).contains("复制链接") }
        tapText(feed.window.decorView, "复制链接")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(PathUtils.absolutePath("res/share/v2.html"), clip.getItemAt(0).text.toString())
    }

    @Test
    fun collectSendsTheShownVideosOwnStateAfterSwipingBack() {
        launchConfig()
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "tok1", nickName = "读者"))
        backend.on("/api/layout/client/nodeClient/getAdjacentVideoId", """{"afterFirstJumpId":"v2",
            "afterFirstNodeComponentContentId":"c2","afterSecondJumpId":"v3","afterSecondNodeComponentContentId":"c3"}""")
        listOf("v1", "v2", "v3").forEach { video(it, "视频$it") }
        // v2 and v3 arrive as collected and v1 does not. After swiping back, v1 must still show
        // its own uncollected state and send isCollect 1 for v1.
        interactions("v2", "v3")
        backend.on("/api/interact/client/interaction/updateCollectStatus", "\"1\"")
        startTikTok { withString("jumpId", "v1"); withString("nodeComponentContentId", "c1") }
        val feed = next<TikTokActivity>().get()
        val pager = feed.findViewById<ViewPager2>(R.id.recyclerView)
        waitFor { visibleTexts(feed).contains("视频v1") }
        swipe(pager)
        waitFor { itemOf(pager, 1).tvCollect.text.toString() == "已收藏" }
        swipe(pager, up = false)
        val first = itemOf(pager, 0)
        assertEquals("收藏", first.tvCollect.text.toString())
        touch(first.llCollect)
        waitFor { backend.requestsTo("/api/interact/client/interaction/updateCollectStatus").isNotEmpty() }
        assertTrue(sent("/api/interact/client/interaction/updateCollectStatus").single().let { it.contains("\"v1\"") && it.contains("\"isCollect\":1") })
        waitFor { first.tvCollect.text.toString() == "已收藏" }
    }

    @Test
    fun videoDetailsPlayAndKeepWhereThePlaybackWas() {
        video("v1", "横屏视频")
        video("v2", "竖屏视频")
        interactions()
        // The pair "2"/"2" routes to VideoDetailActivity, which next() builds from the started
        // intent.
        startDetails(app, "2", "2", jumpId = "v1")
        val detail = next<VideoDetailActivity>()
        waitFor { visibleTexts(detail.get()).contains("横屏视频") }
        val player = playerOf(detail.get())
        waitFor { player.currentState == CURRENT_STATE_PLAYING }
        assertEquals(15_000, player.duration)
        advance(5_000)
        // 退到后台时暂停、保留进度，回到前台从原处接着播
        detail.pause().stop()
        assertEquals(CURRENT_STATE_PAUSE, player.currentState)
        val kept = player.currentPositionWhenPlaying
        assertTrue(kept >= 5_000)
        advance(3_000)
        detail.restart().resume()
        waitFor { player.currentState == CURRENT_STATE_PLAYING }
        // 3 s passed while stopped, yet the position must resume within 1 s of the kept value, not
        // 3 s past it.
        assertTrue(player.currentPositionWhenPlaying in kept until kept + 1_000)
        // Destroyed here so only the single-video screen is active next. Its controller stays
        // listed, and tearDown's runCatching covers the repeat transitions.
        detail.pause().stop().destroy()

        startVideoSingleTikTok { withString("jumpId", "v2") }
        val single = next<VideoDetailTikTokActivity>()
        // The binding is attached to the first child of the content frame, the root of the
        // screen's layout.
        val binding = VideoActivityVideoDetailTiktokBinding.bind(single.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { binding.tvTitle.text.toString() == "竖屏视频" && binding.videoPlayer.currentState == CURRENT_STATE_PLAYING }
        // 单击视频暂停；用户暂停的视频回到前台也不自动播放
        touch(binding.videoController)
        // Lets tap handling posted to the main looper run before the paused state and play icon
        // are awaited.
        advance(400)
        waitFor { binding.videoPlayer.currentState == CURRENT_STATE_PAUSE && binding.ivPlay.visibility == View.VISIBLE }
        // A full background and foreground cycle; a video the user paused must stay paused
        // afterwards.
        single.pause().stop().restart().resume()
        advance(1_000)
        assertEquals(CURRENT_STATE_PAUSE, binding.videoPlayer.currentState)
    }
}

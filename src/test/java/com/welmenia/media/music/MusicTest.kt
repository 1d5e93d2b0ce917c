/*
 * Robolectric tests that drive the music and radio screens against a stubbed backend. Each test
 * registers canned JSON answers on the TestBackend rule, opens a screen through startDetails and
 * then polls with waitFor until visible texts, player state or recorded requests match. setUp has
 * to run before any screen starts: it registers the manifest providers, saves a user, and makes
 * every ShadowMediaPlayer stream report a length of 600 000 ms so that playback can begin. The
 * first test follows an album into the player and checks the playlist's order and its storage. The
 * second checks radio programmes and the AlarmManager timer that reloads them.
 */
package com.welmenia.media.music

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.music.ui.activity.AlbumActivity
import com.welmenia.media.music.ui.activity.MusicMainActivity
import com.welmenia.media.music.ui.activity.RadioStationActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.music.MusicDatabase
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** Issue "Music and radio": album → playlist → player (next, shuffle), the stored playlist, radio programmes and their timer. */
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    /**
     * A rule, so JUnit gives each test its own backend. It serves the answers registered with
     * on/answer and keeps the requests it received for requestsTo.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter, so the application context is looked up on every access instead of being stored
     * when the test object is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        // Saves user u1 before any screen starts, so every screen finds a user already saved.
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "听众"))
        // every stream the player opens lasts ten minutes
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
    }

    @After
    fun tearDown() = closeActivities()

    /**
     * Only encodedPath is returned, so the host "h" is thrown away. rest is split at slashes and
     * each segment is encoded. For example, static("detail/album/al1_desc.json") gives
     * "/static/<tenantDecode>/detail/album/al1_desc.json".
     */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * data is inserted raw into the envelope, so it must already be valid JSON.
     */
    private fun ok(data: String) = MockResponse().setBody("""{"code":0,"msg":"","success":true,"data":$data}""")

    /**
     * Reads a clone of the body buffer. Reading the buffer itself would consume it, and a second
     * assert on the same request would then see an empty body.
     */
    private fun RecordedRequest.text() = body.clone().readUtf8()

    /** A tap after the previous one's throttle interval. */
    private fun tap(view: View) {
        // Advancing the main looper by 600 ms also runs any work posted for that window before the
        // click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * length "600" is in seconds and matches the 600 000 ms that setUp gives every stream.
     */
    private fun song(id: String, title: String) = """{"id":"$id","type":1,"title":"$title","author":"主播甲",
        "audioUrl":"http://127.0.0.1:8686/res/audio/$id.mp3","length":"600","status":1,"publishStatus":1}"""

    @Test
    fun albumToPlaylistPlayNextAndRestart() {
        // Lets the findAudioById handler answer by id. An id missing from this map makes the
        // handler throw on the !!.
        val titles = mapOf("s1" to "第一首", "s2" to "第二首", "s3" to "第三首", "s9" to "随机一首")
        backend.on("/api/content/client/album/selectAlbumById", """{"id":"al1","name":"晨间专辑","introduction":"每天一首","author":"主播甲"}""")
        backend.on("/api/content/client/album/albumContentPageById",
            """{"records":[{"id":"s1","title":"第一首","viewCount":3,"length":"600"},{"id":"s2","title":"第二首","viewCount":5,"length":"600"}],"pages":"1","current":1}""")
        // The static album file lists the songs as s3, s2, s1, which differs from the page order
        // s1, s2. Play-all follows this file, as the playlist assert further down shows.
        backend.on(static("detail/album/al1_desc.json"), "[${song("s3", "第三首")},${song("s2", "第二首")},${song("s1", "第一首")}]")
        // Builds each answer from the request's id query parameter, so any song the player asks
        // for comes back with its own id and title.
        backend.answer("/api/content/audio/client/findAudioById") { ok(song(it.requestUrl!!.queryParameter("id")!!, titles[it.requestUrl!!.queryParameter("id")]!!)) }
        // Only used once the playlist is exhausted; the answer is always s9.
        backend.on("/api/content/audio/client/random", song("s9", "随机一首"))

        // Empties the stored playlist first, so songs left from earlier runs cannot end up in the
        // lists that are compared.
        runBlocking { MusicPlayerManager.clearDatabasePlaylist() }
        startDetails(app, "2", "34", jumpId = "al1", jumpTitle = "专辑")
        val album = startNextActivity() as AlbumActivity
        waitFor { visibleTexts(album).containsAll(listOf("晨间专辑", "每天一首", "第一首", "第二首", "正序")) }
        // The first page request must ask for order 1, which matches the initial label. Tapping
        // the order toggle must then show the other label and send a second request with order 0.
        assertTrue(backend.requestsTo("/api/content/client/album/albumContentPageById").single().text().contains("\"order\":1"))
        tap(album.findViewById(R.id.tv_order))
        waitFor { visibleTexts(album).contains("倒序") && backend.requestsTo("/api/content/client/album/albumContentPageById").size == 2 }
        assertTrue(backend.requestsTo("/api/content/client/album/albumContentPageById").last().text().contains("\"order\":0"))

        // play all, in the order chosen: the whole album goes to the playlist and its first song plays
        tap(album.findViewById(R.id.tv_play_all))
        val player = startNextActivity() as MusicMainActivity
        // Waits on both the manager and the screen, because the title can appear later than
        // playback starts.
        waitFor { MusicPlayerManager.isCurrMusicIsPlaying("s3") && visibleTexts(player).contains("第三首") }
        assertEquals(listOf("s3", "s2", "s1"), MusicPlayerManager.getPlayList().map { it.songId })
        tap(player.findViewById(R.id.iv_next))
        waitFor { MusicPlayerManager.isCurrMusicIsPlaying("s2") && visibleTexts(player).contains("第二首") }
        tap(player.findViewById(R.id.iv_next))
        waitFor { MusicPlayerManager.isCurrMusicIsPlaying("s1") }
        // after the last song, next asks for a random one and queues it first
        tap(player.findViewById(R.id.iv_next))
        waitFor { MusicPlayerManager.isCurrMusicIsPlaying("s9") && visibleTexts(player).contains("随机一首") }
        // The random song is put at the front and the album songs keep their order: s9, s3, s2,
        // s1.
        assertEquals(listOf("s9", "s3", "s2", "s1"), MusicPlayerManager.getPlayList().map { it.songId })

        // the playlist is in the database: a freshly opened database (as after a restart) holds every song, the newest first
        val restarted = MusicDatabase.create(app)
        try {
            // Compared as sets, because the database is checked for membership here; its order is
            // checked only through its first row below.
            val expected = MusicPlayerManager.getPlayList().map { it.songId }.toSet()
            // Polls because the stored rows may not all be there yet when the in-memory playlist
            // already shows them.
            waitFor { runBlocking { restarted.playlistDao().getSortedAll() }.map { it.songId }.toSet() == expected }
            // The newest stored row and the MMKV record must both equal the song now playing, s9
            // after the last next.
            assertEquals(MusicPlayerManager.getNowPlayingSongId(), runBlocking { restarted.playlistDao().getSortedAll() }.first().songId)
            assertEquals(MusicPlayerManager.getNowPlayingSongId(), MMKVTenantOwner.playingAtMusicId)
        } finally {
            restarted.close()
        }
    }

    @Test
    fun radioProgrammesAndProgrammeTimer() {
        val day = SimpleDateFormat("yyyy-MM-dd")
        val hm = SimpleDateFormat("HH:mm")
        val now = System.currentTimeMillis()
        // Times are offsets in minutes from the moment the test starts. For example, at(-30) is
        // half an hour earlier.
        fun at(min: Int) = Date(now + min * 60_000L)
        fun programme(id: String, name: String, state: String, from: Int, to: Int) = """{"id":"$id","date":"${day.format(at(to))}","host":"主持人",
            "name":"$name","state":"$state","timeStart":"${hm.format(at(from))}","timeEnd":"${hm.format(at(to))}","url":"http://127.0.0.1:8686/res/radio/$id.mp3"}"""
        val today = day.format(Date(now))
        backend.on("/api/content/client/liveClient/radioDetail",
            """{"id":"r1","title":"城市之声","stream":"http://127.0.0.1:8686/res/radio/live.m3u8","author":"城市台","dateList":["$today"]}""")
        backend.on("/api/interact/client/interaction/interactiveStatistics",
            """{"statistics":{"collectCount":0,"commentCount":0,"likeCount":0,"relayCount":0,"viewCount":1},"status":{"contentId":"r1","isCollect":0,"isLike":0}}""")
        backend.on("/api/content/client/liveClient/listRadio", """[{"id":"r1","title":"城市之声"},{"id":"r2","title":"交通广播"}]""")
        val programmes = "/api/content/client/liveProgramme/getPandaRadioProgrammeList"
        // p1 ran from 90 to 30 minutes ago. p2 runs from 30 minutes ago to 2 minutes ahead and
        // carries state 1, the live one. p3 starts in 2 minutes.
        backend.on(programmes, "[${programme("p1", "早间新闻", "2", -90, -30)},${programme("p2", "城市早高峰", "1", -30, 2)},${programme("p3", "午间音乐", "3", 2, 60)}]")

        startDetails(app, "2", "33", jumpId = "r1")
        val radio = startNextActivity() as RadioStationActivity
        waitFor { visibleTexts(radio).containsAll(listOf("城市之声", "早间新闻", "城市早高峰", "午间音乐")) }
        val body = backend.requestsTo(programmes).single().text()
        // The programme request must name station r1 and send today's date as its keyword.
        assertTrue(body, body.contains("\"radioId\":\"r1\"") && body.contains("\"keyword\":\"$today\""))
        // the station's live stream plays
        waitFor { MusicPlayerManager.isCurrMusicIsPlaying("r1") }

        // a timer is set for the end of the live programme (plus 3 s)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // peekNextScheduledAlarm gives the earliest alarm. Having none fails the test here, with
        // no wait.
        val alarm = alarms.peekNextScheduledAlarm() ?: error("no programme timer")
        val left = alarm.triggerAtTime - SystemClock.elapsedRealtime()
        // p2 ends at now + 2 min, but HH:mm drops the seconds, so the end can fall up to a minute
        // earlier. With the extra 3 s, the time left lies between 3 000 and 123 000 ms.
        assertTrue("timer in $left ms", left in 3_000..(2 * 60_000 + 3_000))

        // when it goes off, the list is loaded again and the next programme is the live one
        backend.on(programmes, "[${programme("p2", "城市早高峰", "2", -30, 2)},${programme("p3", "午间音乐", "1", 2, 60)}]")
        alarms.fireAlarm(alarm)
        waitFor { backend.requestsTo(programmes).size == 2 }
        // The new alarm must be for p3's end, about 60 minutes ahead. Anything over 30 minutes
        // rules out the old two-minute timer.
        waitFor { alarms.peekNextScheduledAlarm()?.let { it.triggerAtTime - SystemClock.elapsedRealtime() > 30 * 60_000 } == true }

        // leaving the station stops the timer
        closeActivities()
        // No alarm may be left scheduled once the station screen is closed.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}

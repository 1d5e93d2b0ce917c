/*
 * Robolectric tests of background services: points awarded for actions, foreground stay time
 * counted while MainActivity runs, clearing of a location that cannot be resolved, and analytics
 * trackers enabled after privacy consent. The services read vendor keys from manifest meta-data.
 * withKeys writes them into the Bundle returned by AppMetaDataUtils' getMetaData and records each
 * key, and tearDown removes them again. Results are read from TestBackend requests, from
 * Robolectric's captured log, or from the Room database the trackers write to.
 */
package com.welmenia.media.style

import android.Manifest
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cynovel.statistics.db.RecordDb
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.Configuration
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.AppForegroundUser
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.UserSaved
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The style module's background services: points and stay time, location, analytics trackers. */
@RunWith(RobolectricTestRunner::class)
class StyleServicesTest {
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Keys added by withKeys during the current test, kept so tearDown can remove exactly those.
     */
    private val keys = mutableListOf<String>()

    @Before
    fun setUp() = createManifestProviders()

    @After
    fun tearDown() = keys.forEach { manifestMetaData().remove(it) }

    private fun login() = UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "tok1", nickName = "读者", phone = "13800000000"))

    /**
     * Reaches the non-public getMetaData by reflection, with AppMetaDataUtils itself as the
     * receiver. Callers write to and remove from the Bundle it returns.
     */
    private fun manifestMetaData() = AppMetaDataUtils::class.java.getDeclaredMethod("getMetaData")
        .apply { isAccessible = true }.invoke(AppMetaDataUtils) as Bundle

    /** The vendor keys a release build puts in the manifest's meta-data (this build has none). */
    private fun withKeys(vararg pairs: Pair<String, String>) = pairs.forEach { (key, value) ->
        manifestMetaData().putString(key, value)
        keys += key
    }

    private fun sentTo(path: String) = backend.requestsTo(path).map { it.body.clone().readUtf8() }

    @Test
    fun pointsGoToTheLoggedInUserAndStayTimeEarnsThem() {
        val record = "/api/mall/client/integralRecord/addIntegralRecord"
        // Without a saved user no record request is sent, so the test waits 500 ms and then
        // expects none.
        backend.on(record, "\"5\"")
        IntegralManager().addIntegralComment("n1")
        settle(500)
        assertTrue(backend.requestsTo(record).isEmpty())

        login()
        IntegralManager().addIntegralComment("n1")
        waitFor { backend.requestsTo(record).isNotEmpty() }
        // single() fails unless exactly one record request was sent. dataSource 2 marks the
        // comment award.
        val comment = sentTo(record).single()
        assertTrue(comment, comment.contains("\"dataSource\":2") && comment.contains("\"contentId\":\"n1\"") && comment.contains("\"userId\":\"u1\""))
        // The toast text is built from the stubbed response "5".
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "+5积分" }

        // 停留时长：MainActivity 在前台时每 10 秒累计，满 10 分钟发放第一档积分
        MMKVAppSettings.isAgreement = true
        // Agreement and appStaying are set before MainActivity is created, so stay counting is
        // active from its setup.
        Configuration.getInstance().mConfigs = Configs(appStaying = 1)
        // The stored total for u1 starts at 590 seconds. One 10-second tick brings it to 600, the
        // ten-minute mark for step 1.
        MMKVTenantOwner.appForegroundTimeBean = AppForegroundTimeBean(mutableListOf(AppForegroundUser(System.currentTimeMillis(), "u1", 590)))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { sentTo(record).any { it.contains("\"dataSource\":17") } }
        val stay = sentTo(record).first { it.contains("\"dataSource\":17") }
        assertTrue(stay, stay.contains("\"step\":1"))
        // The stored total is updated to 600 on the same tick that sends the dataSource 17 award.
        assertEquals(600, MMKVTenantOwner.appForegroundTimeBean!!.list.single().time)
    }

    @Test
    fun aPositionThatCannotBeFoundClearsTheStoredLocationAndWeather() {
        withKeys("com.amap.api.v2.apikey" to "test-key")
        MMKVAppSettings.location = LocationModel(city = "旧城", latitude = 30.6)
        MMKVAppSettings.weather = WeatherLiveModel(city = "旧城", weather = "晴")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        startDetails(app, "2", "27", jumpId = "n1", commentId = "cm1")
        val host = startNextActivity() as androidx.fragment.app.FragmentActivity
        LocationManager.getInstance().startLocation(host)
        // Locating runs asynchronously, hence the 30-second limit. The wait ends when the stored
        // city is gone.
        waitFor(30_000) { MMKVAppSettings.location?.city == null }
        // Both stores must equal freshly built default models, not merely lose their city.
        assertEquals(WeatherLiveModel(), MMKVAppSettings.weather)
        assertEquals(LocationModel(), MMKVAppSettings.location)
    }

    @Test
    fun trackersStartedAfterConsentReportPagesAndActions() {
        withKeys(
            "tfrm_app_id" to "510100", "tfrm_access_token" to "tfrm-token",
            "sobey_app_id" to "sobey-app", "sobey_code" to "sobey-code", "kjsc_app_id" to "kjsc-app"
        )
        // a debug build: the KJSC SDK logs what it sends
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.flags =
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.flags or ApplicationInfo.FLAG_DEBUGGABLE
        login()
        MMKVAppSettings.isAgreement = true
        // Trackers start here, after the agreement flag is set and the user is saved, and before
        // any page opens.
        LazyInitializer.initAfterAgreePrivacy(app)
        backend.on("/api/interact/client/interaction/updateCollectStatus", "\"1\"")

        startDetails(app, "2", "27", jumpId = "n1", commentId = "cm1")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The page is built through a controller so the test can take it through pause, stop and
        // destroy; ending the visit is what produces the browsing record checked below.
        val page = Robolectric.buildActivity(
            com.welmenia.media.style.ui.activity.CommentDetailActivity::class.java,
            shadowOf(app).nextStartedActivity
        ).setup()
        var collected = false
        CollectHelper().withParams("n1", "新闻标题", 1).commit(page.get(), page.get(), false) { collected = it }
        waitFor { collected }
        page.pause().stop().destroy()
        // Log and database writes happen after destroy, so some time is allowed before reading
        // them.
        settle(1_000)

        val sobey = ShadowLog.getLogsForTag("Statistics2").map { it.msg }
        assertTrue(sobey.toString(), sobey.any { it.startsWith("newsInfoCollect") && it.contains("n1") })
        val kjsc = ShadowLog.getLogsForTag("KJSC").map { it.msg }
        assertTrue(kjsc.toString(), kjsc.any { it.contains("app_browsing") && it.contains("\"cid\":\"n1\"") })
        // The database is opened by name. Main-thread queries are allowed because waitFor polls on
        // the test thread. The record is awaited because writes may still be pending.
        val db = Room.databaseBuilder(app, RecordDb::class.java, "RecordDb").allowMainThreadQueries().build()
        waitFor { db.recordDao().getAll().any { it.content.contains("\"sourceId\":\"n1\"") && it.content.contains("\"operationType\":true") } }
        db.close()
    }
}

/*
 * Checks the service hall tab, its all-services screen and the hotline contacts under Robolectric
 * with scripted backend replies. The setting stub chooses one of three hall styles and a one-row
 * limit, and the list stub supplies two service groups. openHall closes earlier activities and
 * opens the main screen on the hall tab, so each new stub takes effect on a fresh screen. hallPage
 * finds the style fragment nested in ServiceFragment, and tap first advances the main looper past
 * the click throttle.
 */
package com.welmenia.media.service

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.findView
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.ui.activity.ServiceContactsActivity
import com.welmenia.media.service.ui.activity.ServiceSearchActivity
import com.welmenia.media.service.ui.adapter.ContactAdapter
import com.welmenia.media.service.ui.fragment.ServiceFragment
import com.welmenia.media.service.ui.fragment.Style1Fragment
import com.welmenia.media.service.ui.fragment.Style2Fragment
import com.welmenia.media.service.ui.fragment.Style3Fragment
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.webview.ui.activity.ContainerActivity
import com.welmenia.media.widget.statelayout.StateLayout
import okhttp3.mockwebserver.MockResponse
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
import java.time.Duration

/** The service hall tab in its three styles, all services, and the hotline contacts. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    @get:Rule
    val backend = TestBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() = createManifestProviders()

    @After
    fun tearDown() = closeActivities()

    /**
     * Every display flag is on and maxRows is 1; style is the only field the tests vary.
     */
    private fun setting(style: Int) = backend.on(SETTING,
        """{"style":$style,"maxRows":1,"recentlyUse":1,"weatherTemperature":1,"windHumidity":1,"geoLocation":1}""")

    /**
     * A jump type 4 service with a relative jumpUrl;
     * allServicesOpenAtTheGroupAndAUsedServiceIsRecorded expects it to arrive absolute, on the
     * test host.
     */
    private fun service(id: String, name: String) =
        """{"id":"$id","name":"$name","jumpType":"4","jumpContentType":"1","jumpUrl":"res/h5/$id.html"}"""

    /** Two groups: the first with five services (more than one row of four), the second with [travel]. */
    private fun services(travel: String = "公交查询") = backend.on(LIST, """[
        {"id":"g1","name":"便民服务","serviceEntityList":[${service("s1", "社保查询")},${service("s2", "公积金")},
            ${service("s3", "医保")},${service("s4", "办事指南")},${service("s5", "水电缴费")}]},
        {"id":"g2","name":"出行服务","serviceEntityList":[${service("s6", travel)}]}]""")

    /** Opens the main screen anew (the one before is closed) on the service hall tab. */
    private fun openHall(): Activity = closeActivities().let {
        openMain(backend, """{"title":"服务","jumpType":"1","jumpContentType":"5","jumpId":"300","status":1}""")
    }

    /**
     * The first child of ServiceFragment, which is the style page. This is null until both exist,
     * so callers poll it inside waitFor.
     */
    private fun hallPage(main: Activity) = (main as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<ServiceFragment>().firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * Typed shorthand for findView over this view's tree.
     */
    private inline fun <reified T : View> View.find(): T? = findView(this, T::class.java)

    /** A tap after the app's click throttle (500 ms) has passed. */
    private fun tap(root: View, text: String) {
        // Idling 600 ms clears the 500 ms throttle with margin, so back-to-back taps in one test
        // are not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        tapText(root, text)
    }

    @Test
    fun hallShowsTheStyleTheBackendSetsUnderTheWeather() {
        // 上次定位得到的天气
        MMKVAppSettings.weather = WeatherLiveModel(city = "成都", district = "武侯区", weather = "晴", temperature = "26",
            humidity = "40", windDirection = "东南风", windPower = "3")
        services()
        lateinit var main: Activity
        // Each style gets its own setting and a fresh hall; main keeps the last screen for the
        // weather event after the loop.
        for ((style, page) in listOf(1 to Style1Fragment::class.java, 2 to Style2Fragment::class.java, 3 to Style3Fragment::class.java)) {
            setting(style)
            main = openHall()
            waitFor { hallPage(main)?.javaClass == page && visibleTexts(main).containsAll(listOf("便民服务", "出行服务", "社保查询")) }
            // The expected header: temperature, condition, city and district joined by a dash, and
            // the wind and humidity line formatted from a string resource.
            val weather = listOf("26", "晴", "成都-武侯区", app.getString(R.string.service_str_weather_detail, "东南风", "3", "40"))
            assertTrue(visibleTexts(main).toString(), visibleTexts(main).containsAll(weather))
            // With maxRows 1 and four per row, the five-service group has four slots: the fourth
            // service shows, the fifth is replaced by 更多.
            if (style == 1) {
                // 每组最多 maxRows 行（每行 4 个），多出的收进“更多”
                assertTrue(visibleTexts(main).containsAll(listOf("办事指南", "更多")))
                assertFalse(visibleTexts(main).contains("水电缴费"))
            }
        }
        // 定位得到新的天气时表头随之更新
        LiveEventBus.get("event_key_weather", WeatherLiveModel::class.java)
            .post(WeatherLiveModel(city = "成都", district = "锦江区", weather = "小雨", temperature = "18"))
        // The header takes the values from the posted weather event, replacing those read from the
        // saved model.
        waitFor { visibleTexts(main).containsAll(listOf("18", "小雨", "成都-锦江区")) }
    }

    @Test
    fun hallRefreshesItsListAndFallsBackToTheCachedOne() {
        setting(1)
        services()
        val main = openHall()
        waitFor { visibleTexts(main).contains("公交查询") }
        // The new stub swaps the travel service, and a pull-to-refresh must replace the old name
        // on screen.
        services(travel = "地铁线路")
        main.window.decorView.find<SmartRefreshLayout>()!!.autoRefresh()
        waitFor { visibleTexts(main).contains("地铁线路") && !visibleTexts(main).contains("公交查询") }

        // 后端不可用时，再次进入服务页显示缓存的列表
        backend.answer(LIST) { MockResponse().setResponseCode(500) }
        val again = openHall()
        waitFor { visibleTexts(again).contains("地铁线路") }
        // The cached list counts as content, not as an error state.
        assertEquals(StateLayout.Status.CONTENT, again.window.decorView.find<StateLayout>()!!.status)
    }

    @Test
    fun allServicesOpenAtTheGroupAndAUsedServiceIsRecorded() {
        setting(1)
        services()
        val main = openHall()
        // 更多 appears because the first group overflows; 最近使用 is absent before any service has been
        // used.
        waitFor { visibleTexts(main).contains("更多") }
        assertFalse(visibleTexts(main).contains("最近使用"))
        tap(main.window.decorView, "更多")
        // The screen opens on the group whose 更多 was tapped, so the second group's service is not
        // listed yet.
        val all = startNextActivity() as ServiceSearchActivity
        // 打开时选中“更多”所在的分组，列出它的全部服务
        waitFor { visibleTexts(all).containsAll(listOf("便民服务", "出行服务", "社保查询", "水电缴费")) }
        assertFalse(visibleTexts(all).contains("公交查询"))
        tap(all.window.decorView, "出行服务")
        // Selecting the other group swaps the listed services entirely.
        waitFor { visibleTexts(all).contains("公交查询") && !visibleTexts(all).contains("社保查询") }

        tap(all.window.decorView, "公交查询")
        // Jump type 4 opens the web container with the relative jumpUrl made absolute.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1:8686/res/h5/s6.html", page.getStringExtra("jumpUrl"))
        // 用过的服务出现在服务页的“最近使用”里
        waitFor { visibleTexts(main).contains("最近使用") && visibleTexts(main).count { it == "公交查询" } == 2 }

        // 没有任何服务时显示空页面
        backend.on(LIST, "[]")
        // The all-services screen loads the list again; an empty array leaves its state layout at
        // EMPTY.
        tap(main.window.decorView, "更多")
        val none = startNextActivity() as ServiceSearchActivity
        waitFor { none.window.decorView.find<StateLayout>()!!.status == StateLayout.Status.EMPTY }
    }

    @Test
    fun contactsAreGroupedByInitialAndDialled() {
        // Local builder in which the phone also serves as the id.
        fun contact(name: String, phone: String) = """{"id":"$phone","name":"$name","phone":"$phone","isHead":false}"""
        backend.on(CONTACTS, """[{"id":"b1","name":"政务热线","addressBookList":[${contact("张三", "010-1")},${contact("李四", "010-2")},
            ${contact("王五", "010-3")},${contact("赵六", "010-4")}]},{"id":"b2","name":"医疗急救","addressBookList":[${contact("急救中心", "120")}]}]""")
        // 服务页里类型 28 的服务（服务热线）打开通讯录
        startDetails(app, "2", "28")
        // Detail type 28 opens the contacts screen.
        val contacts = startNextActivity() as ServiceContactsActivity
        val list = contacts.window.decorView.find<RecyclerView>()!!
        // Adapter rows, including the letter headers as well as the contacts.
        fun names() = (list.adapter as ContactAdapter).items.map { it.name }
        // The first group is listed under letter headers in alphabetical order, each followed by
        // its contacts; two names share Z.
        waitFor { names() == listOf("L", "李四", "W", "王五", "Z", "张三", "赵六") }
        tap(contacts.window.decorView, "医疗急救")
        // Selecting the second group replaces the rows with its one contact under J.
        waitFor { names() == listOf("J", "急救中心") && visibleTexts(list).contains("急救中心") }

        tap(contacts.window.decorView, "急救中心")
        // Tapping a contact shows a dialog with its number, and tapping the number starts
        // ACTION_DIAL with a tel: URI, which opens the dialer without placing a call.
        waitFor { shownDialog()?.let { visibleTexts(it.window!!.decorView).contains("120") } == true }
        tap(shownDialog()!!.window!!.decorView, "120")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:120", dial.data.toString())
    }

    /**
     * Paths of the three service endpoints the stubs answer.
     */
    private companion object {
        const val SETTING = "/api/content/client/serviceClient/getServiceSetting"
        const val LIST = "/api/content/client/serviceClient/getServiceIndexPageData"
        const val CONTACTS = "/api/content/client/addressBookClient/getAllAddressBook"
    }
}

/*
 * Drives the points-mall screens end to end under Robolectric against a stubbed HTTP backend: each
 * test registers the answers it needs, opens a screen, taps through the activities that follow and
 * checks visible text, toasts, dialogs and the recorded request bodies. setUp must run before any
 * screen opens, because it registers the manifest providers, accepts the agreement, saves the
 * logged-in user "u1" and answers the balance request with 500 points, the figure the screens are
 * expected to show. The helpers build tenant static paths, read request bodies without draining
 * them and click list rows once they are bound. tearDown closes whatever activities a test left
 * open.
 */
package com.welmenia.media.mall

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.closeActivities
import com.tornerex.zhaojue.testing.controllerOf
import com.tornerex.zhaojue.testing.createManifestProviders
import com.tornerex.zhaojue.testing.lastToast
import com.tornerex.zhaojue.testing.openMain
import com.tornerex.zhaojue.testing.shownDialog
import com.tornerex.zhaojue.testing.settle
import com.tornerex.zhaojue.testing.startNextActivity
import com.tornerex.zhaojue.testing.tapText
import com.tornerex.zhaojue.testing.touch
import com.tornerex.zhaojue.testing.visibleTexts
import com.tornerex.zhaojue.testing.waitFor
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.mall.ui.activity.AddressActivity
import com.welmenia.media.mall.ui.activity.AddressManageActivity
import com.welmenia.media.mall.ui.activity.EarnIntegralActivity
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity
import com.welmenia.media.mall.ui.activity.IntegralRecordActivity
import com.welmenia.media.mall.ui.activity.MallMainActivity
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity
import com.welmenia.media.mall.ui.activity.OrderListActivity
import com.welmenia.media.mall.ui.activity.PayActivity
import com.welmenia.media.mall.ui.activity.PayResultActivity
import com.welmenia.media.mall.ui.activity.SignInActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.mall.startMallAddressManage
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

/** Issue "Points mall", logged in, from the center tab's mall entries: exchange, addresses, sign-in, orders, points record. */
@RunWith(RobolectricTestRunner::class)
class MallTest {
    /**
     * Serves the registered bodies by request path and records every request, so a route must be
     * registered before the screen that calls it opens.
     */
    @get:Rule
    val backend = TestBackend()
    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        createManifestProviders()
        MMKVAppSettings.isAgreement = true
        // This user supplies the "u1" that the order, address, sign-in and record request bodies
        // are checked for.
        UserSaved.saveUserInfo(UserInfo(userId = "u1", token = "t1", nickName = "读者"))
        // A balance of 500 lets the 200-point goods be exchanged and makes the 900-point goods too
        // dear; the same 500 is expected in the mall header, the exchange dialog, the task centre
        // and the record screen.
        backend.on("/api/mall/client/integralRecord/getMyIntegral", "\"500\"")
    }

    @After
    fun tearDown() = closeActivities()

    /**
     * Yields the encoded path /static/<tenant>/<rest>; the host is dropped because only
     * encodedPath is kept, and addPathSegments splits rest on slashes, so "a/b.json" becomes two
     * segments.
     */
    private fun static(rest: String) = "http://h/".toHttpUrl().newBuilder()
        .addPathSegment("static").addPathSegment(GlobalConfig.tenantDecode).addPathSegments(rest).build().encodedPath

    /**
     * Reads a clone of the body buffer, so the body can be read again; the assertions below call
     * this twice on the same request.
     */
    private fun RecordedRequest.text() = body.clone().readUtf8()

    /**
     * Clicks the row at an adapter position once the list has bound it; before layout
     * findViewHolderForAdapterPosition returns null and the !! would throw.
     */
    private fun View.tapItem(position: Int) {
        val list = this as RecyclerView
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The main screen with one tab, the personal center, showing the mall entries. */
    private fun openCenter(): Activity {
        // Four enabled function entries for the center tab; the tests reach the mall through the
        // entry labelled 积分商城.
        backend.on(static("personal_center.json"), """{"personalFunctionList":[
            {"id":"1","code":"PF13","name":"积分商城","status":1},{"id":"2","code":"PF15","name":"赚积分","status":1},
            {"id":"3","code":"PF16","name":"签到","status":1},{"id":"4","code":"PF17","name":"我的积分","status":1}]}""")
        // The only bottom-menu column given, so the main screen opens on the personal center.
        val main = openMain(backend, """{"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"900","status":1,"isStartUp":true}""")
        // The center counts as rendered only once its integral button is shown.
        waitFor { main.findViewById<View>(R.id.btn_integral)?.isShown == true }
        return main
    }

    @Test
    fun exchangeToPayResult() {
        // Reused both in the list page and in the detail answer, so the list and the detail
        // describe the same goods.
        val goods = """{"id":"g1","name":"保温杯","intro":"不锈钢保温杯","productType":1,"integralAmount":200,"stock":10,"productImageList":[]}"""
        backend.on("/api/mall/client/product/getProductPageData", """{"records":[$goods,
            {"id":"g2","name":"蓝牙音箱","productType":1,"integralAmount":900,"stock":3,"productImageList":[]}],"current":1,"pages":1}""")
        // The detail answer depends on the id query: "g1" returns the 200-point goods, and any
        // other id returns the 900-point goods. The envelope is written out by hand because this
        // route returns a raw MockResponse.
        backend.answer("/api/mall/client/product/getProductDetail") {
            val id = it.requestUrl!!.queryParameter("id")
            okhttp3.mockwebserver.MockResponse().setBody("""{"code":0,"msg":"","success":true,"data":${if (id == "g1") goods
                else """{"id":"g2","name":"蓝牙音箱","productType":1,"integralAmount":900,"stock":3,"productImageList":[]}"""}}""")
        }
        // The default address is the second record, so the pay screen showing it proves the
        // default is chosen over the first entry.
        backend.on("/api/mall/client/userAddress/getUserAddressPageData", """{"records":[
            {"id":"a1","receiverName":"李四","receiverPhone":"13900000000","receiverProvince":"四川省","receiverCity":"成都市","receiverRegion":"武侯区","receiverAddress":"一号路1号","isDefault":false},
            {"id":"a2","receiverName":"张三","receiverPhone":"13800000000","receiverProvince":"四川省","receiverCity":"成都市","receiverRegion":"锦江区","receiverAddress":"二号路2号","isDefault":true}],"current":1,"pages":1}""")
        backend.on("/api/mall/client/payOrder/addPayOrder", """{"isSuccess":true,"integralTotalPrice":"200"}""")

        val center = openCenter()
        settle(600) // past the app's click throttle
        tapText(center.window.decorView, "积分商城")
        val mall = startNextActivity() as MallMainActivity
        // Waits until the header balance and both goods with their point prices are on screen.
        waitFor { visibleTexts(mall).containsAll(listOf("积分商城", "500", "保温杯", "200积分", "蓝牙音箱")) }

        // 900 points are more than the 500 the user has: the exchange is refused
        mall.findViewById<View>(R.id.recyclerView).tapItem(1)
        // Position 1 is the 900-point goods.
        val dear = startNextActivity() as GoodsDetailActivity
        waitFor { visibleTexts(dear).containsAll(listOf("蓝牙音箱", "积分不足")) }
        touch(dear.findViewById(R.id.btn_exchange))
        // Refusal comes as a toast only, and no exchange dialog opens.
        assertEquals("积分不足", lastToast())
        assertEquals(null, shownDialog())

        mall.findViewById<View>(R.id.recyclerView).tapItem(0)
        val detail = startNextActivity() as GoodsDetailActivity
        waitFor { visibleTexts(detail).containsAll(listOf("保温杯", "不锈钢保温杯", "立即兑换")) }
        touch(detail.findViewById(R.id.btn_exchange))
        // The dialog counts as ready only once the address list has also been requested.
        waitFor { shownDialog() != null && backend.requestsTo("/api/mall/client/userAddress/getUserAddressPageData").isNotEmpty() }
        // rebuilt by the system (after a rotation), the dialog keeps its goods and points
        controllerOf(detail).recreate()
        // Recreation requests the address list a second time, so a count of exactly 2 shows that
        // the dialog was rebuilt and its data loaded again.
        waitFor { shownDialog() != null && backend.requestsTo("/api/mall/client/userAddress/getUserAddressPageData").size == 2 }
        // Gives the rebuilt dialog time to fill its views before they are read.
        settle(300)
        // The dialog's own window holds its views; they are not in the activity's hierarchy.
        val exchange = shownDialog()!!.window!!.decorView
        assertTrue(visibleTexts(exchange).contains("保温杯"))
        waitFor { visibleTexts(exchange).contains("我的积分：500") }
        touch(exchange.findViewById(R.id.btn_confirm))

        // the order carries the default address
        val pay = startNextActivity() as PayActivity
        // The default record shows as name plus phone, and as province, city, region and street
        // joined without separators.
        waitFor { visibleTexts(pay).containsAll(listOf("张三 13800000000", "四川省成都市锦江区二号路2号", "保温杯", "200积分")) }
        touch(pay.findViewById(R.id.btn_exchange))
        waitFor { backend.requestsTo("/api/mall/client/payOrder/addPayOrder").isNotEmpty() }
        // single() also asserts that exactly one order was sent for one tap.
        val order = backend.requestsTo("/api/mall/client/payOrder/addPayOrder").single()
        // Checks fragments of the raw JSON instead of parsing it, so field order is free but the
        // exact spacing around colons matters; the body is the failure message.
        assertTrue(order.text(), listOf("\"productId\":\"g1\"", "\"count\":1", "\"integralTotalPrice\":200", "\"receiverName\":\"张三\"", "\"userId\":\"u1\"")
            .all { order.text().contains(it) })
        // Only the presence of a non-empty sign header is checked, not its value.
        assertFalse(order.getHeader("sign").isNullOrEmpty())

        val result = startNextActivity() as PayResultActivity
        // The result screen repeats the total of 200 points given in the order answer.
        waitFor { visibleTexts(result).containsAll(listOf("兑换成功", "200积分")) }
    }

    @Test
    fun addressAddedAndRefused() {
        // The list route is answered empty here and answered again before the list reloads.
        val list = "/api/mall/client/userAddress/getUserAddressPageData"
        backend.on(list, """{"records":[],"current":1,"pages":1}""")
        backend.on("/api/mall/client/userAddress/addUserAddress", "\"ok\"")
        // Opens the address manager through the provider entry point, with a callback that does
        // nothing.
        startMallAddressManage { }
        val manage = startNextActivity() as AddressManageActivity
        waitFor { backend.requestsTo(list).isNotEmpty() }
        // On the manage screen this button opens the empty address form.
        touch(manage.findViewById(R.id.btn_save))
        // Peeking leaves the intent queued for startNextActivity while keeping it, so the form's
        // result can be delivered for this launch later.
        val launch = shadowOf(app).peekNextStartedActivity()
        val form = startNextActivity() as AddressActivity

        form.findViewById<TextView>(R.id.et_receiver_name).text = "王五"
        form.findViewById<TextView>(R.id.et_phone).text = "13700000000"
        touch(form.findViewById(R.id.et_location))
        val picker = form.findViewById<View>(R.id.apv_address)
        // Each picker level appears only after the one above is chosen, so every label is awaited
        // before it is tapped; the last tap confirms the choice.
        listOf("四川省", "成都市", "青羊区", "确定").forEach { waitFor { it in visibleTexts(picker) }; tapText(picker, it) }
        // The chosen levels are joined with " | " in the location field.
        assertEquals("四川省 | 成都市 | 青羊区", form.findViewById<TextView>(R.id.et_location).text.toString())

        // the street is left empty: saving is refused and nothing is sent
        touch(form.findViewById(R.id.btn_save))
        assertTrue(backend.requestsTo("/api/mall/client/userAddress/addUserAddress").isEmpty())
        // The form stays open after the refused save.
        assertFalse(form.isFinishing)

        form.findViewById<TextView>(R.id.et_address).text = "三号路3号"
        touch(form.findViewById(R.id.btn_save))
        // Finishing marks the save as done; the request is checked only after that.
        waitFor { form.isFinishing }
        val body = backend.requestsTo("/api/mall/client/userAddress/addUserAddress").single().text()
        assertTrue(body, listOf("\"receiverName\":\"王五\"", "\"receiverPhone\":\"13700000000\"", "\"receiverProvince\":\"四川省\"",
            "\"receiverCity\":\"成都市\"", "\"receiverRegion\":\"青羊区\"", "\"receiverAddress\":\"三号路3号\"", "\"userId\":\"u1\"").all { body.contains(it) })

        // back in the list, which is loaded again and shows the new address
        backend.on(list, """{"records":[{"id":"a3","receiverName":"王五","receiverPhone":"13700000000","receiverProvince":"四川省",
            "receiverCity":"成都市","receiverRegion":"青羊区","receiverAddress":"三号路3号","isDefault":false}],"current":1,"pages":1}""")
        // Hands RESULT_OK back for the recorded launch, which makes the manager load its list
        // again; the route was answered again just above so that this load gets the new record.
        shadowOf(manage).receiveResult(launch, Activity.RESULT_OK, null)
        waitFor { visibleTexts(manage).containsAll(listOf("王五 13700000000", "四川省成都市青羊区三号路3号")) }
    }

    @Test
    fun signInFromCenter() {
        val signData = "/api/mall/client/integralRecord/getMySignInData"
        // Three signed days and 5 points today give the expected "累计签到3天" and "今日签到可得5积分" texts.
        backend.on(signData, """{"totalSignDays":3,"todayIntegral":5,"dayTaskList":[{"day":1,"integral":5,"taskStatus":1},{"day":2,"integral":5,"taskStatus":0}]}""")
        // The sign-in rule (signDays 1, incrementPoint 5) becomes "连续签到1天积分+5" in the task centre.
        backend.on("/api/mall/client/integralRecord/getEarnPointPageData", """{"hasSignIn":false,"finishedTaskMap":{"1":0},"rules":[
            {"id":"1","name":"每日签到","ruleType":1,"signDays":1,"incrementPoint":5,"upperBound":1,"display":1,"finishJob":0},
            {"id":"7","name":"阅读新闻","ruleType":7,"integralCount":"2","upperBound":3,"display":1,"finishJob":0}]}""")
        backend.on("/api/mall/client/integralRecord/userSignIn", "\"签到成功\"")

        val center = openCenter()
        touch(center.findViewById(R.id.iv_sign))
        val sign = startNextActivity() as SignInActivity
        waitFor { visibleTexts(sign).containsAll(listOf("签到", "已累计签到3天", "今日签到可得5积分", "立即签到")) }
        touch(sign.findViewById(R.id.btn_sign_in))
        waitFor { visibleTexts(sign).contains("已签到") }
        val body = backend.requestsTo("/api/mall/client/integralRecord/userSignIn").single().text()
        // The sign-in body must name the user and carry dataSource 1.
        assertTrue(body, body.contains("\"dataSource\":1") && body.contains("\"userId\":\"u1\""))
        // A successful sign-in loads the sign data again.
        waitFor { backend.requestsTo(signData).size >= 2 }

        // the task centre lists the sign-in task with its streak bonus, and the reading task with the configured stay time
        startDetails(app, "5", "7")
        val earn = startNextActivity() as EarnIntegralActivity
        waitFor { visibleTexts(earn).containsAll(listOf("500", "每日签到", "阅读新闻")) }
        val rules = visibleTexts(earn)
        // Rows are matched by their endings because each row's text begins with other content.
        assertTrue(rules.toString(), rules.any { it.endsWith(", 连续签到1天积分+5") } && rules.any { it.endsWith(", 停留时长30秒") })
    }

    @Test
    fun orderCancelled() {
        // Status "1" is shown as 未完成, and the same JSON answers both the list and the detail
        // routes.
        val order = """{"id":"o1","no":"NO20240501","productName":"保温杯","productType":"1","integralAmount":200,"count":1,
            "integralTotalPrice":200,"status":"1","receiverName":"张三","receiverPhone":"13800000000","receiverAddress":"四川省成都市","orderCreateTime":"2024-05-01 10:00"}"""
        backend.on("/api/mall/client/payOrder/getUserPayOrderPage", """{"records":[$order],"current":1,"pages":1}""")
        backend.on("/api/mall/client/payOrder/getUserPayOrderDetail", order)
        backend.on("/api/mall/client/payOrder/cancelPayOrder", "\"ok\"")
        // These arguments open the order list, as the cast below checks.
        startDetails(app, "5", "6")
        val orders = startNextActivity() as OrderListActivity
        waitFor { visibleTexts(orders).containsAll(listOf("NO20240501", "保温杯", "未完成")) }
        orders.findViewById<View>(R.id.recyclerView).tapItem(0)
        val detail = startNextActivity() as MallOrderDetailActivity
        waitFor { visibleTexts(detail).containsAll(listOf("NO20240501", "张三", "200积分", "未完成")) }
        // The operation button on an unfinished order asks for confirmation in a dialog.
        touch(detail.findViewById(R.id.tv_order_operation))
        waitFor { shownDialog() != null }
        tapText(shownDialog()!!.window!!.decorView, "确定")
        waitFor { visibleTexts(detail).contains("已取消") }
        // The cancel request names the order by its id.
        assertTrue(backend.requestsTo("/api/mall/client/payOrder/cancelPayOrder").single().text().contains("\"id\":\"o1\""))
        // After cancelling, the operation button is hidden but still takes up layout space.
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.tv_order_operation).visibility)
        // the list is loaded again
        waitFor { backend.requestsTo("/api/mall/client/payOrder/getUserPayOrderPage").size == 2 }
    }

    @Test
    fun pointsRecordFromCenter() {
        // One gain of 5 and one spend of -200; only the second record carries a description, and
        // its createTime is the time expected on screen.
        backend.on("/api/mall/client/integralRecord/getIntegralRecordPageByUserId", """{"records":[
            {"id":"1","dataSource":1,"integralValue":5,"createTime":"2024-05-01","updateTime":"2024-05-01 08:00","type":1},
            {"id":"2","dataSource":0,"integralValue":-200,"createTime":"2024-05-02 09:00","type":2,"description":"兑换保温杯"}],"current":1,"pages":1}""")
        val center = openCenter()
        // Waits for the balance to show before tapping it.
        waitFor { visibleTexts(center).any { it.contains("500") } }
        touch(center.findViewById(R.id.tv_current_integral))
        val record = startNextActivity() as IntegralRecordActivity
        waitFor { visibleTexts(record).containsAll(listOf("我的积分", "500", "+5", "-200", "兑换保温杯", "2024-05-02 09:00")) }
        // The record query sends the user id under the key "id".
        assertTrue(backend.requestsTo("/api/mall/client/integralRecord/getIntegralRecordPageByUserId").single().text().contains("\"id\":\"u1\""))
    }
}

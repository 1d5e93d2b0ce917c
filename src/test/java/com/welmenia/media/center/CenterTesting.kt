/*
 * Shared helpers for the center tests. They cover logging in from the fixed USER reply, dropping
 * MMKV's cached instances, loading the personal-center config from the test backend's content
 * folder, and opening a main screen with one center tab. Other helpers find resumed fragments
 * anywhere in the fragment tree and fill text fields. started() consumes the next started-activity
 * intent, so each launch can be read only once.
 */
package com.welmenia.media.center

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.tornerex.zhaojue.testing.TestBackend
import com.tornerex.zhaojue.testing.openMain
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.utils.UserSaved
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 后端登录接口返回的用户 */
const val USER = """{"userId":"u1","token":"t1","refreshToken":"r1","account":"13800000000","nickName":"小明","phone":"13800000000","avatar":"res/images/logo.png"}"""

/**
 * Parses USER into a UserInfo and hands it to UserSaved, so the user is logged in without going
 * through the login page.
 */
fun loginAs() = UserSaved.saveUserInfo(GsonUtils.fromJson(USER, UserInfo::class.java))

/** 进程重启后存储重新从文件读出 */
fun restartStores() = MMKV::class.java.getDeclaredField("instances").run {
    // The field is private and read with a null receiver, so reflection must first lift the access
    // check; the cleared map is shared by every store.
    isAccessible = true
    (get(null) as MutableMap<*, *>).clear()
}

/** 后端示例内容中的个人中心配置 */
fun personalCenter(): MainConfigModel = GsonUtils.fromJson<BaseModel<MainConfigModel>>(
    File(TestBackend.CONTENT.toFile(), "static/_/personal_center.json").readText(),
    GsonUtils.getType(BaseModel::class.java, MainConfigModel::class.java)
).data!!

/** 只有“我的”一个底部标签的主界面 */
fun openCenterTab(backend: TestBackend): Activity =
    openMain(backend, """{"title":"我的","jumpType":"1","jumpContentType":"2","jumpId":"200","status":1}""")

/** 应用最后一次请求打开的页面 */
fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    ?: error("no activity was started")

/**
 * Walks depth first: each fragment comes before all fragments nested under it, at any depth. A
 * manager with no fragments gives an empty list.
 */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/**
 * Only resumed fragments count, so a page that is being replaced or sits on the back stack is
 * skipped. Until one resumes the result is null, which is why callers poll it with waitFor. The
 * cast fails for activities that are not FragmentActivity.
 */
inline fun <reified F : Fragment> Activity.fragment(): F? =
    (this as FragmentActivity).supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed }

/**
 * The found view is used without a null check, so an id missing from this tree fails at once
 * instead of being ignored.
 */
fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/**
 * requireView throws if the fragment has no view yet, so call this only after the fragment is
 * resumed.
 */
fun Fragment.type(id: Int, text: String) = requireView().type(id, text)

/**
 * Searches the whole window, dialogs excluded, which suits single-page activities.
 */
fun Activity.type(id: Int, text: String) = window.decorView.type(id, text)

/** 发给 [path] 的最后一个请求体 */
fun TestBackend.body(path: String) = requestsTo(path).last().body.clone().readUtf8()

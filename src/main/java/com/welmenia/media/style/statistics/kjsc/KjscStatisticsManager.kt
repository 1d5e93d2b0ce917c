/*
 * Reports user, playback, click, publishing and page-browsing events to the KJSCAPI analytics SDK.
 * Each report is a named event with a JSONObject of properties that includes a uid derived from
 * the stored phone number. One lazily created instance holds the SDK handle, and init must run
 * before any track call: until then kjscApi is null, so every report is silently dropped.
 * Reporting is also gated on a non-empty appId read from app metadata. registerAppLifeCycle hooks
 * a start/stop observer and two activity lifecycle callbacks, whose onTrack lambdas (set in the
 * init block) send app_browsing events with start and end times.
 */
package com.welmenia.media.style.statistics.kjsc

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.kjsc.collection.kjscCore.KJSCAPI
import com.kjsc.collection.kjscUtil.KJSCLog
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.millis2String
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.style.statistics.attrsJsonArray
import com.welmenia.media.style.statistics.jsonObjectOf
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.UserSaved
import com.therouter.router.matchRouteMap
import org.json.JSONException
import org.json.JSONObject

/**
 * 科技视旌统计
 */
class KjscStatisticsManager private constructor() {

    /**
     * Stays null until init runs with a non-empty appId. Every ?. call on it then does nothing, so
     * track methods silently become no-ops instead of failing.
     */
    private var kjscApi: KJSCAPI? = null

    /**
     * 是否启用科技视旌统计
     * @return true 启用 false 不启用
     */
    private val isEnable: Boolean
        get() = appId.isNotEmpty()

    /**
     * 科技视旌统计 appId
     */
    val appId: String
        get() = AppMetaDataUtils.getKjscAppId()

    /**
     * 初始化
     *
     * @param context
     */
    fun init(context: Context) {
        // isEnable is a getter that re-reads appId from metadata on each access. An empty appId
        // leaves kjscApi null, and every later report is skipped.
        if (isEnable) {
            kjscApi = KJSCAPI.getInstance(context, appId)
            kjscApi?.setEnableLogging(AppUtils.isAppDebug())
            // The log level is set on every enabled init, regardless of the debug flag passed to
            // setEnableLogging just above.
            KJSCLog.setLevel(4)
        }
    }

    /**
     * Adds the same three listener instances that unregisterAppLifeCycle removes. They are fields
     * of the singleton, so the removal matches the registration.
     */
    fun registerAppLifeCycle() {

        addAppLifecycleMonitor(mTrackerStartAndStopLifecycleObserver)
        ActivityUtils.addActivityLifecycleCallbacks(mColumnLifecycleCallback)
        ActivityUtils.addActivityLifecycleCallbacks(mPageLifecycleCallback)
    }

    fun unregisterAppLifeCycle() {
        removeAppLifecycleMonitor(mTrackerStartAndStopLifecycleObserver)
        ActivityUtils.removeActivityLifecycleCallbacks(mColumnLifecycleCallback)
        ActivityUtils.removeActivityLifecycleCallbacks(mPageLifecycleCallback)
    }

    /**
     * 获取用户UID（手机号的md5）
     *
     * @return
     */
    private fun uid(): String {
        // Computed fresh for every event, so reports follow whatever phone is stored at that
        // moment, for example after a login switches users.
        return UserSaved.getPhone().md5()
    }

    /**
     * 应用进入前台，上报启动事件
     */
    private fun trackStart() {
        // Start and stop share the event name app_start_quit and differ only in etype. There is no
        // isEnable check here; a null kjscApi is what keeps this silent when disabled.
        tryCatchTrack("app_start_quit", jsonObjectOf("etype" to "启动", "uid" to uid()))
        kjscApi?.flush() // 立即上报
    }

    /**
     * 应用进入后台，上报退出事件
     */
    fun trackStop() {
        // Public, unlike trackStart, so callers can report an exit directly as well as through the
        // stop observer.
        tryCatchTrack("app_start_quit", jsonObjectOf("etype" to "退出", "uid" to uid()))
        kjscApi?.flush() // 立即上报
    }

    /**
     * 用户登录
     */
    @Throws(JSONException::class)
    fun trackUserLogin() {
        // Not gated by isEnable like the methods below; it relies on kjscApi being null when
        // reporting is disabled.
        tryCatchTrack("app_login", jsonObjectOf("uid" to uid()))
        kjscApi?.flush() // 立即上报
    }

    /**
     * 第三方账号绑定
     * @param accountType 帐号类型（weibo,qq,weixin）
     * @param isBind 是否绑定
     * @param userId 用户标识
     * @param userName 昵称
     */
    fun trackUserThird(accountType: String, isBind: Boolean, userId: String? = null, userName: String? = null) {
        // Only the three account types matched below produce an attribute. When isBind is false,
        // the placeholder text replaces the nickname; when true, userName is sent as given, even
        // if null.
        if (isEnable) {
            // 第三方登录统计标识
            val kjscAttr = when (accountType) {
                "weixin" -> { // 微信
                    KjscAttr.WX(if (!isBind) "未绑定" else userName)
                }
                "qq" -> { // QQ
                    KjscAttr.QQ(if (!isBind) "未绑定" else userName)
                }
                "weibo" -> { // 微博
                    KjscAttr.Weibo(if (!isBind) "未绑定" else userName)
                }
                else -> null
            }
            // Any other accountType yields null, so no event is tracked and no flush happens.
            kjscAttr?.let {
                tryCatchTrack(
                    "app_userinfo",
                    jsonObjectOf(
                        "uid" to uid(),
                        "event" to "更新",
                        "att" to listOf(it).attrsJsonArray()
                    )
                )
                kjscApi?.flush() // 立即上报
            }
        }
    }

    /**
     * 用户注册成功
     */
    fun trackUserRegister() {
        if (isEnable) {
            // The values are read from UserSaved at call time, so call this only after gender,
            // nickname and avatar have been saved.
            val kjscAttrs = mutableListOf<KjscAttr>().apply {
                add(KjscAttr.Sex(UserSaved.getGender())) // 用户性别
                add(KjscAttr.NickName(UserSaved.getNickName())) // 昵称
                add(KjscAttr.Head(UserSaved.getAvatar())) // 头像
            }
            tryCatchTrack(
                "app_userinfo",
                jsonObjectOf(
                    "uid" to uid(),
                    "event" to "注册", // 事件名称（注册）
                    "att" to kjscAttrs.attrsJsonArray())
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 用户信息更新
     */
    fun trackUserUpdate(vararg attrs: KjscAttr) {
        // With no attrs, this still sends an 更新 event carrying an empty att array.
        if (isEnable) {
            tryCatchTrack(
                "app_userinfo",
                jsonObjectOf(
                    "uid" to uid(),
                    "event" to "更新", // 事件名称（更新）
                    "att" to attrs.toList().attrsJsonArray())
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 播放视频
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param ctime 内容长度，单位毫秒
     */
    fun trackStartVideo(cid: String?, cname: String?, ctime: Int) {
        if (isEnable) {
            // The durations are converted from milliseconds to whole seconds by integer division.
            // For example, ctime 90500 gives 90, and anything under 1000 gives 0. Watch time is
            // always 0 at start.
            tryCatchTrack("app_video",
                jsonObjectOf(
                    "uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "视频",
                    "ctime" to (ctime / 1000),
                    "event" to "开始播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 停止视频
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param ctime 内容长度，单位毫秒
     * @param wtime 用户观看时长，单位毫秒
     */
    fun trackStopVideo(cid: String?, cname: String?, ctime: Int, wtime: Int) {
        if (isEnable) {
            // Both ctime and wtime are truncated to seconds, so a 999 ms watch reports 0.
            tryCatchTrack("app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "视频",
                    "ctime" to (ctime / 1000),
                    "event" to "停止播放",
                    "wtime" to (wtime / 1000)
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 观看直播
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param contentType 内容类型
     */
    fun trackStartLive(cid: String?, cname: String?, contentType: Int?) {
        if (isEnable) {
            // Live events carry no duration: ctime and wtime are always 0. The vtype comes from
            // VideoType.getVideoType, which receives the nullable contentType as passed.
            tryCatchTrack("app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to VideoType.getVideoType(contentType),
                    "ctime" to 0,
                    "event" to "开始播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 停止观看直播
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param contentType 内容类型
     */
    fun trackStopLive(cid: String?, cname: String?, contentType: Int?) {
        if (isEnable) {
            // Differs from trackStartLive only in the event text; both send zero durations.
            tryCatchTrack("app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to VideoType.getVideoType(contentType),
                    "ctime" to 0,
                    "event" to "停止播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 监管数据上报
     *
     * @param publishType 发布类型
     * @param content 发布内容，用标准base64加密
     * @param cid 内容id
     * @param title 标题
     * @param pics 图片列表
     * @param videos 视频列表
     * @param department 部门
     * @param label 标签
     */
    fun trackPublish(publishType: Int,
                     content: String,
                     cid: String? = null,
                     title: String? = null,
                     pics: List<String> = emptyList(),
                     videos: List<String> = emptyList(),
                     department: String? = null,
                     label: String? = null) {
        if (isEnable) {
            // title and content go through base64Encode, while cid, department and label are only
            // made non-null. The pics and videos lists are handed to jsonObjectOf as they are.
            tryCatchTrack("user_cms_sync",
                jsonObjectOf("uid" to uid(),
                    "pubtype" to CPubType.getPublishType(publishType),
                    "cid" to cid.orEmpty(),
                    "title" to title.base64Encode(),
                    "content" to content.base64Encode(),
                    "pics" to pics,
                    "videos" to videos,
                    "department" to department.orEmpty(),
                    "label" to label.orEmpty()
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 发送点击事件
     *
     * @param event 事件名称
     */
    fun trackClick(event: String,
                   contentId: String? = null, // 内容ID
                   contentType: Int? = null, // 内容类型
                   keyword: String? = null, // 搜索关键字
                   shareType: String? = null, // 分享类型
                   policyid: String? = null // 推荐批次码
    ) {
        if (isEnable) {
            // Missing optional strings become empty text, except keyword, which is passed to
            // base64Encode on a nullable receiver. ctype and retweet are mapped by CType and
            // CShareType.
            tryCatchTrack("app_click",
                jsonObjectOf("uid" to uid(),
                    "event" to event,
                    "cid" to contentId.orEmpty(),
                    "ctype" to CType.getContentType(contentType),
                    "keyword" to keyword.base64Encode(),
                    "retweet" to CShareType.getShareType(shareType),
                    "policyid" to policyid.orEmpty()
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 向科技视旌发送重点位置点击事件
     *
     * @param event             点击事件类型
     * @param contentId         内容ID
     * @param contentTitle      内容标题
     * @param jumpType          跳转类型
     * @param jumpContentType   跳转的内容类型
     */
    fun trackKeyPosition(event: Int,
                         contentId: String? = null, // 内容ID
                         contentTitle: String? = null, // 内容标题
                         jumpType: String? = null, // 跳转类型
                         jumpContentType: String? = null, // 内容类型
    ) {
        if (isEnable) {
            // The integer event is sent under event_type, and ctype is derived from the pair
            // jumpType and jumpContentType rather than from a numeric type.
            tryCatchTrack("app_imppos_click",
                jsonObjectOf("uid" to uid(),
                    "event_type" to event, // 点击事件类型
                    "cid" to contentId.orEmpty(),
                    "title" to contentTitle.base64Encode(),
                    "ctype" to CType.getContentType(jumpType, jumpContentType)
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 向科技视旌发送用户订阅事件
     *
     * @param isFollow      是否订阅 true 是，false 否
     * @param programid     内容ID
     * @param rmid          推荐批次号
     */
    fun trackAppSubs(isFollow: Boolean,
                     programid: String? = null, // 内容ID
                     rmid: String? = null, // 推荐批次号
    ) {
        if (isEnable) {
            // A single event name covers both actions; isFollow picks which event text is sent.
            tryCatchTrack("app_subs",
                jsonObjectOf("uid" to uid(),
                    "event" to if (isFollow) "订阅" else "取消订阅", // 事件名称（订阅、取消订阅）
                    "programid" to programid.orEmpty(),
                    "rmid" to rmid.orEmpty()
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 播放音乐
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param ctime 内容长度，单位毫秒
     */
    fun trackStartMusic(cid: String?, cname: String?, ctime: Int) {
        if (isEnable) {
            // Music reuses the app_video event and is told apart from video only by the 音频 vtype.
            // Durations use the same integer millisecond-to-second conversion.
            tryCatchTrack(
                "app_video",
                jsonObjectOf(
                    "uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "音频",
                    "ctime" to (ctime / 1000),
                    "event" to "开始播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 停止音乐
     *
     * @param cid 内容id
     * @param cname 内容名称
     * @param ctime 内容长度，单位毫秒
     * @param wtime 用户收听时长，单位毫秒
     */
    fun trackStopMusic(cid: String?, cname: String?, ctime: Int, wtime: Int) {
        if (isEnable) {
            // wtime is the listening time in milliseconds, truncated to whole seconds like ctime.
            tryCatchTrack(
                "app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "音频",
                    "ctime" to (ctime / 1000),
                    "event" to "停止播放",
                    "wtime" to (wtime / 1000)
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 开始收听电台
     *
     * @param cid 内容id
     * @param cname 内容名称
     */
    fun trackStartBroadcast(cid: String?, cname: String?) {
        if (isEnable) {
            // Radio also reuses app_video, with vtype 电台 and no duration, so ctime and wtime are
            // fixed at 0.
            tryCatchTrack(
                "app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "电台",
                    "ctime" to 0,
                    "event" to "开始播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 停止收听电台
     *
     * @param cid 内容id
     * @param cname 内容名称
     */
    fun trackStopBroadcast(cid: String?, cname: String?) {
        if (isEnable) {
            // Same payload as trackStartBroadcast except the 停止播放 event text.
            tryCatchTrack(
                "app_video",
                jsonObjectOf("uid" to uid(),
                    "cid" to cid.orEmpty(),
                    "cname" to cname.base64Encode(),
                    "vtype" to "电台",
                    "ctime" to 0,
                    "event" to "停止播放",
                    "wtime" to 0
                )
            )
            kjscApi?.flush() // 立即上报
        }
    }

    /**
     * 尝试发送数据
     *
     * @param eventName 事件名
     * @param properties 属性
     */
    private fun tryCatchTrack(eventName: String, properties: JSONObject) {
        // Any exception from the SDK's track call is printed and swallowed, so analytics failures
        // never reach the callers. Building the JSONObject happens before this call, outside the
        // try.
        try {
            kjscApi?.track(eventName, properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region 科技视旌 栏目页面 事件采集
    private val mColumnLifecycleCallback = ColumnLifecycleCallback()

    // endregion

    // region 科技视旌 详情页面 事件采集
    private val mPageLifecycleCallback = PageLifecycleCallback()

    // endregion

    // region 监听app前后台进行采集
    private val mTrackerStartAndStopLifecycleObserver = object : GlobalLifecycleObserver() {
        // super runs first, then the start event is reported with an immediate flush.
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            trackStart()
        }

        // Mirrors onStart: the exit event is reported after super and flushed at once.
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            trackStop()
        }
    }
    // endregion

    companion object {

        /**
         * Used to format the browsing start and end times as 14 digits from year to second, with
         * no separators.
         */
        const val TIME_PATTERN = "yyyyMMddHHmmss"

        /** 单例对象*/
        @Volatile
        private var instance: KjscStatisticsManager? = null

        /**
         * 获取单例
         *
         * @return
         */
        @JvmStatic
        fun getInstance(): KjscStatisticsManager {
            // Double-checked locking: the unsynchronized read is the fast path, and the second
            // null check inside the lock stops two threads from each creating an instance.
            // @Volatile makes the assigned instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: KjscStatisticsManager().also {
                    instance = it
                }
            }
        }
    }

    init {
        // This init block follows all property initializers, so both callback fields already exist
        // when onTrack is assigned. pageType is 2 only when the fragment's class name equals the
        // class registered for /webview/column. If that route is missing, matchRouteMap gives
        // null, the comparison is false, and pageType is 1.
        mColumnLifecycleCallback.onTrack = { fragment: Fragment, startTime: Long, endTime: Long ->
            // 栏目网页容器为 2，其余为 1
            val pageType =
                if (matchRouteMap("/webview/column")?.className == fragment.javaClass.name) {
                    2
                } else {
                    1
                }
            val columnId: String = fragment.arguments?.getString("jumpId") ?: ""
            val columnName: String = fragment.arguments?.getString("jumpTitle") ?: ""
            val trackerEnable: Boolean = fragment.arguments?.getBoolean("tracker_enable", true) ?: true
            val policyid: String = fragment.arguments?.getString("batch_code") ?: ""
            if (trackerEnable && isEnable) {
                tryCatchTrack("app_browsing",
                    jsonObjectOf(
                        "pagetype" to pageType,
                        "uid" to uid(),
                        "programid" to columnId,
                        "program_name" to columnName,
                        "page" to "",
                        "cid" to "",
                        "ctype" to "",
                        "start_time" to startTime.millis2String(TIME_PATTERN),
                        "end_time" to endTime.millis2String(TIME_PATTERN),
                        "policyid" to policyid
                    ),
                )
                // Flushes only when an event was actually tracked above.
                kjscApi?.flush() // 立即上报
            }
        }
        // pageType follows the same route comparison as the column callback, using
        // /webview/container and the activity's class name. There is no tracker_enable opt-out
        // here; only isEnable gates the report.
        mPageLifecycleCallback.onTrack = { activity: Activity, startTime: Long, endTime: Long ->
            // 网页容器为 2，其余为 1
            val pageType =
                if (matchRouteMap("/webview/container")?.className == activity.javaClass.name) {
                    2
                } else {
                    1
                }
            val cid =
                activity.intent.getStringExtra("jumpId") ?: ""
            val programid =
                activity.intent.getStringExtra("columnId") ?: ""
            val programName =
                activity.intent.getStringExtra("columnName") ?: ""
            val contentType =
                activity.intent.getIntExtra("contentType", -1)
            val policyid = activity.intent.getStringExtra("batch_code") ?: ""

            if (isEnable) {
                // cid, programid and programName default to empty strings when their extras are
                // absent, so the event is still sent with blank fields.
                tryCatchTrack("app_browsing",
                    jsonObjectOf(
                        "pagetype" to pageType,
                        "uid" to uid(),
                        "programid" to programid,
                        "program_name" to programName,
                        "page" to CPage.getPageType(contentType),
                        "cid" to cid,
                        "ctype" to CType.getContentType(contentType),
                        "start_time" to startTime.millis2String(TIME_PATTERN),
                        "end_time" to endTime.millis2String(TIME_PATTERN),
                        "policyid" to policyid
                    ),
                )
                kjscApi?.flush() // 立即上报
            }
        }
    }
}

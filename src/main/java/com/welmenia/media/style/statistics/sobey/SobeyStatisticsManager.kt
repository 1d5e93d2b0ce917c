/*
 * Turns app, activity and fragment lifecycle events and explicit user actions into reports to
 * Statistics2MainInit and AutoTracker. Every report is gated by isPrepared. init registers two
 * activity lifecycle callbacks and an app lifecycle observer, and these feed trackPage and
 * content-visit reports. mTopStackPage and the background timestamp are shared between the
 * callbacks and the observer, so that on the next onStart the background time can be reported
 * against the last page. Start and stop timing depends on registerAppStartExitLifecycle having
 * been called.
 */
package com.welmenia.media.style.statistics.sobey

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.example.sdk2.statisticssdk.Statistics2MainInit
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.getActivityTitle
import com.welmenia.media.style.statistics.getFragmentSourceId
import com.welmenia.media.style.statistics.getTrackerNetworkType
import com.welmenia.media.style.statistics.tfrm.PageActivityLifecycleCallback
import com.welmenia.media.style.statistics.tfrm.SourceActivityLifecycleCallback
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.sobey.tmkit.dev.track2.AutoTracker
import com.therouter.router.matchRouteMap

/**
 * The constructor is private, so the only instance comes from getInstance.
 */
class SobeyStatisticsManager private constructor() {

    companion object {
        @Volatile
        private var sharedInstance: SobeyStatisticsManager? = null

        @JvmStatic
        fun getInstance(): SobeyStatisticsManager {
            // Double-checked locking: the second null check inside the lock stops two racing
            // threads from each creating an instance, and @Volatile makes the assigned instance
            // visible to other threads.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: SobeyStatisticsManager().also { sharedInstance = it }
            }
        }
    }

    /**
     * Epoch seconds when the app last came to the foreground; set to 0 after each background
     * report.
     */
    private var mStartTime: Long = 0
    /**
     * Whole seconds spent in the foreground, computed in onBackground.
     */
    private var mInForegroundDuration: Long = 0
    /**
     * Millisecond timestamp of the last onStop; it is only meaningful while isPageBackground is
     * true.
     */
    private var mPageBackgroundTime: Long = 0
    private var isPageBackground = false
    /**
     * The last page noted by an activity going to background or a reported fragment visit; onStart
     * bills background time to it.
     */
    private var mTopStackPage: PageModel? = null
    /**
     * These getters read the metadata on every access, so each isPrepared call sees the current
     * values.
     */
    val appId: String get() = AppMetaDataUtils.getSobeyAppId()
    val code: String get() = AppMetaDataUtils.getSobeyCode()

    /**
     * Reports a content visit for an activity only when eventType is 1 and a jump id is present
     * after the H5 substitution below.
     */
    private val mSourceLifecycleCallback = SourceActivityLifecycleCallback().apply {
        onTrack = { eventType, activity, duration ->
            activity?.let {
                if (isPrepared()) {
                    // This is null when the route is not registered, and then the comparison never
                    // matches.
                    val activityClassName = matchRouteMap("/webview/container")?.className
                    var jumpId = activity.intent.getStringExtra("jumpId") ?: ""
                    // WebView pages without a jump id are reported as H5
                    if (activityClassName == activity.javaClass.name && jumpId.isEmpty()) {
                        jumpId = "H5"
                    }
                    val jumpTtitle = it.getActivityTitle()
                    val jumpTag = it.intent.getStringExtra("jumpTag") ?: ""
                    val columnId = it.intent.getStringExtra("columnId") ?: ""
                    // Defaults to -1 when the extra is absent; SobeyContentType.getSourceType
                    // receives that value unchanged.
                    val contentType = it.intent.getIntExtra("contentType", -1)
                    val phone = UserSaved.getPhone()
                    if (jumpId.isNotEmpty() && eventType == 1) {
                        Statistics2MainInit.newsInfoVisit(
                            phone,
                            jumpId,
                            jumpTtitle,
                            jumpTag,
                            "1",
                            columnId,
                            duration.toInt(),
                            SobeyContentType.getSourceType(contentType)
                        )
                    }
                }
            }
        }
    }

    /**
     * Activities coming to the foreground are reported as ordinary page visits but are not
     * remembered. Activities going to the background are remembered but not reported. Fragment
     * visits are both reported and remembered.
     */
    private val mPageActivityLifecycleCallback = PageActivityLifecycleCallback().apply {
        onForegroundActivity = { eventType, activity, duration ->
            val sourceId = activity.intent.getStringExtra("jumpId") ?: ""
            val sourceName = activity.getActivityTitle()
            if (eventType == 1) {
                trackPage(sourceId, sourceName, duration.toInt())
            }
        }
        // Not reported here; it is stored so that onStart can attribute the time spent in
        // background to this page, with isHome false.
        onBackgroundActivity = { activity, _ ->
            val sourceId = activity.intent.getStringExtra("jumpId") ?: ""
            val sourceName = activity.getActivityTitle()
            mTopStackPage = PageModel(sourceId, sourceName, false)
        }
        onFragmentTrack = { eventType, fragment, duration ->
            val sourceId = fragment.getFragmentSourceId()
            val sourceName = fragment.arguments?.getString("jumpTitle") ?: ""
            val isStartUp = fragment.arguments?.getBoolean("isStartUp") ?: false
            if (eventType == 1) {
                // isStartUp travels with the stored page, so a background interval after a
                // start-up fragment is also reported with isHome set.
                trackPage(sourceId, sourceName, duration.toInt(), isHome = isStartUp)
                mTopStackPage = PageModel(sourceId, sourceName, isStartUp)
            }
        }
    }

    private val mAppLifecycleObserver: GlobalLifecycleObserver = object : GlobalLifecycleObserver() {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Example: onStop at 1,000,000 ms and onStart at 1,045,500 ms give 45,500 / 1000 = 45
            // seconds by integer division, reported with type 2. If no page was stored, nothing is
            // sent.
            if (isPageBackground) {
                // report the time spent in background for the last visible page
                val deltaDuration = (System.currentTimeMillis() - mPageBackgroundTime) / 1000
                mTopStackPage?.let {
                    trackPage(it.sourceId, it.sourceName, deltaDuration.toInt(), 2, it.isHome)
                }
            }
            // The flags are cleared even when nothing was reported, so one background interval is
            // never reported twice.
            mPageBackgroundTime = 0
            isPageBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // Milliseconds here, converted to seconds in onStart.
            mPageBackgroundTime = System.currentTimeMillis()
            isPageBackground = true
        }
    }

    private fun isPrepared(): Boolean {
        // All three conditions must hold. If init runs while they do not, the callbacks and the
        // observer are never registered, although the track methods start working once the
        // conditions later hold.
        return code.isNotEmpty() && MMKVAppSettings.isAgreement && appId.isNotEmpty()
    }

    fun init(application: Application) {
        if (isPrepared()) {
            // AutoTracker is initialised and given the app id before the callbacks are registered,
            // so no tracked lifecycle event can reach it first.
            AutoTracker.init(application)
            AutoTracker.getInstance().setAppId(appId)
            AutoTracker.enableClickEvent(true)
            ActivityUtils.addActivityLifecycleCallbacks(mSourceLifecycleCallback)
            ActivityUtils.addActivityLifecycleCallbacks(mPageActivityLifecycleCallback)
            addAppLifecycleMonitor(mAppLifecycleObserver)
        }
    }

    fun trackInit(context: Context) {
        if (isPrepared()) {
            val version = AppUtils.getAppVersionName()
            val networkType = getTrackerNetworkType()
            val channelName = ChannelUtils.getChannelName()
            // The network type is set on its own and also passed to SDKInit.
            Statistics2MainInit.setNetType(networkType)
            Statistics2MainInit.SDKInit(context, code, version, networkType, channelName)
        }
    }

    fun onAppForeground() {
        // The timing is reset even when reporting is off, so a later onBackground never measures
        // from a stale start.
        mStartTime = TimeUtils.getNowMills() / 1000
        mInForegroundDuration = 0
        if (isPrepared()) {
            Statistics2MainInit.appStart(ChannelUtils.getChannelName())
        }
    }

    fun registerAppStartExitLifecycle() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                onAppForeground()
            }

            override fun onBackground(activity: Activity?) {
                // Example: start at 1,700 s and background at 1,760 s give a duration of 60,
                // reported as appStop(1700, 60). coerceAtMost keeps the reported start from
                // exceeding the current time.
                mInForegroundDuration = TimeUtils.getNowMills() / 1000 - mStartTime
                if (isPrepared()) {
                    Statistics2MainInit.appStop(
                        mStartTime.coerceAtMost(
                            TimeUtils.getNowMills() / 1000
                        ).toInt(), mInForegroundDuration.toInt()
                    )
                }
                // Cleared so that the start time is only set again by onAppForeground.
                mStartTime = 0
            }
        })

    }

    fun trackLogin() {
        if (isPrepared()) {
            // 1 marks login and 2 (in trackLogout) marks logout. Only login pushes the user
            // profile to AutoTracker.
            Statistics2MainInit.appLogin(UserSaved.getPhone(), 1)
            trackUser()
        }
    }

    fun trackLogout() {
        if (isPrepared()) {
            Statistics2MainInit.appLogin(UserSaved.getPhone(), 2)
        }
    }

    private fun trackUser() {
        if (isPrepared()) {
            // Nothing is sent when there is no saved user info.
            UserSaved.getUserInfo()?.let {
                val userInfo = com.sobey.tmkit.dev.track2.model.UserInfo().apply {
                    userCode = it.userId
                    userName = it.nickName
                    realName = it.nickName
                    mobile = it.phone
                    headPic = PathUtils.absolutePath(it.avatar)
                    origin = ""
                    // Any sexDesc other than the literal compared here, including null, maps to 2.
                    sex = if (it.sexDesc == "男") 1 else 2
                }
                AutoTracker.getInstance().setUser(userInfo)
            }
        }
    }

    fun trackCollect(sourceId: String, sourceName: String, contentType: Int, isCollect: Boolean) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            when (contentType) {
                // Content types 32, 33 and 34 are skipped in the collect, comment, share and like
                // reports.
                32, 33, 34 -> {
                    // not reported for these content types
                }
                else -> {
                    Statistics2MainInit.newsInfoCollect(
                        phone,
                        sourceId,
                        sourceName,
                        SobeyContentType.getSourceType(contentType),
                        isCollect
                    )
                }
            }
        }
    }

    fun trackComment(sourceId: String, sourceName: String, content: String, contentType: Int) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            when (contentType) {
                32, 33, 34 -> {
                    // not reported for these content types
                }
                else -> {
                    Statistics2MainInit.commentaryLog(
                        phone,
                        sourceId,
                        sourceName,
                        content,
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }
    }

    /**
     * A null contentType matches none of the skipped values, so it is reported. Null id and name
     * are sent as empty strings.
     */
    fun trackShare(sourceId: String?, sourceName: String?, platformName: String?, contentType: Int?) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            when (contentType) {
                32, 33, 34 -> {
                    // not reported for these content types
                }
                else -> {
                    Statistics2MainInit.shareLog(
                        phone,
                        sourceId?:"",
                        sourceName?:"",
                        SobeyShareType.getShareType(platformName),
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }

        }
    }

    fun trackLike(sourceId: String, sourceName: String, isLike: Boolean, contentType: Int) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // Like maps to 1 and unlike to 2.
            val useStatus = if (isLike) 1 else 2
            when (contentType) {
                32, 33, 34 -> {
                    // not reported for these content types
                }
                else -> {
                    Statistics2MainInit.thumbsUpLog(
                        phone,
                        sourceId,
                        sourceName,
                        useStatus,
                        SobeyContentType.getSourceType(contentType)
                    )
                }
            }
        }
    }

    fun trackReport(sourceId: String, sourceContent: String) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // The last argument is always sent empty.
            Statistics2MainInit.reportLog(phone, sourceId, sourceContent, "")
        }
    }

    fun trackSearch(searchKey: String?) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // The search key is passed on as given, and may be null.
            Statistics2MainInit.searchLog(phone, searchKey)
        }
    }

    fun trackVideoPlayer(sourceId: String?, sourceName: String?, duration: Int, isComplete: Boolean) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // Null id and name are sent as empty strings.
            Statistics2MainInit.newsVideoPlay(
                phone,
                sourceId?:"",
                sourceName?:"",
                duration.toInt(),
                isComplete
            )
        }
    }

    fun trackTvRadio(channelId: String, channelName: String?, contentType: Int?, hbLen: Int) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // contentType is converted to a live type by SobeyLiveType before sending. The same
            // conversion is used in trackLive.
            Statistics2MainInit.tvPlay(
                phone,
                channelId,
                channelName?:"",
                hbLen,
                SobeyLiveType.getLiveType(contentType)
            )
        }
    }

    fun trackLive(sourceId: String, sourceName: String?, contentType: Int?, hbLen: Int) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            Statistics2MainInit.livePlay(
                phone,
                sourceId,
                sourceName?:"",
                hbLen,
                SobeyLiveType.getLiveType(contentType)
            )
        }
    }

    /**
     * type defaults to 1 for an ordinary visit, and onStart passes 2 for background time. isHome
     * is sent as 1 or 0.
     */
    fun trackPage(sourceId: String, sourceName: String, timeLength: Int = 0, type: Int = 1, isHome: Boolean = false) {
        if (isPrepared()) {
            val phone = UserSaved.getPhone()
            // A page with neither an id nor a name is silently dropped.
            if (sourceId.isNotEmpty() || sourceName.isNotEmpty()) {
                Statistics2MainInit.pageInfoVisit(
                    phone,
                    sourceId,
                    sourceName,
                    timeLength,
                    type,
                    if (isHome) 1 else 0,
                    "1"
                )
            }
        }
    }

    /**
     * Clears only the background flag and timestamp, so the next onStart reports nothing. The
     * callbacks stay registered and mTopStackPage is kept.
     */
    fun release() {
        mPageBackgroundTime = 0
        isPageBackground = false
    }

}

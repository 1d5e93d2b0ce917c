/*
 * Records analytics events through the StatisticsCore SDK, but only while both the app id and the
 * access token from meta-data are non-empty. init sets up the SDK and registers activity callbacks
 * and an app lifecycle observer; these callbacks turn intent extras and fragment arguments into
 * source-visit and page-visit events. Every event first gets the user id and a non-immediate flag
 * from addCommonParams, then goes through trackEvent, which checks the enable condition again. The
 * background timestamp, the background flag and the last top page are set on stop or by the
 * callbacks, and are read on the next start to report leaving that page. Start and exit events are
 * sent only after registerAppStartExitLifecycle has been called, which init does not do.
 */
package com.welmenia.media.style.statistics.tfrm

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.global.addAppLifecycleMonitor
import com.welmenia.media.global.removeAppLifecycleMonitor
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.getActivityTitle
import com.welmenia.media.style.statistics.getFragmentSourceId
import com.welmenia.media.style.statistics.getTfrmNetworkType
import com.welmenia.media.utils.AppMetaDataUtils
import com.welmenia.media.utils.ChannelUtils
import com.welmenia.media.utils.UserSaved
import com.cynovel.statistics.StatisticsCore
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppExitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.models.STBasicParam
import com.cynovel.statistics.models.STBrokeNewsParam
import com.cynovel.statistics.models.STCollectParam
import com.cynovel.statistics.models.STCommentParam
import com.cynovel.statistics.models.STLoginParam
import com.cynovel.statistics.models.STMediaVisitParam
import com.cynovel.statistics.models.STPageVisitParam
import com.cynovel.statistics.models.STPraiseParam
import com.cynovel.statistics.models.STPushParam
import com.cynovel.statistics.models.STSearchParam
import com.cynovel.statistics.models.STShareParam
import com.cynovel.statistics.models.STSourceVisitParam
import com.cynovel.statistics.models.STVideoPlayParam
import com.therouter.router.matchRouteMap

/**
 * Singleton: the private constructor means instances only come from getInstance.
 */
class TfrmStatisticsManager private constructor() {

    companion object {

        /**
         * Volatile lets the double-checked lock in getInstance publish a fully built instance to
         * other threads.
         */
        @Volatile
        private var instance: TfrmStatisticsManager? = null

        @JvmStatic
        fun getInstance(): TfrmStatisticsManager {
            // The outer check skips locking once the instance exists; the inner check stops two
            // racing threads from each creating an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = TfrmStatisticsManager()
                    }
                }
            }
            // The instance cannot be null here, since the block above assigned it when it was
            // missing.
            return instance!!
        }
    }

    /**
     * These three fields are written by the page callbacks and by onStop, and are read by
     * mAppLifecycleObserver.onStart.
     */
    private var mPageBackgroundTime = 0L //app退到后台的时间
    private var isPageBackground = false //是否正在app后台
    private var mTopStackPage: BackgroundModel? = null //退到后台前的顶部页面信息

    /**
     * Sends an immediate start event on onStart and an immediate exit event on onStop, but only
     * once registerAppStartExitLifecycle has added it.
     */
    private val mAppStartExitLifecycleObserver = object : GlobalLifecycleObserver() {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            trackAppStart()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            trackAppExit()
        }
    }

    /**
     * onTrack gets an action, the activity and a duration; action 0 counts as entering, with zero
     * duration and an empty offtime, and any other value counts as leaving, with the duration and
     * the current time in milliseconds.
     */
    private val mSourceLifecycleCallback = SourceActivityLifecycleCallback().apply {
        onTrack = { action, activity, duration ->
            var sourceId = activity.intent.getStringExtra("jumpId")
            var isH5Page = false
            matchRouteMap("/webview/container")?.let {
                // The activity counts as an H5 page only when its class is the one registered for
                // the "/webview/container" route; if that route is not found, the flag stays
                // false.
                isH5Page = it.className == activity.javaClass.name
            }
            sourceId = if (isH5Page) {
                // For example, an H5 page with no jumpId reports "H5", while any other activity
                // with no jumpId reports an empty string.
                if (sourceId.isNullOrEmpty()) "H5" else sourceId
            } else sourceId ?: ""
            val sourceName = activity.getActivityTitle()
            val sourceTag = activity.intent.getStringExtra("jumpTag")
            val columnId = activity.intent.getStringExtra("columnId")
            val columnName = activity.intent.getStringExtra("columnName")
            val contentType = activity.intent.getIntExtra("contentType", -1)
            val channelId = if (columnId.isNullOrEmpty()) columnName ?: "" else columnId
            val actionStr = if (action == 0) "0" else "1"
            val timeLength = if (action == 0) 0L else duration
            val offTime = if (action == 0) "" else TimeUtils.getNowMills().toString()
            val param = STSourceVisitParam().apply {
                // The common fields are set first, so the fields assigned after them here are
                // never overwritten.
                addCommonParams(this)
                this.sourceId = sourceId
                this.sourceName = sourceName
                this.sourceTag = sourceTag ?: ""
                // contentType is -1 when the intent has no such extra, and TfrmContentType maps
                // that value like any other.
                this.sourceType = TfrmContentType.getSourceType(contentType)
                this.action = actionStr
                this.timeLength = timeLength
                this.channelId = channelId
                this.summary = ""
                this.offtime = offTime
                this.path = ""
            }
            trackEvent(param)
        }
    }

    /**
     * Activities coming to the foreground are reported at once, activities going to the background
     * are only remembered, and fragments are both reported and remembered.
     */
    private val mPageActivityLifecycleCallback = PageActivityLifecycleCallback().apply {
        onForegroundActivity = { action, activity, duration ->
            val sourceId = activity.intent.getStringExtra("jumpId")
            val sourceName = activity.getActivityTitle()
            val contentType = activity.intent.getIntExtra("contentType", -1)
            val programId = activity.intent.getStringExtra("columnId")
            trackPage(sourceId ?: "", sourceName, true, contentType, duration, false, programId, action)
        }
        // Records the page that will be reported as left in the background when the app starts
        // again; isHome is always false for activities.
        onBackgroundActivity = { activity, _ ->
            val sourceId = activity.intent.getStringExtra("jumpId")
            val sourceName = activity.getActivityTitle()
            val contentType = activity.intent.getIntExtra("contentType", -1)
            val programId = activity.intent.getStringExtra("columnId")
            mTopStackPage = BackgroundModel(sourceId ?: "", sourceName, contentType, false, programId)
        }
        // Fragment events overwrite mTopStackPage too, so the most recent activity-background or
        // fragment event decides which page gets the background report.
        onFragmentTrack = { action, fragment, duration ->
            val sourceId = fragment.getFragmentSourceId()
            val sourceName = fragment.arguments?.getString("jumpTitle") ?: ""
            val contentType = fragment.arguments?.getInt("contentType") ?: -1
            val isHome = fragment.arguments?.getBoolean("isStartUp") ?: false
            trackPage(sourceId, sourceName, true, contentType, duration, isHome, actionType = action)
            mTopStackPage = BackgroundModel(sourceId, sourceName, contentType, isHome, null)
        }
    }

    /**
     * Registered by init, this observer measures how long the app stayed stopped and reports it
     * against the remembered top page.
     */
    private val mAppLifecycleObserver: GlobalLifecycleObserver = object : GlobalLifecycleObserver() {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Only runs after an onStop; for example, a stop at 10 000 ms and a start at 75 500 ms
            // give 65 seconds, because integer division drops the remainder, reported as a
            // background leave (action 1).
            if (isPageBackground) {
                val durationSeconds = (System.currentTimeMillis() - mPageBackgroundTime) / 1000
                mTopStackPage?.let {
                    trackPage(it.sourceId, it.sourceName, false, it.contentType, durationSeconds, it.isHome, it.programId, 1)
                }
            }
            // The reset keeps a later onStart without a preceding onStop from reporting the same
            // page again.
            mPageBackgroundTime = 0L
            isPageBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            mPageBackgroundTime = System.currentTimeMillis()
            isPageBackground = true
        }
    }

    /**
     * This is checked both in init and on every event, so nothing is sent if either meta-data
     * value is empty.
     */
    private fun isEnable(): Boolean {
        return AppMetaDataUtils.getTfrmAppId().isNotEmpty() && AppMetaDataUtils.getTfrmAccessToken().isNotEmpty()
    }

    fun init(application: Application) {
        if (!isEnable()) {
            return
        }
        // SDK logging is on only in debug builds.
        val config = InitConfig(AppMetaDataUtils.getTfrmAppId(), AppMetaDataUtils.getTfrmAccessToken()).apply {
            logEnable = AppUtils.isAppDebug()
        }
        val versionName = AppUtils.getAppVersionName()
        val channelName = ChannelUtils.getChannelName()
        val initParam = InitParam(versionName, channelName).apply {
            netType = getTfrmNetworkType()
            // The true argument asks for an IPv4 address.
            ip = NetworkUtils.getIPAddress(true)
            // With no saved location, latitude and longitude are sent as empty strings.
            latitude = MMKVAppSettings.location?.latitude?.toString() ?: ""
            longitude = MMKVAppSettings.location?.longitude?.toString() ?: ""
        }
        // The SDK is initialised before the callbacks and observer are added, so any event they
        // send goes to an SDK that is already set up.
        StatisticsCore.SDKInit(application, config, initParam)
        ActivityUtils.addActivityLifecycleCallbacks(mSourceLifecycleCallback)
        ActivityUtils.addActivityLifecycleCallbacks(mPageActivityLifecycleCallback)
        addAppLifecycleMonitor(mAppLifecycleObserver)
    }

    /**
     * Separate from init: start and exit events are sent only after this is called.
     */
    fun registerAppStartExitLifecycle() {
        addAppLifecycleMonitor(mAppStartExitLifecycleObserver)
    }

    fun unregisterAppStartExitLifeCycle() {
        removeAppLifecycleMonitor(mAppStartExitLifecycleObserver)
    }

    private fun <T : BaseParam> trackEvent(event: T) {
        if (!isEnable()) {
            return
        }
        StatisticsCore.record(event)
    }

    /**
     * Defaults immediate to false; callers that need immediate sending must set it after this
     * call, or it will be overwritten.
     */
    private fun addCommonParams(basicParam: BaseParam) {
        basicParam.apply {
            userId = UserSaved.getUserId()
            immediate = false
        }
    }

    /**
     * 上报用户基本信息
     */
    fun trackBasic() {
        val param = STBasicParam().apply {
            addCommonParams(this)
            phoneNumber = UserSaved.getPhone()
            age = "" //年龄
            sex = TfrmGenderType.getGenderType() //性别
            imei = ""
        }
        trackEvent(param)
    }

    /**
     * APP启动
     */
    private fun trackAppStart() {
        val param = STAppStartParam().apply {
            addCommonParams(this)
            // Overrides the false set by addCommonParams, so the start event is sent at once.
            immediate = true
        }
        trackEvent(param)
    }

    /**
     * APP退出
     */
    private fun trackAppExit() {
        val param = STAppExitParam().apply {
            addCommonParams(this)
            // Like the start event, the exit event overrides the flag to send at once.
            immediate = true
        }
        trackEvent(param)
    }

    /**
     * 上报登录
     */
    fun trackLogin() {
        val param = STLoginParam().apply {
            addCommonParams(this)
            // operateType 1 marks a login; trackLogout uses the same param type with 2.
            operateType = 1
        }
        trackEvent(param)
    }

    /**
     * 上报退出登录
     */
    fun trackLogout() {
        val param = STLoginParam().apply {
            addCommonParams(this)
            operateType = 2
        }
        trackEvent(param)
    }

    /**
     * 收藏
     *
     * @param sourceId
     * @param sourceName
     * @param sourceType 稿件类型
     * @param isCollect 是否收藏
     */
    fun trackCollect(sourceId: String?, sourceName: String?, sourceType: Int?, isCollect: Boolean) {
        val param = STCollectParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId ?: ""
            this.sourceName = sourceName ?: ""
            this.sourceType = TfrmContentType.getSourceType(sourceType)
            // Here the collect state is passed as a boolean, whereas trackLike encodes its state
            // as 1 or 2.
            operationType = isCollect
        }
        trackEvent(param)
    }

    /**
     * 评论
     *
     * @param sourceId
     * @param sourceName
     * @param sourceType 稿件类型
     * @param commentDetail 评论内容
     */
    fun trackComment(sourceId: String?, sourceName: String?, sourceType: Int?, commentDetail: String?) {
        val param = STCommentParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId ?: ""
            this.sourceName = sourceName ?: ""
            this.sourceType = TfrmContentType.getSourceType(sourceType)
            this.commentDetail = commentDetail ?: ""
        }
        trackEvent(param)
    }

    /**
     * 分享
     *
     * @param sourceId
     * @param sourceName
     * @param sourceType 稿件类型
     * @param shareType 分享渠道
     */
    fun trackShare(sourceId: String?, sourceName: String?, sourceType: Int?, shareType: String?) {
        val param = STShareParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId ?: ""
            this.sourceName = sourceName ?: ""
            this.sourceType = TfrmContentType.getSourceType(sourceType)
            // The share channel string is turned into the event's channelId by TfrmShareType.
            channelId = TfrmShareType.getShareType(shareType)
        }
        trackEvent(param)
    }

    /**
     * 点赞
     *
     * @param sourceId
     * @param sourceName
     * @param sourceType 稿件类型
     * @param isLike 是否点赞
     */
    fun trackLike(sourceId: String?, sourceName: String?, sourceType: Int?, isLike: Boolean) {
        val param = STPraiseParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId ?: ""
            this.sourceName = sourceName ?: ""
            this.sourceType = TfrmContentType.getSourceType(sourceType)
            // 1 marks a like and 2 marks its removal.
            operationType = if (isLike) {
                1
            } else {
                2
            }
        }
        trackEvent(param)
    }

    /**
     * 搜索
     *
     * @param content 关键字
     */
    fun trackSearch(content: String?) {
        val param = STSearchParam().apply {
            addCommonParams(this)
            this.content = content ?: ""
        }
        trackEvent(param)
    }

    /**
     * 爆料
     *
     * @param sourceId 稿件id
     * @param content 爆料内容
     */
    fun trackReport(sourceId: String, content: String?) {
        val param = STBrokeNewsParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId
            // The report title is always sent empty; only the content carries text, with null
            // becoming an empty string.
            blTitle = ""
            sourceContent = content ?: ""
        }
        trackEvent(param)
    }

    /**
     * 推送
     *
     * @param sourceId 稿件id
     * @param title 标题
     * @param jumpType 类型
     * @param jumpContentType 类型
     * @param type 推送到达/点开
     */
    fun trackPush(sourceId: String, title: String?, jumpType: String?, jumpContentType: String?, type: Int) {
        val param = STPushParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId
            this.sourceName = title ?: ""
            // Push items take their type from the two-argument overload, using both jump fields.
            this.sourceType = TfrmContentType.getSourceType(jumpType, jumpContentType)
            // Expected to be TrackPushType.ARRIVED (1) or TrackPushType.OPENED (2).
            this.operateType = type
        }
        trackEvent(param)
    }

    /**
     * 直播量
     *
     * @param sourceId 稿件id
     * @param sourceName 稿件标题
     * @param sourceType 稿件类型
     * @param heartbeatLength 心跳时长
     */
    fun trackLive(sourceId: String, sourceName: String?, sourceType: Int?, heartbeatLength: Int, offTime: String = "") {
        val param = STMediaVisitParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId
            this.sourceName = sourceName ?: ""
            // The live type comes from TfrmLiveType, not TfrmContentType; offTime defaults to
            // empty when not given.
            liveType = TfrmLiveType.getLiveType(sourceType)
            this.heartbeatLength = heartbeatLength
            this.offtime = offTime
        }
        trackEvent(param)
    }

    /**
     * 视频
     *
     * @param sourceId 稿件id
     * @param sourceName 稿件标题
     * @param contentLength 视频总时长
     * @param isComplete 是否播放完成
     */
    fun trackVideo(sourceId: String, sourceName: String?, contentLength: Long, isComplete: Boolean) {
        val param = STVideoPlayParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId
            this.sourceName = sourceName ?: ""
            this.contentLength = contentLength
            this.isComplete = isComplete
        }
        trackEvent(param)
    }

    /**
     * 页面访问
     *
     * @param sourceId
     * @param sourceName
     * @param isForeground 是否在前台
     * @param contentType 稿件类型
     * @param duration 停留时间
     * @param actionType 0进入/1离开
     */
    fun trackPage(
        sourceId: String,
        sourceName: String,
        isForeground: Boolean = true,
        contentType: Int = -1,
        duration: Long = 0,
        isHome: Boolean = false,
        programId: String? = null,
        actionType: Int = 0,
    ) {
        // For example, actionType 0 sends "0" with a length of 0 even when a duration is passed,
        // while 1 or any other non-zero value sends "1" with the duration.
        val actionStr = if (actionType == 0) "0" else "1"
        val timeLength = if (actionType == 0) 0L else duration
        val param = STPageVisitParam().apply {
            addCommonParams(this)
            this.sourceId = sourceId
            this.sourceName = sourceName
            // 1 for visits seen in the foreground, 2 for the page reported after returning from
            // the background.
            operateType = if (isForeground) 1 else 2
            this.sourceType = TfrmContentType.getSourceType(contentType)
            this.action = actionStr
            this.timeLength = timeLength
            this.isHome = if (isHome) 1 else 0 //是否为首页 0否/1是
            // Activities pass their columnId here and fragments pass null, so fragment visits send
            // an empty sourcePage.
            this.sourcePage = programId ?: ""
            this.pChannel = ""
        }
        trackEvent(param)
    }

    /**
     * Clears only the background timestamp and flag, so the next onStart reports nothing;
     * mTopStackPage and the registered callbacks are kept.
     */
    fun release() {
        mPageBackgroundTime = 0
        isPageBackground = false
    }

}

/*
 * Counts how long a logged-in user keeps the app in the foreground and reports reward steps when
 * the stored total reaches 10, 20 and 30 minutes. Lifecycle callbacks from GlobalLifecycleObserver
 * and a login-success event each cancel any running timer job and start a new coroutine loop on a
 * background scope. On each 10-second tick the loop first drops the current user's record if it
 * was last touched before today. It then adds the interval to that user's total in MMKVTenantOwner
 * and calls integralAddListener when the total hits a threshold. The loop ends once the app leaves
 * the foreground, the user is logged out or Configuration stops allowing staying time.
 */
package com.welmenia.media.style.utils

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.model.AppForegroundTimeBean
import com.welmenia.media.model.AppForegroundUser
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit.DAYS

/**
 *    desc   : 用户app停留时长计算
 */
object StayTimeLifecycleObserver : GlobalLifecycleObserver() {

    /**
     * Receives the reward step 1, 2 or 3; while it is null, thresholds pass with no callback.
     */
    var  integralAddListener: IntegralAddListener? = null

    /**
     * Set by onStart and onStop and read by the timer loop before every tick, so going to the
     * background ends the loop after its current delay.
     */
    private var isForeground = false //标记app是否正在前台

    private val loginSucEventBus: Observable<UserInfo> by loginSucEventBus()

    //重新开始计时前会先 cancel
    private var timeJob: Job? = null //停留时间任务

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer is bound to owner's lifecycle, so a login while the app is open restarts
        // counting for the newly logged-in user.
        loginSucEventBus.observe(owner) {
            //登录成功后重新开始计时
            jobCancel()
            startPeriodicTask()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isForeground =true
        //取消之前的任务后重新开始计时
        jobCancel()
        // Cancelling first keeps a single loop adding time; two loops would each add interval on
        // every tick.
        startPeriodicTask()
        LogUtils.dTag("EGG_MAN", "进入前台")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground =false
        LogUtils.dTag("EGG_MAN", "进入后台")
    }

    /**
     * 10s 执行一次
     */
    private val timeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Calls doPreWork once up front, so stale data is cleared even when the loop condition is
     * already false and no tick runs.
     */
    private fun startPeriodicTask(interval: Int = 10) {
        doPreWork()
        timeJob = timeScope.launch {
            while (isForeground && UserSaved.isLogin() && Configuration.getInstance().isAppStaying()) {
                doPreWork()
                doWork(interval)
                delay(interval * 1000L)
            }
        }
    }

    /**
     * 这里做时间埋点 的相关计算
     */
    private fun doWork(interval: Int) {
        if (MMKVTenantOwner.appForegroundTimeBean == null) {
            MMKVTenantOwner.appForegroundTimeBean = AppForegroundTimeBean(ArrayList())
        }
        MMKVTenantOwner.appForegroundTimeBean?.let { foregroundTimeBean ->
            val foregroundUser = foregroundTimeBean.list.firstOrNull { it.userId == UserSaved.getUserId() }
            if (foregroundUser == null) {
                foregroundTimeBean.list.add(
                    AppForegroundUser(
                        lastTimeStamp = System.currentTimeMillis(),
                        userId = UserSaved.getUserId(),
                        time = interval
                    )
                )
            } else {
                foregroundUser.lastTimeStamp = System.currentTimeMillis()
                foregroundUser.time += interval
            }
            // foregroundUser is null for an entry added on this tick, so that tick checks no
            // threshold. Totals start at interval and grow by interval, so with 10 they reach 600,
            // 1200 and 1800 exactly; for example the 60th tick gives 600 and step 1. An interval
            // that does not divide these values never matches.
            when (foregroundUser?.time) {
                10 * 60 -> {
                    //发放一次积分奖励
                    integralAddListener?.onAddIntegral(1)
                }
                20 * 60 -> {
                    //发放一次积分奖励
                    integralAddListener?.onAddIntegral(2)
                }
                30 * 60 -> {
                    //发放一次积分奖励
                    integralAddListener?.onAddIntegral(3)
                }

            }
            // Writes the changed bean back through the MMKVTenantOwner property so the new total
            // is stored.
            MMKVTenantOwner.appForegroundTimeBean = foregroundTimeBean
        }

    }

    /**
     * 清除超过一天的 用户计时数据
     */
    private fun doPreWork() {
        MMKVTenantOwner.appForegroundTimeBean?.let { foregroundTimeBean ->
            foregroundTimeBean.list.firstOrNull { it.userId == UserSaved.getUserId() }?.let { foregroundUser ->
                if (todayMidnight - foregroundUser.lastTimeStamp >= DAYS.toMillis(1)) {
                    MMKVTenantOwner.updateAppForegroundUser {
                        it.list.remove(foregroundUser)
                    }
                }
            }
        }

    }

    /**
     * 获取 今天结束时刻的 时间戳（23:59:59.999）
     */
    private val todayMidnight: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

    /**
     * Clears the reference after cancelling, so a second call does nothing.
     */
    private fun jobCancel() {
        timeJob?.cancel()
        timeJob = null
    }

    interface IntegralAddListener{
        fun onAddIntegral(step:Int)
    }
}

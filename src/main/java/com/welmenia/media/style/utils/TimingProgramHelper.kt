/*
 * Schedules one exact alarm for a custom program plan and runs the caller's callback when it
 * fires. On API 24 and up it uses an AlarmManager listener; below that it uses a broadcast
 * PendingIntent. start, isRunning and cancel share the three nullable fields of this object: start
 * fills alarmManager and either the listener or the intent, and cancel clears all three. isRunning
 * checks only whether alarmManager is set.
 */
package com.welmenia.media.style.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils

/**
 * @desc:
 * 自定义节目计划定时器
 */
object TimingProgramHelper {

    private var alarmManager: AlarmManager? = null
    private var listener: AlarmManager.OnAlarmListener? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * 开启定时器
     */
    fun start(context: Context, time: Long?, onAlarm: () -> Unit) {
        time ?: return
        if (Build.VERSION.SDK_INT >= 24) {
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A zero or negative time schedules nothing and leaves any earlier alarm in place.
            if (time > 0) {
                listener?.let {
                    alarmManager!!.cancel(it)
                }
                // The new listener captures onAlarm; any earlier listener has just been cancelled,
                // so only the latest callback can fire.
                listener = AlarmManager.OnAlarmListener {
                    onAlarm()
                }
                // time is in milliseconds, and 3000 ms are added, so a time of 60,000 fires about
                // 63 seconds from now.
                alarmManager!!.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + time + 3000,
                    "timer", listener, null
                )
            }
        } else {
            alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (time > 0) {
                pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent("PROGRAM_TIMER"),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                alarmManager!!.cancel(pendingIntent)
                alarmManager!!.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + time + 3000, pendingIntent
                )
            }
        }
    }

    /**
     * 判断定时器是否开启
     */
    fun isRunning(): Boolean {
        return alarmManager != null
    }

    /**
     * 取消闹钟定时器
     */
    fun cancel() {
        LogUtils.dTag("EGG_MAN", "cancel")
        if (Build.VERSION.SDK_INT >= 24) {
            if (listener != null && alarmManager != null) {
                alarmManager!!.cancel(listener!!)
            }
        } else {
            if (pendingIntent != null && alarmManager != null) {
                alarmManager!!.cancel(pendingIntent!!)
            }
        }
        alarmManager = null
        pendingIntent = null
        listener = null
    }

}

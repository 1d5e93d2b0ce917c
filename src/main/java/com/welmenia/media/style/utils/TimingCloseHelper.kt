/*
 * Holds the app-wide sleep-timer state: a fixed list of minute options, each with a selected flag,
 * and the alarm most recently scheduled by setTimer. showDialog opens TimingCloseDialog over this
 * instance, and the dialog's item click calls setSelectedPosition and then setTimer. When the
 * alarm fires on API 24 and up, it pauses music if it is playing and resets the selection to the
 * first, zero-minute option, so the next dialog shows the timer as off.
 */
package com.welmenia.media.style.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.music.MusicPlayerManager

/**
 * @desc: 定时关闭帮助类
 */
class TimingCloseHelper private constructor() {

    /**
     * Each entry holds minutes, a label and a selected flag; index 0 has 0 minutes, means off, and
     * starts selected.
     */
    internal val timeList = arrayListOf(
        TimeBean(0, toText(R.string.str_timer_close), true),
        TimeBean(10, toText(R.string.str_timer_10_mins), false),
        TimeBean(20, toText(R.string.str_timer_20_mins), false),
        TimeBean(30, toText(R.string.str_timer_30_mins), false),
        TimeBean(60, toText(R.string.str_timer_60_mins), false),
        TimeBean(90, toText(R.string.str_timer_90_mins), false)
    )

    /**
     * Kept so that the next setTimer call can cancel the previous alarm on API 24 and up.
     */
    private var listener: AlarmManager.OnAlarmListener? = null

    fun showDialog(activity: FragmentActivity) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(TimingCloseDialog(activity, this)).show()
    }

    internal fun setTimer(context: Context, time: Int?) {
        // A null time, as from an out-of-range dialog position, leaves every alarm unchanged.
        time ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= 24) {
            listener?.let {
                alarmManager.cancel(it)
            }
            listener = AlarmManager.OnAlarmListener {
                if (MusicPlayerManager.isPlaying()) {
                    MusicPlayerManager.pauseMusic()
                }
                setSelectedPosition(0)
            }
            if (time != 0) {
                // Example: 30 minutes gives elapsedRealtime() + 30 * 60 * 1000, which is 1,800,000
                // ms ahead; ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and
                // wakes the device.
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + time * 60 * 1000,
                    "timer", listener, null
                )
            }
        } else {
            // The request code, action and flags are the same on every call, so the cancel below
            // matches a broadcast that this branch set earlier.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent("TIMER"),
                    PendingIntent.FLAG_IMMUTABLE
                )
            alarmManager.cancel(pendingIntent)
            if (time != 0) {
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + time * 60 * 1000, pendingIntent
                )
            }
        }
    }

    /**
     * Clears every other flag, so a position inside the list leaves exactly one option selected
     * and a position outside it leaves none selected.
     */
    fun setSelectedPosition(position: Int) {
        timeList.forEachIndexed { index, timeBean ->
            timeBean.isSelected = index == position
        }
    }

    companion object {
        @Volatile
        private var instance: TimingCloseHelper? = null

        /**
         * Double-checked locking on the volatile field makes sure only one instance is created,
         * even when several threads call this at once.
         */
        @JvmStatic
        fun getInstance(): TimingCloseHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = TimingCloseHelper()
                    }
                }
            }
            return instance!!
        }
    }
}

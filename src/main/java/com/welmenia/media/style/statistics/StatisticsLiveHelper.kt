/*
 * Reports live and TV/radio watch time to the Sobey and Tfrm statistics managers. The helper must
 * be added as a lifecycle observer so that onCreate stores the owner before start reads the
 * lateinit field. start replaces any running timer with one that reports every 60 seconds, and
 * stop cancels it and sends one closing report.
 */
package com.welmenia.media.style.statistics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.time.Interval
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import java.util.concurrent.TimeUnit

class StatisticsLiveHelper : DefaultLifecycleObserver {

    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Holds the running timer, or null when none runs, so cancel can be called any number of
     * times.
     */
    private var mInterval: Interval? = null
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
    }

    fun cancel(){
        mInterval?.cancel()
        mInterval = null
    }

    fun start(
        sourceId: String,
        sourceName: String?,
        sourceType: Int?,
    ) {
        // Cancelling first stops two timers from reporting the same source when start is called
        // twice.
        cancel()
        // The timer ends with the owner and ticks only while the owner is resumed.
        mInterval = Interval(-1L, 60, TimeUnit.SECONDS)
            .life(lifecycleOwner)
            .onlyResumed(lifecycleOwner)
            .subscribe { count ->
                // the first tick reports 0 seconds, every later tick a full minute
                var time = if (count == 0L) 0 else 60
                // Sobey gets reports only for source types 28, 29 and 3, and types 28 and 29 take
                // the same TV/radio call.
                if (sourceType == 28) {
                    SobeyStatisticsManager.getInstance()
                        .trackTvRadio(sourceId, sourceName, sourceType, time)
                } else if (sourceType == 29) {
                    SobeyStatisticsManager.getInstance()
                        .trackTvRadio(sourceId, sourceName, sourceType, time)
                } else if (sourceType == 3) {
                    SobeyStatisticsManager.getInstance()
                        .trackLive(sourceId, sourceName, sourceType, time)
                }
                // Tfrm gets every tick, whatever the source type, including null.
                TfrmStatisticsManager.getInstance()
                    .trackLive(sourceId, sourceName, sourceType, time)
            }
            .start()
    }

    fun stop(
        sourceId: String,
        sourceName: String?,
        sourceType: Int?,
    ) {
        cancel()
        // The closing report always sends 60 seconds, with the same Sobey type filter as the
        // ticks.
        if (sourceType == 28) {
            SobeyStatisticsManager.getInstance()
                .trackTvRadio(sourceId, sourceName, sourceType, 60)
        } else if (sourceType == 29) {
            SobeyStatisticsManager.getInstance()
                .trackTvRadio(sourceId, sourceName, sourceType, 60)
        } else if (sourceType == 3) {
            SobeyStatisticsManager.getInstance()
                .trackLive(sourceId, sourceName, sourceType, 60)
        }
        // Unlike the tick reports, this one also carries the current time in milliseconds as a
        // string.
        TfrmStatisticsManager.getInstance()
            .trackLive(sourceId, sourceName, sourceType, 60, TimeUtils.getNowMills().toString())
    }

}

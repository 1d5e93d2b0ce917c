// Stand-in for Net (drake): ticker counting from start towards end (end -1 never ends) every period.
package com.drake.net.time

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Closeable
import java.util.concurrent.TimeUnit

open class Interval @JvmOverloads constructor(
    @Volatile var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) : Closeable {
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private var scope: CoroutineScope? = null
    private var running = false
    private var paused = false
    private var count = start
    private var nextTick = 0L
    private var remaining = 0L

    /** 每次计时回调, 参数为当前计数 */
    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribeList.add(block) }

    /** 计数到达 end 时回调 */
    fun finish(block: Interval.(Long) -> Unit) = apply { finishList.add(block) }

    fun start() = apply {
        if (running) return this
        running = true
        paused = false
        count = start
        launch(unit.toMillis(initialDelay))
    }

    /** 取消, 不回调 finish */
    fun cancel() {
        running = false
        paused = false
        scope?.cancel()
        scope = null
    }

    fun pause() {
        if (!running || paused) return
        paused = true
        remaining = (nextTick - SystemClock.elapsedRealtime()).coerceAtLeast(0)
        scope?.cancel()
        scope = null
    }

    fun resume() {
        if (!running || !paused) return
        paused = false
        launch(remaining)
    }

    /** 生命周期到达 lifeEvent 时取消 */
    fun life(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel() })
    }

    /** 仅在 onResume 与 onPause 之间计时 */
    fun onlyResumed(lifecycleOwner: LifecycleOwner) = apply {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                else -> {}
            }
        })
    }

    override fun close() = cancel()

    private fun launch(firstDelay: Long) {
        val tickerScope = CoroutineScope(Dispatchers.Main)
        scope = tickerScope
        tickerScope.launch {
            var wait = firstDelay
            while (isActive) {
                nextTick = SystemClock.elapsedRealtime() + wait
                delay(wait)
                subscribeList.forEach { it(this@Interval, count) }
                if (end != -1L && count == end) {
                    this@Interval.cancel()
                    finishList.forEach { it(this@Interval, count) }
                    break
                }
                if (end != -1L && start > end) count-- else count++
                wait = unit.toMillis(period)
            }
        }
    }
}

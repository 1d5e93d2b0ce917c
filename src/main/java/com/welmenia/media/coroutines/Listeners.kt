/*
 * Adapts common View listeners so each event runs a suspend handler in a new coroutine. Every
 * wrapper installs the platform listener and, on each callback, launches the handler through
 * launchHandler in GlobalScope on the given context, by default Dispatchers.Main.immediate.
 * Wrappers whose listener must return a Boolean return the fixed returnValue at once. The
 * handler's outcome therefore never decides whether the event is consumed.
 */
package com.welmenia.media.coroutines

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 以协程处理 View 事件，默认在主线程立即执行
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
private fun launchHandler(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    // GlobalScope ties the coroutine to no view or lifecycle, so a suspended handler keeps running
    // after its view is gone.
    GlobalScope.launch(context, block = block)
}

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main.immediate,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    // With Main.immediate, the handler runs synchronously inside the click callback up to its
    // first suspension point, because the callback is already on the main thread.
    setOnClickListener { v -> launchHandler(context) { handler(v) } }
}

/**
 * vibrate 为 true 时长按给出触感反馈
 */
fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main.immediate,
    returnValue: Boolean = false,
    vibrate: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        if (vibrate) v.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
        launchHandler(context) { handler(v) }
        // Consumption is fixed when the listener is set up. With the default false, the view still
        // performs a click on release after the long press.
        returnValue
    }
}

fun View.onTouch(
    context: CoroutineContext = Dispatchers.Main.immediate,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View, event: MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        launchHandler(context) { handler(v, event) }
        // With the default false, the view's own touch handling still runs after the handler is
        // launched.
        returnValue
    }
}

fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main.immediate,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked -> launchHandler(context) { handler(buttonView, isChecked) } }
}

fun RadioGroup.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main.immediate,
    handler: suspend CoroutineScope.(group: RadioGroup?, checkedId: Int) -> Unit
) {
    setOnCheckedChangeListener { group, checkedId -> launchHandler(context) { handler(group, checkedId) } }
}

fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main.immediate,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        launchHandler(context) { handler(v, actionId, event) }
        returnValue
    }
}

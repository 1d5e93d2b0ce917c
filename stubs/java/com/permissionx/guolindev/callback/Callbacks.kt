// Stand-in for PermissionX: request callbacks.
package com.permissionx.guolindev.callback

import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/** 系统权限弹窗显示前后的回调 */
interface ProgressListener {
    fun onRequestStart()
    fun onRequestEnd()
}

fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}

fun interface ExplainReasonCallbackWithBeforeParam {
    fun onExplainReason(scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean)
}

fun interface ForwardToSettingsCallback {
    fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>)
}

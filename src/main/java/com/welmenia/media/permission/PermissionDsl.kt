/*
 * Holds the granted and denied callbacks. Calling a setter again replaces the earlier block, and a
 * callback that is never set stays null.
 */
package com.welmenia.media.permission

/**
 * 权限请求结果回调
 */
class PermissionDsl {
    internal var onGranted: (() -> Unit)? = null
    internal var onDenied: (() -> Unit)? = null

    fun onGranted(block: () -> Unit) {
        onGranted = block
    }

    fun onDenied(block: () -> Unit) {
        onDenied = block
    }
}

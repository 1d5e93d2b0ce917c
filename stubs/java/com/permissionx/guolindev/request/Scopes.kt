// Stand-in for PermissionX: what the explain and forward-to-settings callbacks may do.
package com.permissionx.guolindev.request

import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * Only the dialog overload exists here; PermissionX also takes the permissions and message texts
 * directly.
 */
class ExplainScope internal constructor(private val builder: PermissionBuilder) {
    /** 确认后再次申请对话框给出的权限 */
    fun showRequestReasonDialog(dialog: RationaleDialog) =
        builder.showDialog(dialog) { builder.requestNow(dialog.getPermissionsToRequest()) }
}

class ForwardScope internal constructor(private val builder: PermissionBuilder) {
    /** 确认后打开应用设置页, 返回时重新检查 */
    fun showForwardToSettingsDialog(dialog: RationaleDialog) =
        builder.showDialog(dialog) { builder.forwardToSettings() }
}

// Stand-in for PermissionX: dialog that explains a request; its positive button goes on, the negative one gives up.
package com.permissionx.guolindev.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

abstract class RationaleDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    abstract fun getPositiveButton(): View

    abstract fun getNegativeButton(): View?

    abstract fun getPermissionsToRequest(): List<String>
}

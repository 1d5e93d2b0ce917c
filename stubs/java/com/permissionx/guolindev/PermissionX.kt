// Stand-in for PermissionX (the served AAR lacks the progress listener): entry point of a permission request.
package com.permissionx.guolindev

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder

object PermissionX {
    @JvmStatic
    fun init(activity: FragmentActivity) = PermissionMediator(activity)

    @JvmStatic
    fun init(fragment: Fragment) = PermissionMediator(fragment.requireActivity())
}

class PermissionMediator internal constructor(private val activity: FragmentActivity) {
    fun permissions(permissions: List<String>) = PermissionBuilder(activity, permissions)
}

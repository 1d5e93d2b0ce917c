// Stand-in for JCore: there is no push connection to wake here.
package cn.jiguang.api

import android.content.Context

object JCoreInterface {
    /**
     * Ignores the setting, unlike JCore, which applies it.
     */
    @JvmStatic
    fun setWakeEnable(context: Context, enable: Boolean) {}
}

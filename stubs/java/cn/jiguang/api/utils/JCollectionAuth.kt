// Stand-in for JCore: the push SDK collects nothing here, so the user's consent changes nothing.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    /**
     * Ignores the consent, unlike JCore, which applies it.
     */
    @JvmStatic
    fun setAuth(context: Context, auth: Boolean) {}
}

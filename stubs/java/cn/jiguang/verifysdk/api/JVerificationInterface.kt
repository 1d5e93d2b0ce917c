// Stand-in for JVerification: one-key login is not available here, every call reports failure.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Unlike JVerification, nothing is performed here: init, preLogin, getToken and loginAuth post a
 * failure to the main looper, and both checks always return false.
 */
object JVerificationInterface {
    private const val INIT_FAILED = 8004
    private const val PRE_LOGIN_FAILED = 7001
    private const val TOKEN_FAILED = 2016
    private const val LOGIN_FAILED = 6001
    private const val UNAVAILABLE = "一键登录不可用"
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setDebugMode(debug: Boolean) {}

    @JvmStatic
    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) {
        handler.post { callback.onResult(INIT_FAILED, UNAVAILABLE) }
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = false

    @JvmStatic
    fun checkVerifyEnable(context: Context): Boolean = false

    @JvmStatic
    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) {
        handler.post { listener.onResult(PRE_LOGIN_FAILED, UNAVAILABLE, null) }
    }

    @JvmStatic
    fun getToken(context: Context, timeout: Int, listener: VerifyListener) {
        handler.post { listener.onResult(TOKEN_FAILED, UNAVAILABLE, null, null) }
    }

    @JvmStatic
    fun clearPreLoginCache() {}

    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig) {}

    @JvmStatic
    fun loginAuth(context: Context, settings: LoginSettings, listener: VerifyListener) {
        handler.post { listener.onResult(LOGIN_FAILED, UNAVAILABLE, null, null) }
    }

    /** 没有打开的授权页, 直接回调关闭完成 */
    @JvmStatic
    fun dismissLoginAuthActivity(needCloseAnim: Boolean = true, callback: RequestCallback<String>? = null) {
        callback?.let { handler.post { it.onResult(0, "") } }
    }
}

/*
 * Runs JVerification one-key login setup when GlobalConfig enables it. After the init callback, a
 * logged-out user gets a pre-login followed by a token fetch, while a logged-in user has the
 * pre-login cache cleared. A token result of 2000 sets isJGTokenInit on Configuration. The
 * MainScope is shared across calls, and destroy cancels it.
 */
package com.welmenia.media.style.initialize

import android.content.Context

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object VerificationSDK {

    private const val TAG = "VerificationSDK"

    private val scope = MainScope()


    /**
     * 极光认证SDK
     */
    fun init(context: Context) {
        // With one-key login off, no JVerification call is made at all, not even setDebugMode.
        if (!GlobalConfig.useOneKeyLogin) {
            return
        }
        JVerificationInterface.setDebugMode(AppUtils.isAppDebug())
        JVerificationInterface.init(context.applicationContext, 5000) { code, message ->
            LogUtils.eTag(TAG, "一键登录初始化code = $code msg = $message")
            if (!UserSaved.isLogin()) {
                // getToken is requested only inside the preLogin callback, so it always follows a
                // pre-login attempt, whatever that attempt's code.
                scope.launch {
                    JVerificationInterface.preLogin(context.applicationContext, 5000) { code, message, content ->
                        LogUtils.eTag(TAG, "一键登录预取号code = $code msg = $message")
                        JVerificationInterface.getToken(applicationContext(), 5000) { code, content, opr, operator ->
                            if (code == 2000) {
                                // 获取token成功
                                Configuration.getInstance().isJGTokenInit = true
                            }
                            LogUtils.eTag(TAG, "getToken code = $code msg = $content")
                        }
                    }
                }
            } else {
                JVerificationInterface.clearPreLoginCache()
            }
        }
    }

    fun destroy() {
        scope.cancel()
    }

}

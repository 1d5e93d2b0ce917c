/*
 * Runs an action for a user who is already logged in, and otherwise sends them to a login flow.
 * The extension form only passes its receiver on to the top-level function. If the saved user is
 * logged in, onSuccess runs at once and no login UI appears. The one-key login popup is tried only
 * when the global flag is on, the SDK reports that verification is enabled and init succeeded, and
 * the token-init flag is set. Every other case falls back to startLogin. onSuccess is invoked only
 * on the already-logged-in branch.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved

/**
 * Both functions compile to static methods taking a Context and a function, so the extension needs
 * its own JVM name to avoid a signature clash.
 */
@JvmName("withLoginOn")
fun Context?.withLogin(onSuccess: () -> Unit = {}) = withLogin(this, onSuccess)

fun withLogin(context: Context?, onSuccess: () -> Unit = {}) {
    if (UserSaved.isLogin()) {
        onSuccess()
        return
    }
    if (GlobalConfig.useOneKeyLogin) {
        JVerificationInterface.clearPreLoginCache()
        // A null context falls back to the application context, so the SDK check never receives
        // null.
        val checkVerify = JVerificationInterface.checkVerifyEnable(context ?: applicationContext())
        val isInitSuccess = JVerificationInterface.isInitSuccess()
        if (checkVerify && isInitSuccess) {
            if (Configuration.getInstance().isJGTokenInit) {
                // Only the last callback does any work: it closes the waiting dialog and falls
                // back to the regular login. The other three callbacks are empty.
                FastLoginProvider(context, {}, {}, {}, {
                    DialogManager.waitDismiss()
                    startLogin()
                })
                    .createCustomView()
                    .withProtocol()
            } else {
                startLogin()
            }
        } else {
            startLogin()
        }
    } else {
        startLogin()
    }
}

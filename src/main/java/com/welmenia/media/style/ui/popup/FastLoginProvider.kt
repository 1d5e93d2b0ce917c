/*
 * Drives a one-key login through the JVerification SDK, with custom top and bottom views laid over
 * its authorization page. Callers chain createCustomView() and then withProtocol(): the first
 * shows a wait dialog and wires the custom views' clicks; the second fetches the user and privacy
 * agreement URLs and only then builds the page config and starts loginAuth. The token from a
 * successful auth is sent through DefaultApi on a coroutine, and each outcome goes to LoginHelper
 * and to one of the four constructor callbacks.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding
import com.welmenia.media.style.databinding.LoginOneKeyTopLayoutBinding
import com.welmenia.media.style.share.thirdLoginWithFast
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.PathUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Each callback defaults to a no-op; context is used only to show the wait dialog, so a null
 * context skips the dialog.
 */
class FastLoginProvider(
    val context: Context?,
    private val onSuccess: () -> Unit = {},
    private val onFailure: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val onError: () -> Unit = {},
) {

    // Passed to setPrivacyTopOffsetY as the vertical offset of the agreement block.
    private val privacyTopDP = 320

    // Inflated once per instance; these same view objects are handed to addCustomView whenever
    // oneKeyLogin builds a config.
    private val topView = layoutInflater(R.layout.login_one_key_top_layout)
    private val bottomView = layoutInflater(R.layout.login_one_key_bottom_layout)
    private val bindingTop = LoginOneKeyTopLayoutBinding.bind(topView)
    private val bindingBottom = LoginOneKeyBottomLayoutBinding.bind(bottomView)

    // RelativeLayout params are set here because the posted block below casts to them.
    init {
        topView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        bottomView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Once measured, place the bottom view 60dp above the bottom of the screen
        bottomView.post {
            val layoutParams = bottomView.layoutParams as RelativeLayout.LayoutParams
            val height = bottomView.height
            // The post runs after layout, so height is measured; e.g. screen 2000px, view 300px
            // and dp2px(60f) = 180 at density 3 give topMargin 1520.
            layoutParams.topMargin = ScreenUtils.getScreenHeight() - height - dp2px(60f).toInt()
            bottomView.layoutParams = layoutParams
        }
    }

    // Returns this so withProtocol() can be chained on the result.
    fun createCustomView(): FastLoginProvider {
        // The wait dialog is dismissed only when the auth page reports event 2 in oneKeyLogin.
        context?.apply { DialogManager.wait(this) }

        bindingTop.apply {
            SkinTheme.loadLoginLogo(appIconView)
            ivBack.onClick {
                // LoginHelper and the caller are told of the cancel only in the SDK's dismissal
                // callback.
                JVerificationInterface.dismissLoginAuthActivity(true) { _, _ ->
                    LoginHelper.onCancel()
                    onCancel.invoke()
                }
            }

            // These do-nothing handlers consume taps on these views.
            root.onClick { }
            rlImg.onClick { }
        }

        bindingBottom.apply {
            thirdLogin.thirdLoginWithFast {
                // Only the "Account" entry is handled; any other type does nothing here.
                if (it.type == "Account") {
                    startLogin()
                }
            }
        }

        return this
    }

    fun withProtocol() {
        // The privacy request starts only inside the user callback; if either result is null,
        // onError runs and the auth page is never opened.
        Protocol.getProtocolUser { user ->
            Protocol.getProtocolPrivacy { privacy ->
                if (user != null && privacy != null) {
                    // The SDK config and loginAuth are invoked on the UI thread.
                    runOnUIThread {
                        oneKeyLogin(
                            privacyUrl = PathUtils.absolutePath(privacy.url),
                            userUrl = PathUtils.absolutePath(user.url)
                        )
                    }
                } else {
                    onError.invoke()
                }
            }
        }
    }

    private fun oneKeyLogin(privacyUrl: String, userUrl: String) {
        // The checkbox starts unchecked, and pressing login before checking it shows the hint
        // toast; the two agreement links are joined by the separators given in each PrivacyBean.
        val loginConfig = JVerifyUIConfig.Builder()
            .setNumberSize(30)
            .setPrivacyState(false)
            .setNavHidden(true)
            .setPrivacyTextSize(14)
            .setPrivacyCheckboxInCenter(false)
            .setStatusBarTransparent(true)
            .setLogBtnHeight(44)
            .setLogBtnWidth(320)
            .setAppPrivacyColor(R.color.app_main_text_color_40.toColorInt(), SkinTheme.colorPrimary())
            .setPrivacyNameAndUrlBeanList(
                mutableListOf(
                    PrivacyBean(R.string.txt_private.toText(), privacyUrl, ","),
                    PrivacyBean(R.string.txt_user.toText(), userUrl, "和")
                )
            )
            .setUncheckedImgPath("icon_login_unsel_16")
            .setCheckedImgPath("icon_login_sel_16")
            .setPrivacyText("登录即代表您已同意", "")
            .setPrivacyOffsetX(28)
            .setPrivacyTopOffsetY(privacyTopDP)
            .setPrivacyCheckboxHidden(false)
            .setPrivacyState(false)
            .setPrivacyCheckboxSize(14)
            .enableHintToast(true, Toast.makeText(applicationContext(), "您要先同意才能继续使用快捷登录", Toast.LENGTH_SHORT))
            .addCustomView(topView, false) { _, _ -> }
            .addCustomView(bottomView, false) { _, _ -> }
            .build()

        // The config must be set before loginAuth, which shows the page built from it.
        JVerificationInterface.setCustomUIWithConfig(loginConfig)
        val settings = LoginSettings()
        settings.isAutoFinish = true//设置登录完成后是否自动关闭授权页
        settings.timeout = 15 * 1000//设置sdk拉起授权页超时时间
        settings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                // Only event 2 is acted on, closing the wait dialog opened in createCustomView;
                // every other event is ignored.
                if (cmd == 2) {
                    DialogManager.waitDismiss()
                }
            }
        }

        // The result code picks one of three paths: token exchange, failure or error.
        JVerificationInterface.loginAuth(applicationContext(), settings) { code, token, operator, jsonObject ->
            when(code) {
                6000 -> {
                    // The token is exchanged with the server; a thrown error toasts its message
                    // and calls onFailure instead of onSuccess.
                    GlobalScope.launch {
                        DefaultApi.oneKeyLogin(token)
                            .generateDataFlow()
                            .catch {
                                toast(it.message)
                                onFailure.invoke()
                            }
                            .collect {
                                // The caller's onSuccess runs only from LoginHelper's callback,
                                // after it has handled the response.
                                LoginHelper.onSuccess(it) {
                                    onSuccess.invoke()
                                }
                            }
                    }
                }
                // These two codes share one path: LoginHelper.onFailure() and then the caller's
                // onFailure.
                6001, 6002 -> {
                    LoginHelper.onFailure()
                    onFailure.invoke()
                }
                else -> {
                    // Any other code shows the generic failure string and calls onError.
                    R.string.str_login_falied.toast()
                    onError.invoke()
                }
            }
        }
    }
}

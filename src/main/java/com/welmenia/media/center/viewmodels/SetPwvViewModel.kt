/*
 * Holds the phone, code and password fields of the set-password screen and turns them into one
 * submit flow whose request depends on grantType from the saved state. For register, the flow
 * checks the password and emits its string result. For any other grantType, it calls dealAccount
 * with a signature built from the same params and hands the returned user to
 * LoginHelper.onSuccess. Callers fill the fields first and then collect the returned flow.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * 设置密码：注册时校验密码后进入完善资料；忘记密码（grantType 为 forgetPwd）时直接重置并登录
 */
class SetPwvViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    var phone = ""
    var code = ""
    var password = ""
    var rePassword = ""

    /**
     * A missing saved-state value is treated as register.
     */
    private val grantType: String = savedStateHandle["grantType"] ?: "register"

    /**
     * This is a cold flow that reads the fields when collected, so it must be collected again
     * after each edit. rePassword only affects this check and is never sent.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow {
        emit(password.isNotEmpty() && rePassword.isNotEmpty())
    }

    fun submitPasswordInfo(): Flow<String> {
        val params = mapOf(
            "phone" to phone,
            "authCode" to code,
            "password" to password,
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "grantType" to grantType,
            "tenant" to GlobalConfig.curTenant
        )
        // Only the exact value "register" takes the check-password path. Every other value goes
        // the dealAccount way, not just forgetPwd.
        val flow: Flow<String> = if (grantType == "register") {
            ApiLogin.checkPassword(params).generateDataFlow()
        } else {
            // 重置成功即登录，登录页随登录事件关闭，不再进入完善资料
            ApiLogin.dealAccount(params, SignHelper.handleParamToSign(params)).generateDataFlow()
                .transform<UserInfo, String> { LoginHelper.onSuccess(it) }
        }
        // Loading shows when collection starts and hides on completion, including failure. An
        // error becomes a toast and ends the flow without emitting.
        return flow.onStart { showLoading(true) }
            .onCompletion { showLoading(false) }
            .catch { toast(it.message) }
    }
}

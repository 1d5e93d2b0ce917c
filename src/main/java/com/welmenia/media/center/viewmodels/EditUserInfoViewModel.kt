/*
 * Holds registration fields filled in over several steps and submits them in one register request.
 * login builds the parameter map, signs it with SignHelper, and returns a flow that shows loading
 * while it runs. Errors are toasted rather than rethrown.
 */
package com.welmenia.media.center.viewmodels

import android.graphics.Bitmap
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 注册最后一步：填写昵称、性别、头像后完成注册并登录
 */
class EditUserInfoViewModel : BaseViewModel() {
    var phone = ""
    var code = ""
    var password = ""
    var nickName = ""
    var avatar = ""
    var sex = ""

    /**
     * 当前性别对应的默认头像
     */
    lateinit var bitmap: Bitmap

    /**
     * Each collection emits once, using nickName as it is at that moment, so a caller must collect
     * again after an edit.
     */
    fun nexBtnStatus(): Flow<Boolean> = flow {
        emit(nickName.isNotEmpty())
    }

    fun login(): Flow<UserInfo> {
        val params = mapOf(
            "phone" to phone,
            "authCode" to code,
            "password" to password,
            "nickName" to nickName,
            "avatar" to avatar,
            "sex" to sex,
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "grantType" to "register",
            "tenant" to GlobalConfig.curTenant
        )
        // The signature is computed over the same map that is sent. Because catch comes after
        // onCompletion, an error first hides the loading and then is toasted, and the flow ends
        // without a value.
        return ApiLogin.dealAccount(params, SignHelper.handleParamToSign(params)).generateDataFlow()
            .onStart { showLoading(true) }
            .onCompletion { showLoading(false) }
            .catch { toast(it.message) }
    }
}

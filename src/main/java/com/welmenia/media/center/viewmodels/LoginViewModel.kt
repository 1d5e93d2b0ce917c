/*
 * Wraps the protocol and login requests as flows, and a caller must collect one before anything is
 * sent. Protocol fetch and password login show a loading state while they run and toast any error.
 * Third-party login leaves both loading and errors to the caller.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LoginViewModel : BaseViewModel() {

    /**
     * 获取协议
     */
    fun getProtocol(type: Int): Flow<BaseModel<ProtocolModel>> = mapOf("type" to type.toString())
        .let {
            ApiLogin.getProtocol(it).generateBaseDataFlow()
        }.onStart {
            // catch comes after onCompletion, so the loading state is hidden on failure too,
            // before the error is toasted.
            showLoading(true)
        }.onCompletion {
            showLoading(false)
        }.catch {
            toast(it.message)
        }

    /**
     * 第三方登录
     */
    fun thirdPartyLogin(
        openId: String,
        openType: String,
        nickname: String,
        userIcon: String,
        unionId: String
    ): Flow<BaseModel<UserInfo>> =
        hashMapOf<String, String>().apply {
            this["openId"] = openId
            this["openType"] = openType
            this["isOpenLogin"] = "1"
            this["guid"] = DeviceUtils.getUniqueDeviceId()
            this["deviceId"] = DeviceUtils.getUniqueDeviceId()
            this["unionId"] = unionId
            // Nickname and avatar are sent only for weixin. For any other openType the map holds
            // just the ids and flags, with guid and deviceId set to the same device id.
            if (openType == "weixin") {
                this["openUserNickName"] = nickname
                this["openUserAvatar"] = userIcon
            }
        }.let {
            ApiLogin.thirdPartyLogin(it).generateBaseDataFlow()
        }

    /**
     * 账号密码登录
     */
    fun accountLogin(account: String, password: String): Flow<BaseModel<UserInfo>> = flow {
        // The request runs inside flow, so the device id and current tenant are read each time the
        // flow is collected. A failure reaches catch and is toasted.
        emit(
            ApiLogin.accountLogin(
                mapOf(
                    "account" to account,
                    "password" to password,
                    "guid" to DeviceUtils.getUniqueDeviceId(),
                    "deviceId" to DeviceUtils.getUniqueDeviceId(),
                    "grantType" to "password",
                    "tenant" to GlobalConfig.curTenant
                )
            )
        )
    }.generateBaseDataFlow()
        .onStart { showLoading(true) }
        .onCompletion { showLoading(false) }
        .catch { toast(it.message) }
}

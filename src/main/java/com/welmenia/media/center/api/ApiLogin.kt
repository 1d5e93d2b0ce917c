/*
 * Wraps the LoginService endpoints for protocol text, login, account and password checks, account
 * handling and user tags. Each wrapper fetches its service through service(), built with Spider on
 * GlobalConfig.baseUrl. The params reach the server in one of three ways. getProtocol sends them
 * as query parameters. accountLogin, checkPassword and dealAccount send the raw map with a sign
 * header and SignHelper.signUniqueId as systemCode. The rest turn the map into a request body with
 * toJsonBody. accountLogin is the only suspend call and returns the model directly; the others
 * return Flows.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.model.ProtocolModel
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Header

object ApiLogin {

    /**
     * 获取 用户协议 | 隐私协议
     *
     */
    fun getProtocol(params: Map<String, String>): Flow<BaseModel<ProtocolModel>> {
        return service().getProtocol(params)
    }

    /**
     * 第三方登陆
     *
     */
    fun thirdPartyLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        return service().thirdPartyLogin(params.toJsonBody())
    }

    /**
     * 账号密码 登录
     *
     */
    suspend fun accountLogin(params: Map<String, String>): BaseModel<UserInfo> {
        // The sign is computed by SignHelper from the same map that goes out as the body.
        return service().accountLogin(params, SignHelper.handleParamToSign(params), SignHelper.signUniqueId)
    }

    /**
     * 手机号 登录
     *
     */
    fun phoneLogin(params: Map<String, String>): Flow<BaseModel<UserInfo>> {
        return service().phoneLogin(params.toJsonBody())
    }

    /**
     * 检查 账号是否存在
     *
     */
    fun checkAccount(params: Map<String, String>): Flow<BaseModel<String>> {
        return service().checkAccount(params.toJsonBody())
    }

    /**
     * 检查 密码
     *
     */
    fun checkPassword(params: Map<String, String>): Flow<BaseModel<String>> {
        // This is signed like accountLogin, but the result comes back as a Flow.
        return service().checkPassword(params, SignHelper.handleParamToSign(params), SignHelper.signUniqueId)
    }

    /**
     * 账号处理
     *
     */
    fun dealAccount(@Body map: Map<String, String>, @Header("sign") sign: String): Flow<BaseModel<UserInfo>> {
        // The caller supplies the sign here rather than having it computed from the map.
        return service().dealAccount(map, sign, SignHelper.signUniqueId)
    }

    /**
     * 获取 备选标签
     *
     */
    fun getUserTagList(params: Map<String, String>): Flow<BaseModel<ArrayList<TopicContent>>> {
        return service().getUserTagList(params.toJsonBody())
    }

    /**
     * 设置 标签
     *
     */
    fun updateUserTag(params: Map<String, Any>): Flow<BaseModel<String>> {
        // Values are Any rather than String before toJsonBody converts them.
        return service().updateUserTag(params.toJsonBody())
    }

    /**
     * Every wrapper calls this, so each request reads GlobalConfig.baseUrl at call time.
     */
    private fun service(): LoginService {
        return Spider.create(GlobalConfig.baseUrl, LoginService::class.java)
    }
}

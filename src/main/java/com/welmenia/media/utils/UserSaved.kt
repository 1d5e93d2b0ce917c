/*
 * Keeps the signed-in user's UserInfo in MMKVTenantOwner.user_info and reads single fields from
 * it. Every getter goes through getUserInfo, which turns the avatar into an absolute path. Most
 * getters return an empty string when no user is stored, and a stored record is what counts as
 * logged in.
 */
package com.welmenia.media.utils

import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.persistence.MMKVTenantOwner

object UserSaved {

    fun saveUserInfo(userInfo: UserInfo): Boolean {
        MMKVTenantOwner.user_info = userInfo
        return true
    }

    /**
     * Runs block on the stored object and writes it back; when no user is stored it returns false
     * without running block.
     */
    fun updateUserInfo(block: (UserInfo) -> Unit): Boolean {
        MMKVTenantOwner.user_info?.let {
            block.invoke(it)
            return saveUserInfo(it)
        }
        return false
    }

    /**
     * 用户信息
     */
    fun getUserInfo(): UserInfo? {
        return MMKVTenantOwner.user_info?.apply {
            avatar = PathUtils.absolutePath(avatar)
        }
    }

    /**
     * 是否登录
     */
    fun isLogin(): Boolean {
        return getUserInfo() != null
    }


    /**
     * Bearer Token 头
     */
    fun getBearerToken(): String {
        // Empty for no user or an empty token; token abc gives Bearer abc.
        return if (getUserInfo()?.token.isNullOrEmpty()) ""
        else "Bearer ${getUserInfo()?.token}"
    }

    /**
     * 基础 Token
     */
    fun getBaseToken(): String = getUserInfo()?.token ?: ""

    /**
     * Refresh Token
     */
    fun getRefreshToken(): String? = getUserInfo()?.refreshToken

    /**
     * 获取用户ID
     */
    fun getUserId(): String = getUserInfo()?.userId ?: ""

    /**
     * 头像
     */
    fun getAvatar(): String? {
        // The avatar from getUserInfo is already absolute and goes through absolutePath a second
        // time.
        return if (getUserInfo()?.avatar == null) null
        else PathUtils.absolutePath(getUserInfo()?.avatar)
    }

    /**
     * 手机号码
     */
    fun getPhone(): String = getUserInfo()?.phone ?: ""


    /**
     * 性别
     */
    fun getGender(): String = getUserInfo()?.sexDesc ?: ""

    /**
     * 昵称
     */
    fun getNickName(): String = getUserInfo()?.nickName ?: ""


    /**
     * 归属地
     */
    fun getAttribution(): String = getUserInfo()?.attribution
        ?: toText(R.string.str_unknown_text)

    /**
     * 更新用户信息
     */
    fun updateUserStatusInfo(model: UserStatusInfo): Boolean {
        // Null account, nickName and mobile become empty strings, while avatar, sexDesc and
        // attribution are copied even when null.
        return updateUserInfo {
            it.account = model.account ?: ""
            it.avatar = model.avatar
            it.nickName = model.nickName ?: ""
            it.phone = model.mobile ?: ""
            it.sexDesc = model.sexDesc
            it.attribution = model.attribution
        }
    }
}

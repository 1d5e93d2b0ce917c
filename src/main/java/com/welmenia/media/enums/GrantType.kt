package com.welmenia.media.enums

/**
 * Description:登录类型【grant_type】
 */
object GrantType {

    /**
     * 注册
     */
    const val REGISTER = "register"
    /**
     * 修改密码
     */
    const val UPDATE_PWD = "updatePwd"
    /**
     * 忘记密码
     */
    const val FORGET_PWD = "forgetPwd"
    /**
     * 旧手机校验
     */
    const val CHECK_OLD_PHONE = "checkOldPhone"
    /**
     * 新手机校验
     */
    const val CHECK_NEW_PHONE = "checkNewPhone"
    /**
     * 刷新Token
     */
    const val REFRESH_TOKEN = "refresh_token"
}

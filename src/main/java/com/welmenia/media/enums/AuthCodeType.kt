package com.welmenia.media.enums

/**
 * Description:验证码类型
 */
object AuthCodeType {

    /**
     * 登录
     */
    const val LOGIN = "login"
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
     * 注销账号
     */
    const val CANCEL_ACCOUNT = "cancelAccount"
}

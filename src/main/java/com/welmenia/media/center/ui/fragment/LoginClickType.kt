/*
 * Names the clicks that login sub-pages pass up to LoginFragment for handling.
 */
package com.welmenia.media.center.ui.fragment

/**
 * 登录页各子页面交给 LoginFragment 处理的点击
 */
enum class LoginClickType {
    USER_AGREEMENT,
    PRIVACY,
    NEW_USER,
    UNABLE_GET_CODE,
    FORGET_PASSWORD
}

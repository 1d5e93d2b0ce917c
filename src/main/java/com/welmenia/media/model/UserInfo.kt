/*
 * Parcelable logged-in user record with tokens and profile fields. Nation wraps its text in a data
 * field.
 */
package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 登录用户信息
 */
@Parcelize
data class UserInfo(
    var userId: String? = null,
    var token: String? = null,
    var refreshToken: String? = null,
    var account: String? = null,
    var avatar: String? = null,
    var nickName: String? = null,
    var phone: String? = null,
    var sexDesc: String? = null,
    var attribution: String? = null,
    // 资料修改的审核提示，data 为提示文字
    var nation: Nation? = null,
) : Parcelable {
    /**
     * Nested Parcelable that holds only the text in data.
     */
    @Parcelize
    data class Nation(val data: String? = null) : Parcelable
}

/*
 * Looks up a third-party account's binding state in a list of statuses.
 */
package com.welmenia.media.style.common

import com.welmenia.media.model.ThirdBindStatus

/**
 * 第三方账号绑定状态
 */
object ThirdBind {

    /**
     * Uses the first entry whose openType matches; either no match or a false isBindStatus gives
     * false.
     */
    fun isBindByType(list: List<ThirdBindStatus>, type: String): Boolean {
        return list.find {
            it.openType == type
        }?.isBindStatus == true
    }
}

/*
 * Fills a TheRouter Navigator with the container page's arguments: a fixed fragment type of 2 and
 * a bundle holding the account id and open type.
 */
package com.welmenia.media.center.ui.activity

import androidx.core.os.bundleOf
import com.therouter.router.Navigator

/** 容器页面参数：fragment 类型与第三方账号信息 */
class BindThirdAccountRoute(
    private val userId: String,
    private val openType: String,
) : (Navigator) -> Unit {
    override fun invoke(p1: Navigator) {
        p1.withInt("fragment_type", 2)
        // The userId is stored under the key openId.
        p1.withBundle("fragment_data", bundleOf("openId" to userId, "openType" to openType))
    }
}

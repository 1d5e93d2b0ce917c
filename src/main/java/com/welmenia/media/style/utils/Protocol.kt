/*
 * Fetches agreement documents by numeric type from DefaultRepository and builds static page URLs
 * for them. The typed getters all go through getProtocol, which drops null results, so callbacks
 * only ever see a loaded model. getUrlByType makes no request and only assembles an address from
 * GlobalConfig.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.ProtocolModel

object Protocol {

    //用户协议
    const val USER_AGREEMENT = 1

    //申请报道协议
    const val APPLY_REPORT_AGREEMENT = 2

    //隐私协议
    const val PRIVACY = 3

    //安装协议
    const val AGREEMENT_INSTALL = 4

    //更新协议
    const val AGREEMENT_UPDATE = 5

    /**
     * The action runs only for a non-null result; on null it is never called, so callers get no
     * failure signal.
     */
    private fun getProtocol(type: Int, action: (ProtocolModel) -> Unit) {
        DefaultRepository.getProtocol(type) { it?.let(action) }
    }

    /**
     * 获取用户协议
     */
    fun getProtocolUser(action: (ProtocolModel) -> Unit) {
        getProtocol(USER_AGREEMENT, action)
    }

    /**
     * 获取报道协议
     */
    fun getProtocolApplyReport(action: (ProtocolModel) -> Unit) {
        getProtocol(APPLY_REPORT_AGREEMENT, action)
    }

    /**
     * 获取隐私协议
     */
    fun getProtocolPrivacy(action: (ProtocolModel) -> Unit) {
        getProtocol(PRIVACY, action)
    }

    /**
     * @param type 1 用户协议 2 报道协议 3. 隐私协议
     */
    fun getUrlByType(type: Int): String {
        // For type 3 this yields baseResourceUrl + "file/" + tenantDecode + "/3.html"; no
        // separator is inserted after baseResourceUrl.
        return "${GlobalConfig.baseResourceUrl}file/${GlobalConfig.tenantDecode}/${type}.html"
    }

}

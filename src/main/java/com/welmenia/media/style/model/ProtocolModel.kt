package com.welmenia.media.style.model

import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * 协议：名称、地址与版本
 */
data class ProtocolModel(val name: String?, val url: String?, val version: String?) {

    /**
     * 协议版本与本地已同意的版本不同时需要重新同意
     */
    val isNeedUpgrade get() = !version.isNullOrEmpty() && version != MMKVTenantOwner.agreementVersion
}

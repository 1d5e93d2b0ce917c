package com.welmenia.media.style.model

/**
 * 按区域编码查到的租户
 */
data class TenantModel(val code: String?, val tenantName: String?, val areaCode: String?, val logo: String?)

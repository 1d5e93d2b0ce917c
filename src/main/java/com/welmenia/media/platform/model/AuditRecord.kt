package com.welmenia.media.platform.model

/**
 * 申请的处理进度，每条为一步
 */
data class AuditRecord(val createTime: String, val event: String)

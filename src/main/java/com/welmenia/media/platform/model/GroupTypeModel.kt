package com.welmenia.media.platform.model

/**
 * 申请对象分类（部门类型）
 */
data class GroupTypeModel(val id: String, val name: String)

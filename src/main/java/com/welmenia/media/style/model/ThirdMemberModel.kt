package com.welmenia.media.style.model

/**
 * 第三方会员信息：会员等级与权益
 */
data class ThirdMemberModel(val memberLevel: String?, val benefits: List<String>?)

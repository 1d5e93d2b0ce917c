package com.welmenia.media.news.model

/**
 * 诉求办理状态
 */
enum class ApplyType {
    /** 已办结 */
    TypeComplete,

    /** 审核中 */
    TypeChecking,

    /** 办理中 */
    TypeWaiting,

    /** 已驳回 */
    TypeReject
}

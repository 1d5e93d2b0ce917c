package com.welmenia.media.news.model

/**
 * 专题分页请求参数
 */
data class SubjectIdModel(val subjectId: String)

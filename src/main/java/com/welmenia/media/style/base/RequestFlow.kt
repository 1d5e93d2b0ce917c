/*
 * Plain-function forms of the Flow<BaseModel<T>> extensions generateDataFlow,
 * generateDataOrNullFlow and generateBaseDataFlow; each passes its flow and retryLogin, which
 * defaults to true, through unchanged.
 */
package com.welmenia.media.style.base

import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow

/**
 * 以参数形式调用的 generate*Flow，行为同 Request.kt 中的扩展函数
 */
fun <T> generateDataFlow(originFlow: Flow<BaseModel<T>>, retryLogin: Boolean = true) =
    originFlow.generateDataFlow(retryLogin)

fun <T> generateDataOrNullFlow(originFlow: Flow<BaseModel<T>>, retryLogin: Boolean = true) =
    originFlow.generateDataOrNullFlow(retryLogin)

fun <T> generateBaseDataFlow(originFlow: Flow<BaseModel<T>>, retryLogin: Boolean = true) =
    originFlow.generateBaseDataFlow(retryLogin)

/*
 * Wraps network calls that return BaseModel responses. generateBaseDataFlow runs the upstream on
 * the IO dispatcher, wraps I/O failures in NetworkException and saves any tenant domain the server
 * sends. On a session-timeout code, it clears the tenant store and starts login once.
 * generateDataFlow and generateDataOrNullFlow build on it to unwrap data, throwing ApiException
 * with the server message when isSuccess is false. generateBaseData only saves the domain for
 * RxJava Observables.
 */
package com.welmenia.media.style.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.exception.ApiException
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.model.BaseModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.login.startLogin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

// Counts forced re-logins after a session timeout; only the first one is triggered
var times: Int = 0

const val ERROR_SESSION_TIME_OUT = 40001
const val ERROR_SESSION_LOST_TOKEN = 40003
const val ERROR_SESSION_TOKEN_ERROR = 40005
const val ERROR_SESSION_BLACKLIST = 40007

fun <T> Flow<BaseModel<T>>.generateDataFlow(retryLogin: Boolean = true) =
    generateBaseDataFlow(retryLogin).transform { baseModel ->
        if (baseModel.isSuccess) {
            // A successful response with null data is treated as an error, so collectors here only
            // receive non-null values.
            emit(baseModel.data ?: throw ApiException("内容为空"))
        } else {
            throw ApiException(baseModel.msg)
        }
    }

fun <T> Flow<BaseModel<T>>.generateDataOrNullFlow(retryLogin: Boolean = true) =
    generateBaseDataFlow(retryLogin).transform { baseModel ->
        if (baseModel.isSuccess) {
            emit(baseModel.data)
        } else {
            throw ApiException(baseModel.msg)
        }
    }

fun <T> Flow<BaseModel<T>>.generateBaseDataFlow(retryLogin: Boolean = true) =
    flowOn(Dispatchers.IO).catch {
        when (it) {
            is IOException, is UnknownHostException -> {
                // I/O failures, including an unresolvable host, become NetworkException; any other
                // error is rethrown unchanged.
                throw  NetworkException(it)
            }
            else -> throw it
        }
    }.map {
        val tenantDomainName = it.tenantDomainName

        if (!tenantDomainName.isNullOrEmpty()) {
            MMKVTenantOwner.domain = tenantDomainName
        }

        if (retryLogin) {
            // Only the first timeout triggers login: with times at 0 it becomes 1 and login
            // starts, while a later 40001 response with times at 1 skips this block. The response
            // is emitted either way.
            if (it.code == ERROR_SESSION_TIME_OUT && times < 1) {
                times++
                withContext(Dispatchers.Main.immediate) {
                    MMKVTenantOwner.clear()
                    LiveEventBus.get<String>("event_key_logout")
                        .postDelay("", 50)

                    startLogin()
                }
            }
        }

        it
    }

fun <T> Observable<BaseModel<T>>.generateBaseData() =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap {
        val tenantDomainName = it.tenantDomainName
        if (!tenantDomainName.isNullOrEmpty()) {
            MMKVTenantOwner.domain = tenantDomainName
        }
        Observable.just(it)
    }.observeOn(AndroidSchedulers.mainThread())

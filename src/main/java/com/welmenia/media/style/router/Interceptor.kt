/*
 * Installs a global router interceptor that holds navigation on some paths until async work ends,
 * forwarding the route in finally so it continues after success or failure.
 */
package com.welmenia.media.style.router

import com.drake.net.utils.scopeNet
import com.welmenia.media.extensions.logE
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.music.MusicPlayerManager
import com.therouter.router.setRouterInterceptor
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.timeout

fun setAllRouterInterceptor() {
    setRouterInterceptor { item, call ->
        when (item.path) {
            "/music/play/main" -> {
                // Set before the scope launches, so it is already in place when the player starts.
                MMKVTenantOwner.playType = 1
                scopeNet {
                    MusicPlayerManager.startupMusicPlayer()
                }.catch {
                    // A throwable with no message is not logged.
                    logE(it.message ?: return@catch)
                }.finally {
                    call.invoke(item)
                }
            }

            // Mall pages load the user's points (bounded by a timeout) before navigating on
            "/mall/goodsDetail", "/mall/pay", "/mall/signIn", "/mall/main" -> {
                scopeNet {
                    // The empty collector only drives the flow; if nothing arrives within 1000 ms
                    // it throws, the catch logs it, and navigation goes on.
                    DefaultApi.getMyIntegral()
                        .timeout(1_000.milliseconds)
                        .collectLatest { }
                }.catch {
                    logE(it.message ?: return@catch)
                }.finally {
                    call.invoke(item)
                }
            }

            else -> {
                call.invoke(item)
            }
        }
    }
}

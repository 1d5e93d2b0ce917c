/*
 * Decides once, when the object is built, whether the stored login token should be refreshed, and
 * refreshToken then acts on that decision. The constructor decodes the middle segment of the base
 * token and of the refresh token, parses it into TokenInfo and compares its exp value, in seconds,
 * with the clock. A stale base token sets needRefresh. An expired or undecodable refresh token
 * clears stored tenant data and drops the flag. refreshToken only reads the flag and never
 * recomputes it.
 */
package com.welmenia.media.main.ui.launcher

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Token任务管理
 */
class TokenTask {

    /**
     * Token状态
     */
    private var needRefresh = false

    /**
     * Steps run in order: the base token check first, then the refresh token check, which can undo
     * what the first one set.
     */
    init {
        val baseToken = UserSaved.getBaseToken()
        if (baseToken.isNotEmpty()) {
            // Only tokens with at least three dot-separated parts are read, and only the second
            // part, the payload, is decoded.
            val split = baseToken.split(".")
            if (split.isNotEmpty() && split.size > 2) {
                try {
                    // Base64.decode throws IllegalArgumentException on bad input, which is handled
                    // by the outer catch; URL_SAFE expects the '-' and '_' alphabet.
                    val decodeToString = android.util.Base64.decode(split[1], android.util.Base64.URL_SAFE).toString(Charsets.UTF_8)
                    val builder = GsonBuilder()
                        .serializeNulls()
                        .create()
                    // Malformed JSON yields a null TokenInfo, so the exp check is skipped and
                    // needRefresh keeps its value.
                    val tokenInfo = try {
                        builder.fromJson(decodeToString, TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    tokenInfo?.run {
                        // The clock is turned into whole seconds. With exp 1700 and a time of
                        // 1700000 ms, 1699.2 < 1700 holds, so a refresh is due.
                        if (exp != null && (exp!!.minus(0.8)) < System.currentTimeMillis() / 1000) {
                            needRefresh = true
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // A base token that cannot be decoded leaves no refresh pending and wipes
                    // stored tenant data.
                    needRefresh = false
                    MMKVTenantOwner.clear()
                }
            }
        }
        // This runs after the base token check, so an expired refresh token resets needRefresh to
        // false even if the base token set it.
        UserSaved.getRefreshToken()?.let { refreshToken ->
            val split = refreshToken.split(".")
            if (split.isNotEmpty() && split.size > 2) {
                try {
                    val decodeToString = android.util.Base64.decode(split[1], android.util.Base64.URL_SAFE).toString(Charsets.UTF_8)
                    val builder = GsonBuilder()
                        .serializeNulls()
                        .create()
                    val tokenInfo = try {
                        builder.fromJson(decodeToString, TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    tokenInfo?.run {
                        if (exp != null && exp!! < System.currentTimeMillis() / 1000) {
                            needRefresh = false
                            MMKVTenantOwner.clear()
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    needRefresh = false
                    MMKVTenantOwner.clear()
                }
            }
        }
    }

    /**
     * 刷新Token的Task
     *
     * @param coroutineScope 协程CoroutineScope
     * @param action token任务刷新完成的回调
     */
    fun refreshToken(coroutineScope: CoroutineScope, action: () -> Unit) {
        // action runs on every path: right away when no refresh is due or there is no network, and
        // otherwise on a refresh error or on each emitted value, once the new token is stored.
        coroutineScope.launch {
            if (needRefresh && NetworkTools.isConnected()) {
                // The refresh token is read again from UserSaved rather than kept from init;
                // collectLatest cancels handling of an older value when a newer one arrives.
                DefaultApi.refreshToken(UserSaved.getRefreshToken())
                    .catch { action() }
                    .collectLatest { info ->
                        info?.let { UserSaved.updateUserInfo { user -> user.token = it.token; user.refreshToken = it.refreshToken } }
                        action()
                    }
            } else {
                action()
            }
        }
    }
}

/*
 * Switches the app to another tenant, either when a new location suggests one or when called
 * directly. locationChange looks up the tenant for the device's area code and, if it differs from
 * the current one, asks the user before calling changeTenant. changeTenant stores the new tenant,
 * re-registering silently first when a user is logged in, and then doNext resets font and music
 * state. doNext reloads configuration without cache and finally hands a locale from applyLanguage
 * to LazyInitializer.relaunch.
 */
package com.welmenia.media.main

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.model.Tenant
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.router.youzanService
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

object SwitchTenantHelper {

    fun locationChange(context: Context, lifecycleOwner: LifecycleOwner, location: AMapLocation) {
        // Runs only for a non-empty area code that differs from the stored one, so the lookup and
        // prompt happen once per new area.
        if (location.adCode.isNotEmpty() && MMKVAppSettings.adCode != location.adCode) {
            lifecycleOwner.lifecycleScope.launch {
                DefaultApi.getTenantByAreaCode(location.adCode).collectLatest { model ->
                    if (GlobalConfig.curTenant == model?.code.base64Encode()) {
                        MMKVAppSettings.adCode = location.adCode
                    } else {
                        DialogManager.showMessageDialog(
                            context,
                            "${context.getString(R.string.news_where_in)}${location.city}-${location.district},${
                                context.getString(
                                    R.string.news_change_to_app
                                )
                            }",
                            positiveAction = {
                                val nt = GlobalConfig.getNewTenant(model?.code.base64Encode())
                                changeTenant(context, lifecycleOwner, nt, location.adCode)
                            }
                        )
                    }
                }
            }
        }
    }

    fun changeTenant(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        newTenant: Tenant,
        adCode: String = "-1"
    ) {
        // The default "-1" is stored when the switch does not come from a location.
        MMKVAppSettings.adCode = adCode
        // When logged in, the tenant is saved only once silentRegister succeeds; otherwise it is
        // saved at once and the per-tenant store is cleared.
        if (UserSaved.isLogin()) {
            lifecycleOwner.lifecycleScope.launch {
                DefaultApi.silentRegister(newTenant.tenant, onStart = {
                    DialogManager.wait(context)
                }, onSuccess = {
                    MMKVAppSettings.tenant = newTenant.tenant
                    DialogManager.waitDismiss()
                    it?.let { info ->
                        UserSaved.saveUserInfo(info)
                    }
                    youzanService?.userLogout()
                    doNext(context, lifecycleOwner, newTenant)
                })
            }
        } else {
            MMKVAppSettings.tenant = newTenant.tenant
            MMKVTenantOwner.clear()
            doNext(context, lifecycleOwner, newTenant)
        }
    }

    private fun doNext(context: Context, lifecycleOwner: LifecycleOwner, newTenant: Tenant) {
        MMKVAppSettings.isUserSetFont = false
        MMKVTenantOwner.playingAtMusicId = null
        MMKVTenantOwner.clearReplayInfo()
        MMKVTenantOwner.clearReplayId()
        MMKVTenantOwner.playType = 0
        // The playlist database is cleared in a coroutine, so the player is stopped below without
        // waiting for it.
        lifecycleOwner.lifecycleScope.launch {
            MusicPlayerManager.clearDatabasePlaylist()
        }
        MusicPlayerManager.closeNotification()
        MusicPlayerManager.stopMusic()
        DialogManager.wait(context)
        // On error the wait dialog is closed after a toast, with the new tenant already stored; on
        // success the language is applied after a 500 ms delay.
        ConfigPreload.loadNotUseCache(onError = {
            toast(it.message)
            DialogManager.waitDismiss()
        }) {
            // 稍微延迟一下再切换语言
            runOnUIThread(500L) {
                MMKVAppSettings.isSwitchTenant = true
                applyLanguage(newTenant)
                DialogManager.waitDismiss()
            }
        }
    }

    private fun applyLanguage(newTenant: Tenant) {
        // Maps tenant language 1, 2 and 3 to Simplified Chinese, Tibetan (bo, China) and English;
        // any other value falls back to Simplified Chinese.
        val locale = when (newTenant.language) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale("bo", "CN")
            3 -> Locale.ENGLISH
            else -> Locale.SIMPLIFIED_CHINESE
        }
        LazyInitializer.relaunch(locale)
    }
}

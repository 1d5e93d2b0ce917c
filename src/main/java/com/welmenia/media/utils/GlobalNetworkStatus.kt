/*
 * Registers, on Android versions above M, a callback on the system's default network that shows a
 * toast when that network is lost, but only while the app is in the foreground and running in its
 * main process.
 */
package com.welmenia.media.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast

/**
 * 全局网络状态监听器
 */
object GlobalNetworkStatus {

    fun initNetwork(context: Context) {
        // On older versions the callback is null and nothing is registered.
        val networkCallback = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    if (AppUtils.isAppForeground() && ProcessUtils.isMainProcess()) {
                        toast(toText(R.string.empty_network_message_1))
                    }
                }
            }
        } else {
            null
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            networkCallback?.also { connectivityManager.registerDefaultNetworkCallback(it) }
        }

    }

}

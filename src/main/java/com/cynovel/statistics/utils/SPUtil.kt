/*
 * Keeps the device id in a private shared-preferences file; DeviceUtil reads it first and saves a
 * new one only when the read returns empty.
 */
package com.cynovel.statistics.utils

import android.content.Context

object SPUtil {
    private const val SP_NAME = "sp_uuid2"
    private const val SP_DEVICE_KEY = "device2_uuid"

    fun savePrefDeviceId(context: Context, value: String) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(SP_DEVICE_KEY, value)
        // apply saves to disk in the background, while the in-memory value is visible to reads at
        // once.
        editor.apply()
    }

    fun getPrefDeviceId(context: Context, defaultValue: String = ""): String {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getString(SP_DEVICE_KEY, defaultValue) ?: defaultValue
    }
}

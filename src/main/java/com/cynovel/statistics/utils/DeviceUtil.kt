/*
 * Builds a device id from build properties, the build fingerprint and the Android id, hashes it
 * into a name-based UUID, and saves it through SPUtil. Later calls return the saved value instead
 * of recomputing it.
 */
package com.cynovel.statistics.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.UUID

object DeviceUtil {

    /**
     * Synchronized so that two threads that both find no stored id do not each compute and save a
     * different one.
     */
    @Synchronized
    fun generateDeviceId(context: Context): String {
        var deviceID = SPUtil.getPrefDeviceId(context)
        if (deviceID.isEmpty()) {
            var deviceId = ""
            var fingerPrint = ""
            var androidId = ""
            try {
                deviceId = "cover" +
                        Build.BOARD +
                        Build.DISPLAY +
                        Build.HOST +
                        Build.MANUFACTURER +
                        Build.MODEL +
                        Build.PRODUCT +
                        Build.USER
                fingerPrint = Build.FINGERPRINT
                androidId = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Fall back to a random id when the android id is missing or unusable
                val largeAndroidId = androidId.lowercase(Locale.getDefault())
                if (androidId.isEmpty() || largeAndroidId == "unknown" || largeAndroidId == "null") {
                    androidId = UUID.randomUUID().toString()
                }
            }
            deviceId += fingerPrint + androidId
            // nameUUIDFromBytes gives the same UUID for the same input, so only the random
            // fallback makes the id vary; uppercasing and removing the dashes leaves 32 hex
            // characters.
            deviceID = UUID.nameUUIDFromBytes(deviceId.toByteArray(Charsets.UTF_8)).toString().uppercase(Locale.getDefault())
            deviceID = deviceID.replace("-", "")
            SPUtil.savePrefDeviceId(context, deviceID)
        }
        return deviceID
    }
}

/*
 * Maps each of five string keys to the Android permissions it stands for, so callers can check or
 * request permissions by key instead of listing them.
 */
package com.welmenia.media.permission

import android.Manifest
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf

object PermissionCompat {
    // 位置权限
    internal val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).toTypedArray()

    // 相机权限
    internal val CAMERA = listOf(Manifest.permission.CAMERA).toTypedArray()

    // 存储权限
    internal val STORAGE = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).toTypedArray()

    // 录音
    internal val AUDIO = listOf(Manifest.permission.RECORD_AUDIO).toTypedArray()

    // 摄像
    internal val VIDEO = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).toTypedArray()

    // key
    const val KEY_STORAGE = "storage"
    const val KEY_CAMERA = "camera"
    const val KEY_LOCATION = "location"
    const val KEY_AUDIO = "audio"
    const val KEY_VIDEO = "video"

    // 权限集合
    private val map: ArrayMap<String, Array<String>> by lazy {
        // Built lazily on the first lookup. The video key maps to both camera and record-audio, so
        // one request asks for both.
        arrayMapOf(
            KEY_STORAGE to STORAGE,
            KEY_CAMERA to CAMERA,
            KEY_LOCATION to LOCATION,
            KEY_AUDIO to AUDIO,
            KEY_VIDEO to VIDEO
        )
    }

    /**
     * 根据key获取权限数组
     */
    fun getPermissionByKey(key: String): Array<String>? {
        // Returns null for any key other than the five constants above. getPermissions turns that
        // null into an empty array.
        return map[key]
    }
}

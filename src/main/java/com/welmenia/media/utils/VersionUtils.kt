/*
 * Decides whether newVersion is higher than oldVersion by comparing dot-separated numbers.
 */
package com.welmenia.media.utils

import kotlin.ranges.coerceAtMost
import kotlin.text.Regex

/**
 * 版本检测
 */
object VersionUtils {
    /**
     * 检查版本是否需要升级
     * @param oldVersion 旧版本号
     * @param newVersion 新版本号
     * @return 是否需要升级 true-需要升级 false-不需要升级
     */
    fun checkNeedUpgrade(oldVersion: String?, newVersion: String?): Boolean {
        // Null or empty input never asks for an upgrade.
        if (oldVersion.isNullOrEmpty()) return false
        if (newVersion.isNullOrEmpty()) return false
        var st1 = oldVersion.split(Regex("\\.")).toTypedArray()
        var st2 = newVersion.split(Regex("\\.")).toTypedArray()
        // Only the shared segments are compared as numbers, so old 1.9 and new 1.10 compare 10
        // with 9 and return true.
        val cp = st1.count().coerceAtMost(st2.size)
        for (i in 0 until cp) {
            // Empty segments, as in 1..2, are skipped.
            if (st1[i].isNotEmpty() && st2[i].isNotEmpty()) {
                var a = -1
                var b = -1
                try {
                    a = st1[i].toInt()
                    b = st2[i].toInt()
                } catch (e: Exception) {
                    a = -1
                }
                if (b > a) return true
                if (b < a) return false
            }
        }
        // When all shared segments are equal, the result is true only if newVersion has more
        // segments, as in 1.2 to 1.2.1.
        return if (st2.count() > cp) true else false
    }
}

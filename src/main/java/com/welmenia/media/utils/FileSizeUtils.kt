package com.welmenia.media.utils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

/**
 * 文件大小统计
 */
object FileSizeUtils {

    /**
     * 多个目录的总大小，格式化为如 "1.25MB"，不存在的目录计 0
     */
    fun getMultipleDirSize(vararg dirPaths: String): String =
        ConvertUtils.byte2FitMemorySize(dirPaths.sumOf { FileUtils.getLength(it).coerceAtLeast(0L) }, 2)
}

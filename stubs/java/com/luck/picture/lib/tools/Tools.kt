// Stand-in for PictureSelector: small helpers.
package com.luck.picture.lib.tools

import android.content.Context
import java.io.File

object DoubleUtils {
    private var lastClickTime = 0L

    /** 800ms 内的第二次点击 */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 800) return true
        lastClickTime = now
        return false
    }
}

object MediaUtils {
    /** 高度超过宽度 3 倍 */
    @JvmStatic
    fun isLongImg(width: Int, height: Int) = width > 0 && height > 0 && height > width * 3
}

object PictureFileUtils {
    /** 选择结果复制到的目录 */
    internal fun cacheDir(context: Context) = File(context.cacheDir, "picture_selector")

    @JvmStatic
    fun deleteAllCacheDirFile(context: Context) {
        cacheDir(context).deleteRecursively()
    }
}

/*
 * Provides a delete wrapper and a Bitmap extension that saves a timestamp-named JPEG into a
 * directory and reports success through a callback.
 */
package com.welmenia.media.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * 删除文件
 */
fun deleteFile(path: String?): Boolean = FileUtils.delete(path)

/**
 * 以 JPEG 保存到 dir（默认应用私有缓存目录），文件名为 prefix + 时间戳，
 * 保存完成后回调是否成功与文件路径
 */
fun Bitmap.saveBitmapToDir(
    prefix: String,
    dir: String = StorageUtils.getPrivateCachePath(),
    block: (isSuccess: Boolean, path: String) -> Unit
) {
    val file = File(dir, "$prefix${System.currentTimeMillis()}.jpg")
    // Nothing is saved if the directory cannot be made, and the callback gets the intended path
    // either way.
    val success = FileUtils.createOrExistsDir(dir) && ImageUtils.save(this, file, Bitmap.CompressFormat.JPEG)
    block(success, file.absolutePath)
}

/*
 * Path and URL helpers: paths become File objects, bitmaps are checked against the picture
 * library's long-image test, and URLs are reduced to a bare file name and then to its extension.
 */
package com.welmenia.media.extensions

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.tools.MediaUtils
import java.io.File
import java.util.regex.Pattern

fun String?.toFile(): File? = FileUtils.getFileByPath(this)

fun String?.isFile(): Boolean = FileUtils.isFile(this)

/**
 * 是否为长图
 */
fun Bitmap?.isLongImg(): Boolean =
  if (this == null) {
    false
  } else {
    MediaUtils.isLongImg(this.width, this.height)
  }

/**
 * 链接 -> 文件名
 */
fun String?.toFilename(): String? {
  if (this.isNullOrEmpty()) {
    return null
  }
  var fileUrl: String = this
  var index = fileUrl.lastIndexOf('#')
  // The check is index > 0, so a leading '#' or '?' stays and then fails the pattern below.
  if (index > 0) {
    fileUrl = fileUrl.substring(0, index)
  }
  index = fileUrl.lastIndexOf('?')
  if (index > 0) {
    fileUrl = fileUrl.substring(0, index)
  }
  index = fileUrl.lastIndexOf('/')
  if (index >= 0) {
    fileUrl = fileUrl.substring(index + 1)
  }
  if (fileUrl.isNotEmpty() && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", fileUrl)) {
    return fileUrl
  }
  return null
}

/**
 * 链接 -> 文件后缀名
 */
fun String?.toMediaType(): String? {
  if (this.isNullOrEmpty()) {
    return null
  }
  // A name without a dot comes back whole, e.g. "readme" gives "readme".
  return this.toFilename()?.substringAfterLast(".")
}

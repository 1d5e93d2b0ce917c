/*
 * Abstracts the directory path that a download is written into.
 */
package com.welmenia.media.utils.download.dir

/**
 * 下载文件的保存目录
 */
interface ISavePath {
    val dir: String
}

package com.welmenia.media.utils.download

import java.io.File

/**
 * 下载结果
 * @param url 下载地址
 * @param path 文件保存路径
 */
data class DownloadResult(val url: String, val path: String, val file: File)

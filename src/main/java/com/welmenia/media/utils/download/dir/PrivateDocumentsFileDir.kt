/*
 * Points downloads at StorageUtils' private Documents path, which is read again on every access.
 */
package com.welmenia.media.utils.download.dir

import com.welmenia.media.utils.StorageUtils

/**
 * 应用私有的 Documents 目录，无需存储权限
 */
object PrivateDocumentsFileDir : ISavePath {
    override val dir: String
        get() = StorageUtils.getPrivateFilesDocumentsPath()
}

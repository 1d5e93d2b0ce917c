/*
 * Holds the optional callbacks of a multi-file upload, set inside a builder-style block; each
 * setter only stores its lambda in an internal field that only code in the same module can read.
 */
package com.welmenia.media.utils.upload

import com.drake.net.component.Progress
import com.welmenia.media.model.UploadModel

/**
 * 多文件上传 dsl
 */
class MultiUploadDsl {

    internal var onSuccess: ((List<UploadModel>?) -> Unit)? = null

    internal var onFailure: ((String?) -> Unit)? = null


    internal var onStart: (() -> Unit)? = null

    internal var onProgress: (Progress.() -> Unit)? = null


    fun onStart(block: () -> Unit) {
        onStart = block
    }

    /**
     * A second call replaces the earlier block, and the list handed over may itself be null.
     */
    fun onSuccess(block: (List<UploadModel>?) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String?) -> Unit) {
        onFailure = block
    }

    fun onProgress(block: Progress.() -> Unit) {
        onProgress = block
    }
}

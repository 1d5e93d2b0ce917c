/*
 * Single-file counterpart of the multi-upload callback holder, with the same four optional hooks,
 * except that success delivers one nullable UploadModel.
 */
package com.welmenia.media.utils.upload

import com.drake.net.component.Progress
import com.welmenia.media.model.UploadModel

class UploadDsl {

    internal var onSuccess: ((UploadModel?) -> Unit)? = null

    internal var onFailure: ((String?) -> Unit)? = null


    internal var onStart: (() -> Unit)? = null

    /**
     * Runs with a Progress as receiver, so the block reads its values directly.
     */
    internal var onProgress: (Progress.() -> Unit)? = null


    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (UploadModel?) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String?) -> Unit) {
        onFailure = block
    }

    fun onProgress(block: Progress.() -> Unit) {
        onProgress = block
    }
}

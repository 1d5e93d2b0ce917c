/*
 * Collects optional callbacks for a download. Each public function stores its block and replaces
 * any earlier one, and the internal getters expose these blocks to the code that runs the
 * download, returning null for any that were never set. onProgress and onComplete take receiver
 * lambdas, so the Progress or DownloadResult members can be used directly inside them.
 */
package com.welmenia.media.utils.download

import com.drake.net.component.Progress

class DownloadDsl {
    private var onProgressBlock: ((Progress) -> Unit)? = null
    private var onErrorBlock: ((String) -> Unit)? = null
    private var onStartBlock: (() -> Unit)? = null
    private var onCompleteBlock: ((DownloadResult) -> Unit)? = null

    internal val onProgress: ((Progress) -> Unit)? get() = onProgressBlock
    internal val onError: ((String) -> Unit)? get() = onErrorBlock
    internal val onStart: (() -> Unit)? get() = onStartBlock
    internal val onComplete: ((DownloadResult) -> Unit)? get() = onCompleteBlock


    fun onProgress(block: Progress.() -> Unit) {
        onProgressBlock = block
    }

    fun onError(block: (msg: String) -> Unit) {
        onErrorBlock = block
    }

    fun onComplete(block: DownloadResult.() -> Unit) {
        onCompleteBlock = block
    }

    fun onStart(block: () -> Unit) {
        onStartBlock = block
    }
}

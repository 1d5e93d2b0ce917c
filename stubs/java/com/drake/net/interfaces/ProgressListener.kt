// Stand-in for Net (drake): upload/download progress callback.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    internal var lastTime = 0L

    abstract fun onProgress(p: Progress)
}

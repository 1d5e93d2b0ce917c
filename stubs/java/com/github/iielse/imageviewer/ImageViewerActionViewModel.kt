// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.ImageViewerActionViewModel (not served by the registry).
package com.github.iielse.imageviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Actions for the open viewer from outside it, through the activity's ViewModelProvider.
 */
class ImageViewerActionViewModel : ViewModel() {
    internal val dismissEvent = MutableLiveData<Unit?>()

    fun dismiss() {
        dismissEvent.value = Unit
        dismissEvent.value = null
    }
}

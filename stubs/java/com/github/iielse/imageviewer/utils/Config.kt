// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.utils.Config (not served by the registry).
package com.github.iielse.imageviewer.utils

object Config {
    /** How long (ms) the viewer takes to open, close or bring a dragged page back. */
    const val DURATION_TRANSITION = 250L
}

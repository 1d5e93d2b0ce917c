// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.Transformer (not served by the registry).
package com.github.iielse.imageviewer.core

import android.widget.ImageView

/**
 * The thumbnail a page opens from; the viewer fades in instead of growing from it.
 */
interface Transformer {
    fun getView(key: Long): ImageView? = null
}

// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.OverlayCustomizer (not served by the registry).
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup

/**
 * A view laid over all pages, such as a title bar or a page indicator.
 */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View? = null
}

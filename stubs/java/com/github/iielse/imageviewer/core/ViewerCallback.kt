// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.ViewerCallback (not served by the registry).
package com.github.iielse.imageviewer.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Viewer events: a page is dragged down (fraction 0..1), dropped back, or released to close, and
 * the page selected.
 */
interface ViewerCallback {
    fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, fraction: Float) {}
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
}

// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.VHCustomizer (not served by the registry).
package com.github.iielse.imageviewer.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds to the page views: initialize once per created page, bind for each page shown in it.
 */
interface VHCustomizer {
    fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

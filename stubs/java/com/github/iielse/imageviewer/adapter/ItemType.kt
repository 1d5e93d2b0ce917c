// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.adapter.ItemType (not served by the registry).
package com.github.iielse.imageviewer.adapter

object ItemType {
    const val PHOTO = 1
    const val SUBSAMPLING = 2
    const val VIDEO = 3
}

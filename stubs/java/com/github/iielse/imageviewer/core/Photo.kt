// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.Photo (not served by the registry).
package com.github.iielse.imageviewer.core

/**
 * One page of the viewer: id() is the key the viewer opens at, itemType() one of ItemType.
 */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}

// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.core.DataProvider (not served by the registry).
package com.github.iielse.imageviewer.core

/**
 * The pages of the viewer.
 */
interface DataProvider {
    /**
     * Only loadInitial exists here; the library's DataProvider also pages with loadAfter and
     * loadBefore.
     */
    fun loadInitial(): List<Photo>
}

class SimpleDataProvider(private val list: List<Photo>) : DataProvider {
    override fun loadInitial(): List<Photo> = list
}

// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.ImageViewerBuilder (not served by the registry).
package com.github.iielse.imageviewer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback

/**
 * Opens the viewer over a FragmentActivity at the page whose id is initKey.
 */
class ImageViewerBuilder(
    private val context: Context,
    private val dataProvider: DataProvider,
    private val imageLoader: ImageLoader,
    @Suppress("UNUSED_PARAMETER") transformer: Transformer,
    private val initKey: Long,
) {
    private var vhCustomizer: VHCustomizer? = null
    private var overlayCustomizer: OverlayCustomizer? = null
    private var viewerCallback: ViewerCallback? = null

    fun setVHCustomizer(vhCustomizer: VHCustomizer?): ImageViewerBuilder {
        this.vhCustomizer = vhCustomizer
        return this
    }

    fun setOverlayCustomizer(overlayCustomizer: OverlayCustomizer?): ImageViewerBuilder {
        this.overlayCustomizer = overlayCustomizer
        return this
    }

    fun setViewerCallback(viewerCallback: ViewerCallback?): ImageViewerBuilder {
        this.viewerCallback = viewerCallback
        return this
    }

    fun show() {
        val activity = context as? FragmentActivity ?: return
        // Shows a plain Dialog, which is not brought back after a configuration change, whereas
        // the library shows a DialogFragment.
        ImageViewerDialog(
            activity, dataProvider.loadInitial(), imageLoader, initKey, vhCustomizer, overlayCustomizer, viewerCallback
        ).show()
    }
}

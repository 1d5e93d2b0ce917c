// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.widgets.video.ExoVideoView2 (not served by the registry).
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet

/**
 * The viewer's video page, which also tells its listeners when the page is dragged to close.
 */
class ExoVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ExoVideoView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDrag(view: ExoVideoView2, fraction: Float)
        fun onRestore(view: ExoVideoView2, fraction: Float)
        fun onRelease(view: ExoVideoView2)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    internal fun notifyDrag(fraction: Float) = listeners.toList().forEach { it.onDrag(this, fraction) }

    internal fun notifyRestore(fraction: Float) = listeners.toList().forEach { it.onRestore(this, fraction) }

    internal fun notifyRelease() = listeners.toList().forEach { it.onRelease(this) }
}

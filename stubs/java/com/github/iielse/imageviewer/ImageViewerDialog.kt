// Stand-in for the viewer screen of ImageViewer (iielse) (not served by the registry).
package com.github.iielse.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.iielse.imageviewer.adapter.ItemType
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.welmenia.media.basiclib.R
import kotlin.math.abs

/**
 * A full-screen pager of the photos over a black background, with the overlay on top. A page
 * dragged down follows the finger and closes the viewer when dropped past 15% of the height.
 */
internal class ImageViewerDialog(
    private val activity: FragmentActivity,
    private val photos: List<Photo>,
    private val imageLoader: ImageLoader,
    initKey: Long,
    private val vhCustomizer: VHCustomizer?,
    overlayCustomizer: OverlayCustomizer?,
    private val viewerCallback: ViewerCallback?,
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    private val actions = ViewModelProvider(activity)[ImageViewerActionViewModel::class.java]
    private val dismissObserver = Observer<Unit?> { if (it != null) close() }
    private val background = ColorDrawable(Color.BLACK)
    private val pager = ViewPager2(activity)
    private val container = DragLayout(activity)
    private var pendingSelect = -1
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (pendingSelect >= 0) dispatchSelected(pendingSelect)
    }

    init {
        pager.adapter = ViewerAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = dispatchSelected(position)
        })
        val initPosition = photos.indexOfFirst { it.id() == initKey }.coerceAtLeast(0)
        pager.setCurrentItem(initPosition, false)
        container.background = background
        container.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        overlayCustomizer?.provideView(container)?.let { container.addView(it) }
        container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        setContentView(container)
        dispatchSelected(initPosition)
        actions.dismissEvent.observe(activity, dismissObserver)
        setOnDismissListener { actions.dismissEvent.removeObserver(dismissObserver) }
    }

    override fun onStart() {
        super.onStart()
        container.alpha = 0f
        container.animate().alpha(1f).setDuration(Config.DURATION_TRANSITION).start()
    }

    override fun onBackPressed() = close()

    private fun currentHolder(): RecyclerView.ViewHolder? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)

    /** Waits for the next layout when the page's view does not exist yet. */
    private fun dispatchSelected(position: Int) {
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
        if (holder == null) {
            pendingSelect = position
            return
        }
        pendingSelect = -1
        viewerCallback?.onPageSelected(position, holder)
    }

    /** Reports the release of the current page, then fades the viewer out. */
    private fun close() {
        if (!isShowing) return
        currentHolder()?.let { holder ->
            viewerCallback?.onRelease(holder, holder.itemView)
            (holder as? VideoViewHolder)?.videoView?.notifyRelease()
        }
        container.animate().alpha(0f).setDuration(Config.DURATION_TRANSITION).withEndAction { dismiss() }.start()
    }

    private inner class ViewerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun getItemViewType(position: Int) = photos[position].itemType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val holder = when (viewType) {
                ItemType.SUBSAMPLING -> SubsamplingViewHolder(
                    inflater.inflate(R.layout.stubs1_imageviewer_item_subsampling, parent, false)
                )
                ItemType.VIDEO -> VideoViewHolder(inflater.inflate(R.layout.stubs1_imageviewer_item_video, parent, false))
                else -> PhotoViewHolder(inflater.inflate(R.layout.stubs1_imageviewer_item_photo, parent, false))
            }
            vhCustomizer?.initialize(viewType, holder)
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            when (holder) {
                is PhotoViewHolder -> imageLoader.load(holder.photoView, photo, holder)
                is SubsamplingViewHolder -> imageLoader.load(holder.subsamplingView, photo, holder)
                is VideoViewHolder -> imageLoader.load(holder.videoView, photo, holder)
            }
            vhCustomizer?.bind(photo.itemType(), photo, holder)
        }
    }

    private inner class DragLayout(context: Context) : FrameLayout(context) {
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = ev.rawY - downY
                    if (ev.pointerCount == 1 && !isZoomed() && dy > slop && dy > abs(ev.rawX - downX)) dragging = true
                }
            }
            return dragging
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            val holder = currentHolder() ?: return false
            val page = holder.itemView
            val dy = (ev.rawY - downY).coerceAtLeast(0f)
            val fraction = if (height > 0) (dy / height).coerceIn(0f, 1f) else 0f
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    page.translationY = dy
                    page.scaleX = 1 - fraction * 0.4f
                    page.scaleY = page.scaleX
                    background.alpha = ((1 - fraction) * 255).toInt()
                    viewerCallback?.onDrag(holder, page, fraction)
                    (holder as? VideoViewHolder)?.videoView?.notifyDrag(fraction)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    if (fraction > 0.15f) {
                        close()
                    } else {
                        page.animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(Config.DURATION_TRANSITION).start()
                        background.alpha = 255
                        viewerCallback?.onRestore(holder, page, fraction)
                        (holder as? VideoViewHolder)?.videoView?.notifyRestore(fraction)
                    }
                }
            }
            return true
        }

        /**
         * Checks only subsampling pages, because photo pages use the PhotoView stub, which cannot
         * zoom.
         */
        private fun isZoomed(): Boolean {
            val view = (currentHolder() as? SubsamplingViewHolder)?.subsamplingView ?: return false
            return view.scale > view.minScale
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

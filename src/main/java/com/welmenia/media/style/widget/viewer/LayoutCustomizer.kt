/*
 * Adds overlays and behaviour to the pages of an image viewer: a tinted loading spinner on every
 * page, tap-to-dismiss, a title bar with a download button, an "n/total" page counter and delayed
 * video playback. process hooks one instance into the builder and the activity lifecycle, and it
 * must run before the viewer is shown. The viewer then calls initialize and bind for each view
 * holder, provideView once for the overlay, onPageSelected on every page change, and onRelease
 * when it closes. The selected page's video holder, its pending start timer and the overlay views
 * are shared state that the page, drag and lifecycle callbacks all act on.
 */
package com.welmenia.media.style.widget.viewer

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback
import com.github.iielse.imageviewer.utils.Config
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.utils.DownloadImage
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener
import com.welmenia.media.widget.toolbar.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Decorates the image viewer: loading indicator, title bar, page indicator and video playback.
 */
class LayoutCustomizer(val helper: ViewerHelper) : LifecycleObserver,
    VHCustomizer,
    OverlayCustomizer,
    ViewerCallback {

    companion object {
        const val TAG = "CustomViewerCustomizer"
    }

    private var activity: FragmentActivity? = null
    private var indicatorRoot: View? = null
    private var indicator: TextView? = null
    private var titleBar: TitleBar? = null

    /**
     * Pending delayed start of the selected video, disposed whenever another page is selected or
     * the viewer goes away.
     */
    private var videoTask: Disposable? = null
    /**
     * Holder of the last selected video page, used by the drag and lifecycle callbacks to pause,
     * resume or release its player.
     */
    private var lastVideoVH: RecyclerView.ViewHolder? = null

    // Photo data of the selected page
    private var myData: ViewerPhoto? = null

    // Photo data last bound to each view holder
    private val boundData = HashMap<RecyclerView.ViewHolder, ViewerPhoto>()

    // Viewer actions (dismiss etc.)
    var viewerActions: ImageViewerActionViewModel? = null

    fun process(activity: FragmentActivity, builder: ImageViewerBuilder) {
        this.activity = activity
        // The ViewModel is scoped to the activity, so dismiss() here reaches the same instance the
        // viewer observes.
        this.viewerActions = ViewModelProvider(activity).get(ImageViewerActionViewModel::class.java)
        this.activity?.lifecycle?.addObserver(this)

        builder.apply {
            setVHCustomizer(this@LayoutCustomizer)
            setOverlayCustomizer(this@LayoutCustomizer)
            setViewerCallback(this@LayoutCustomizer)
        }
    }

    // ======== VHCustomizer =========
    override fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {
        // Add the loading indicator
        (viewHolder.itemView as? ViewGroup)?.apply {
            // Every holder type gets the loading layout, so the spinner lookup below can find
            // loadingView on photo, large-image and video pages alike.
            addView(
                inflate(
                    this,
                    com.welmenia.media.basiclib.R.layout.item_custom_loading_layout
                )
            )
        }
        (viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.loadingView) as? ProgressBar)?.let {
            it.indeterminateTintList = ColorStateList.valueOf(SkinTheme.colorPrimary())
        }

        // Type codes: 1 is a normal photo, 2 a subsampled large image and 3 a video; any other
        // value only gets the spinner.
        when (type) { // Tapping an image closes the viewer
            1 -> { // photo
                viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.photoView)
                    ?.setOnClickCallback {
                        viewerActions?.dismiss()
                    }
            }
            2 -> { // subsampling (large image)
                viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.subsamplingView)?.setOnClickCallback {
                    viewerActions?.dismiss()
                }
            }
            3 -> { // video layout
                (viewHolder.itemView as? ViewGroup)?.apply {
                    addView(
                        layoutInflater(
                            com.welmenia.media.basiclib.R.layout.item_video_custom_layout
                        )
                    )
                }
                (viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.playerControlView) as? PlayerControlView)?.run {
                    // The control view is shown only when the helper enables player controls;
                    // processSelectVideo later attaches the player to it instead of auto-resuming.
                    visibility = if (helper.isPlayerControl()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Holders are recycled, so each bind overwrites the entry for that holder; every Photo
        // given to the viewer must be a ViewerPhoto, or this cast throws.
        boundData[viewHolder] = data as ViewerPhoto
    }

    // ======== OverlayCustomizer =========
    override fun provideView(parent: ViewGroup): View {
        // The view references cached here are what onPageSelected and onRelease later update, so
        // they stay null until the viewer asks for the overlay.
        val root = parent.layoutInflater(com.welmenia.media.basiclib.R.layout.imageviewer_decorator)
        indicatorRoot = root.findViewById(com.welmenia.media.basiclib.R.id.indicatorRoot)
        indicator = root.findViewById<View>(com.welmenia.media.basiclib.R.id.indicator) as? TextView
        titleBar = root.findViewById<View>(com.welmenia.media.basiclib.R.id.titleBar) as? TitleBar
        // In full screen the parent gets padding for the system bars so the title bar and counter
        // are not drawn under them.
        if (helper.isFullScreen()) {
            parent.setSystemPadding()
        }
        return root
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        // Fades the counter out over 200 ms while the viewer closes.
        indicatorRoot?.let { ival ->
            ival.animate().setDuration(200L).alpha(0f).start()
        }
        // Report the video playback position
        helper.onRelease()?.invoke(myData?.url(), helper.videoPosition())
        release()
    }

    override fun onPageSelected(
        position: Int,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // For position 0 of 3 pages the counter reads "1/3"; with a single page it is hidden.
        if (helper.count() > 1) {
            indicator?.text = SpanUtils()
                .append("${position + 1}")
                .append("/${helper.count()}")
                .setFontSize(14, true)
                .create()
            indicator?.visibility = View.VISIBLE
        } else {
            indicator?.visibility = View.GONE
        }
        // Holds null if this holder has not been bound yet.
        myData = boundData[viewHolder]
        // Video pages hide both the download button and the counter.
        if (viewHolder is VideoViewHolder) {
            titleBar?.rightView?.visibility = View.GONE
            indicator?.visibility = View.GONE
        } else {
            titleBar?.rightView?.visibility = View.VISIBLE
        }
        titleBar?.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
            override fun onLeftClick(v: View?) {
                viewerActions?.dismiss()
            }

            override fun onRightClick(v: View?) {
                // getOrNull leaves the tap doing nothing when position falls outside the helper's
                // list.
                helper.imageUrls().getOrNull(position)?.let {
                    DownloadImage.download2Pictures(activity, it.url())
                }
            }
        })

        processSelectVideo(viewHolder)
    }

    private fun processSelectVideo(viewHolder: RecyclerView.ViewHolder) {
        // Cancel the previous page's pending start and reset its player so that only the selected
        // video plays.
        videoTask?.dispose()
        lastVideoVH?.let {
            val videoView =
                it.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
            videoView?.reset()
        }

        if (viewHolder is VideoViewHolder) {
            val videoView =
                viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
            // Start playback once the page transition has finished
            videoTask = Observable.timer(
                Config.DURATION_TRANSITION + 50, TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // With controls enabled, playback is left to the user through the control
                    // view; otherwise the video resumes by itself.
                    if (helper.isPlayerControl()) {
                        val playerControlView =
                            viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.playerControlView) as? PlayerControlView
                        playerControlView?.player = videoView?.player()
                    } else
                        videoView?.resume()

                    videoView?.throttleClick {
                        viewerActions?.dismiss()
                    }
                }
                .subscribe()
                .bindLifecycle(videoView)
            // Set only for video pages; selecting a photo keeps the earlier holder, which has
            // already been reset above.
            this.lastVideoVH = viewHolder
        }
    }

    override fun onDrag(
        viewHolder: RecyclerView.ViewHolder,
        view: View,
        fraction: Float
    ) {
        // Pauses the video while the page is dragged toward dismissal.
        super.onDrag(viewHolder, view, fraction)
        val videoView =
            lastVideoVH?.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
        videoView?.pause()
    }

    override fun onRestore(
        viewHolder: RecyclerView.ViewHolder,
        view: View,
        fraction: Float
    ) {
        // Dragging back without dismissing resumes the video paused in onDrag.
        super.onRestore(viewHolder, view, fraction)
        val videoView =
            lastVideoVH?.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
        videoView?.resume()
    }

    // ======== status =========
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Follows the activity lifecycle, since the observer is registered in process.
        val videoView =
            lastVideoVH?.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
        videoView?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        val videoView =
            lastVideoVH?.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
        videoView?.pause()
    }

    /**
     * Frees the player and cancels the pending start when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        val videoView =
            lastVideoVH?.itemView?.findViewById<View>(com.welmenia.media.basiclib.R.id.videoView) as? ExoVideoView
        videoView?.release()

        videoTask?.dispose()
        videoTask = null
    }

    private fun release() {
        // Unregistering stops later activity lifecycle events from touching a viewer that has
        // already closed.
        activity?.lifecycle?.removeObserver(this)
        activity = null

        videoTask?.dispose()
        videoTask = null
        lastVideoVH = null
        // Drops the holder-to-photo map so recycled holders are not retained after the viewer
        // closes.
        boundData.clear()

        indicatorRoot = null
        indicator = null


    }
}

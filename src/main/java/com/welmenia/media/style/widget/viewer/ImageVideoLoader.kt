/*
 * Loads the image viewer's three kinds of page for ViewerPhoto items: plain images, videos and
 * large images in a subsampling view. Each path takes the url from the photo and hides the
 * holder's loading spinner once loading settles. The video path binds the player through the
 * helper first. It then shows a cover image until the first frame renders, and hides or restores
 * the control bar during drags when the helper allows player control. The subsampling path
 * downloads the file on an io thread and sets it on the main thread.
 */
package com.welmenia.media.style.widget.viewer

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.ui.PlayerControlView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.ViewerPhoto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ImageVideoLoader(val helper: ViewerHelper) : ImageLoader {
    /**
     * Nothing is loaded, and the spinner is left as it is, when the data is not a ViewerPhoto or
     * its url is null. Success and failure both just hide the spinner.
     */
    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        (data as? ViewerPhoto)?.url()?.let {
            view.loadImage(
                it,
                placeholderId = com.welmenia.media.basiclib.R.mipmap.pic_placeholder_16_9,
                onError = { _, _ ->
                    viewHolder.loadingView?.visibility = View.GONE
                },
                onSuccess = { _, _ ->
                    viewHolder.loadingView?.visibility = View.GONE
                })
        }
    }

    override fun load(
        exoVideoView: ExoVideoView2,
        data: Photo,
        viewHolder: RecyclerView.ViewHolder
    ) {
        helper.bindVideo(exoVideoView)
        val photo = (data as? ViewerPhoto)
        // Data that is not a ViewerPhoto, or a null url, becomes an empty string, so prepare below
        // is still called.
        val url = photo?.url() ?: ""
        val videoCoverUrl = photo?.videoCover()
        // The cover is found by id in the item layout. If that view is missing or is not an
        // ImageView, every cover step is skipped.
        val imageView: ImageView? =
            viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.imageView) as? ImageView
        imageView?.isVisible = true
        imageView?.loadImage(videoCoverUrl)

        // A load start, error or completion each hides the spinner. It therefore disappears as
        // soon as the player begins fetching, not only when the fetch ends.
        exoVideoView.addAnalyticsListener(object : AnalyticsListener {
            override fun onLoadStarted(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData
            ) {
                viewHolder.loadingView?.visibility = View.GONE
            }

            override fun onLoadError(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
                error: IOException,
                wasCanceled: Boolean
            ) {
                viewHolder.loadingView?.visibility = View.GONE
            }

            override fun onLoadCompleted(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData
            ) {
                viewHolder.loadingView?.visibility = View.GONE
            }
        })
        exoVideoView.setVideoRenderedCallback(object : ExoVideoView.VideoRenderedListener {
            override fun onRendered(view: ExoVideoView) {
                // Hide the cover once the first video frame is shown
                imageView?.isVisible = false
            }
        })
        val playerControlView =
            viewHolder.itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.playerControlView) as? PlayerControlView
        // During a drag the control bar is hidden, and on restore it is shown again, but only
        // while helper.isPlayerControl() is true. Otherwise its visibility is left alone.
        exoVideoView.addListener(object : ExoVideoView2.Listener {
            override fun onDrag(view: ExoVideoView2, fraction: Float) {
                if (helper.isPlayerControl()) {
                    playerControlView?.visibility = View.GONE
                }
            }

            override fun onRestore(view: ExoVideoView2, fraction: Float) {
                if (helper.isPlayerControl()) {
                    playerControlView?.visibility = View.VISIBLE
                }
            }

            override fun onRelease(view: ExoVideoView2) {
            }
        })
        // Prepare runs after every listener is attached, so the load and render events it triggers
        // reach the handlers above.
        exoVideoView.prepare(url)
    }

    override fun load(
        subsamplingView: SubsamplingScaleImageView,
        data: Photo,
        viewHolder: RecyclerView.ViewHolder
    ) {
        (data as? ViewerPhoto)?.url()?.let {
            // doFinally hides the spinner on completion, error or disposal. A download error is
            // otherwise ignored, and the image is set only when a file is emitted.
            it.downloadRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable ->
                }
                .doFinally { viewHolder.loadingView?.visibility = View.GONE }
                .doOnNext { file: File ->
                    subsamplingView.setImage(ImageSource.uri(file.toUri()))
                }
                .doOnError {

                }
                .subscribe({}, {})
                .bindLifecycle(subsamplingView)
        }
    }

    /**
     * The spinner is looked up by id on each access. The result is null when the layout has no
     * ProgressBar with that id, and every hide above then does nothing.
     */
    private val RecyclerView.ViewHolder.loadingView: ProgressBar?
        get() = itemView.findViewById<View>(com.welmenia.media.basiclib.R.id.loadingView) as? ProgressBar
}

// Stand-in for ImageViewer (iielse) com.github.iielse.imageviewer.viewholders.* (not served by the registry).
package com.github.iielse.imageviewer.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.chrisbanes.photoview.PhotoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.welmenia.media.basiclib.R

class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val photoView: PhotoView = itemView.findViewById(R.id.photoView)
}

class SubsamplingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val subsamplingView: SubsamplingScaleImageView = itemView.findViewById(R.id.subsamplingView)
}

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val videoView: ExoVideoView2 = itemView.findViewById(R.id.videoView)
}

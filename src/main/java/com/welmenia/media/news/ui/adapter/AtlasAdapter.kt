/*
 * Shows each image of an atlas in a list row, loading its bitmap with Glide through callbacks
 * rather than straight into a view. A loading indicator stays visible from the start of the load
 * until it fails or a bitmap arrives. The bitmap then goes either to a subsampling view set up for
 * zooming or to the plain photo view, and the other view is hidden, which also resets rows
 * recycled from a different kind of image.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.PointF
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.welmenia.media.extensions.isLongImg
import com.welmenia.media.factory.imageloader.loadGlideOfTarget
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemAtlasPhotoBinding
import com.welmenia.media.news.model.AtlasDetailModel

class AtlasAdapter : BaseQuickAdapter<AtlasDetailModel.ImageModel, BaseViewHolder>(R.layout.news_item_atlas_photo){

    override fun convert(holder: BaseViewHolder, item: AtlasDetailModel.ImageModel) {
        NewsItemAtlasPhotoBinding.bind(holder.itemView).apply {
            // The bitmap is only handed to setResource, so the views must be filled there by hand.
            photoView.loadGlideOfTarget(item.url, onLoadStarted = {
                loadingView.visibility = View.VISIBLE
            }, onLoadFailed = {
                loadingView.visibility = View.GONE
            }, setResource = {
                loadingView.visibility = View.GONE
                it?.let {
                    // Long images go to the subsampling view, others to the photo view
                    subsamplingView.visibility = if (it.isLongImg()) View.VISIBLE else View.GONE
                    photoView.visibility =if (!it.isLongImg()) View.VISIBLE else View.GONE
                    if (it.isLongImg()) {
                        subsamplingView.setQuickScaleEnabled(true)
                        subsamplingView.setZoomEnabled(true)
                        subsamplingView.setDoubleTapZoomDuration(100)
                        subsamplingView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        // A dpi this low makes a double tap zoom in a long way.
                        subsamplingView.setDoubleTapZoomDpi(2)
                        // The explicit start state, with scale zero and centre at the origin,
                        // keeps a recycled row from reusing the previous image's zoom and
                        // position.
                        subsamplingView.setImage(
                            ImageSource.bitmap(it),
                            ImageViewState(0f, PointF(0f, 0f), 0)
                        )
                    } else {
                        photoView.setImageBitmap(it)
                    }
                }

            }, )
        }
    }
}

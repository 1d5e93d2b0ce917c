/*
 * Binds text-only comment rows of view type 3 with the same layout as NinePicProvider. The shared
 * bindView fills the common fields, and the grid, video player and single image are all hidden.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.model.CommentList

/**
 * The JVM getter for adapter is named getAdapter_2 instead of the default getAdapter.
 */
class NormalProvider(val activity: FragmentActivity, var records : List<CommentList>?, val contentId : String, private val publisherId : String, @get:JvmName("getAdapter_2") val adapter: ApplyCommentAdapter) : BaseItemProvider<CommentList>() {
    override val itemViewType        = 3
    override val layoutId            = R.layout.app_common_item_20

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        binding.bindView(item, records, contentId, publisherId, adapter)
        // With all three media views hidden, only what bindView filled stays visible.
        binding.nineGridView.visibility = View.GONE
        binding.videoPlayer.visibility = View.GONE
        binding.ivOnePic.visibility = View.GONE
    }
}

/*
 * Binds comment rows of view type 4 that carry several images. It uses the shared comment layout,
 * fills the common fields through bindView, and then shows only the nine-image grid.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.platform.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter

/**
 * The JVM getter for adapter is named getAdapter_2 instead of the default getAdapter.
 */
class NinePicProvider(val activity: FragmentActivity, var records : List<CommentList>?, val contentId : String, private val publisherId : String, @get:JvmName("getAdapter_2") val adapter: ApplyCommentAdapter) : BaseItemProvider<CommentList>() {
    override val itemViewType = 4
    override val layoutId = R.layout.app_common_item_20
    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        binding.bindView(item, records, contentId, publisherId, adapter)
        // Every provider sets all three media views, so each row type shows exactly one media
        // mode.
        binding.nineGridView.visibility = View.VISIBLE
        binding.videoPlayer.visibility = View.GONE
        binding.ivOnePic.visibility = View.GONE
        // Grid thumbnails come from accessoryUrls, while previews opened from the grid use
        // questionReplyAnnexList.
        binding.nineGridView.adapter = NineGridImageAdapter(context, item.accessoryUrls)
        binding.nineGridView.previewModel(activity, item.questionReplyAnnexList)
    }
}

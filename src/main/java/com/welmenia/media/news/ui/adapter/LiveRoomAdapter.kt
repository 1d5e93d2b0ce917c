/*
 * Binds live-room feed entries to one shared item layout, sending each entry to one of four
 * providers by its own view type. Every provider first sets which of the three media containers
 * (video frame, single image, nine-grid) is visible, then fills the header, text, time and divider
 * through showCommonView, then loads its media and wires taps to open ViewerHelper. The
 * constructor callback lets the host react while a video viewer is open.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsLiveRoomItemBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

/**
 * onVideoStateChange gets true just before a video viewer is shown and false when that viewer is
 * released; the default does nothing.
 */
class LiveRoomAdapter(private val onVideoStateChange: (isShow: Boolean) -> Unit = {}): BaseMultiItemAdapter<InLiveDataModel>() {

    init {
        // Each entry chooses its own type code, so any code not registered below has no provider.
        onItemViewType { position, list -> list[position].getItemViewType() }
        addItemType(1, TextProvider())
        addItemType(2, VideoProvider())
        addItemType(4, SingleImageProvider())
        addItemType(3, MultiImageProvider())
    }

    private inner class TextProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {

        /**
         * All providers inflate the same layout, so each one sets the visibility of all three
         * media containers itself.
         */
        override fun onBind(binding: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)
        }
    }

    inner class VideoProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {
        override fun onBind(binding: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
            binding.flVideoImage.visibility = View.VISIBLE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)

            // displayMode 2 uses the full content width with ratioType 1 and the 16:9 placeholder;
            // any other value, including a null item, uses three quarters of that width with
            // ratioType 2 and the 3:4 placeholder. For example, with a 1080 px screen and 67 dp
            // equal to 201 px, the widths are 879 px and 659 px.
            if (item?.displayMode == 2) {
                binding.ivVideoImage.apply {
                    updateLayoutParams {
                        width = ScreenUtils.getScreenWidth() - dp2px(67f).toInt()
                    }
                    ratioType = 1
                }
                binding.ivVideoImage.loadImage(item.shotImageUrl, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            } else {
                binding.ivVideoImage.apply {
                    updateLayoutParams {
                        width = ((ScreenUtils.getScreenWidth() - dp2px(67f).toInt()) * 0.75).toInt()
                    }
                    ratioType = 2
                }
                binding.ivVideoImage.loadImage(item?.shotImageUrl, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
            }
            // The click handler captures this item, so it is set again on every bind.
            binding.flVideoImage.throttleClick {
                // If the context has no activity, the tap does nothing and the callback is not
                // fired.
                context.getActivity()?.apply {
                    onVideoStateChange(true)
                    ViewerHelper.Builder()
                        .videos(item?.shotImageUrl, item?.videoUrl ?: "")
                        .onRelease { _, _ -> onVideoStateChange(false) }
                        .build()
                        .show(this, this@throttleClick)
                }
            }
        }

    }

    inner class SingleImageProvider : BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {

        override fun onBind(binding: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            showCommonView(binding, position, item)
            // Image sizing follows the opposite mapping from video: displayMode 1 gives the narrow
            // 3:4 layout, and any other value gives the full-width 16:9 layout.
            if (item?.displayMode == 1) {
                binding.ivSingleImage.apply {
                    updateLayoutParams {
                        width = ((ScreenUtils.getScreenWidth() - dp2px(67f).toInt()) * 0.75).toInt()
                    }
                    ratioType = 2
                }
                // Only the first picture is shown; a null or empty list loads null, which leaves
                // the placeholder handling to loadImage.
                binding.ivSingleImage.loadImage(item.pictures?.getOrNull(0),
                    R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
            } else {
                binding.ivSingleImage.apply {
                    updateLayoutParams {
                        width = ScreenUtils.getScreenWidth() - dp2px(67f).toInt()
                    }
                    ratioType = 1
                }
                binding.ivSingleImage.loadImage(item?.pictures?.getOrNull(0),
                    R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            }
            // The viewer receives the whole picture list, not just the first image, and is
            // anchored to the single image view.
            binding.ivSingleImage.throttleClick {
                context.getActivity()?.apply {
                    ViewerHelper.Builder()
                        .imageUrls2(item?.pictures ?: listOf())
                        .build()
                        .show(this, binding.ivSingleImage)
                }
            }
        }

    }

    inner class MultiImageProvider: BaseBindingMultiItemProvider<InLiveDataModel, NewsLiveRoomItemBinding>() {

        override fun onBind(binding: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
            binding.flVideoImage.visibility = View.GONE
            binding.ivSingleImage.visibility = View.GONE
            binding.nineGridView.visibility = View.VISIBLE
            showCommonView(binding, position, item)
            // A new grid adapter is built on every bind from the item's pictures, falling back to
            // an empty list.
            binding.nineGridView.setAdapter(NineGridImageAdapter(binding.nineGridView.context, item?.pictures ?: listOf()))
            binding.nineGridView.setOnImageClickListener(object : NineGridView.OnImageClickListener {
                // This position is the index of the tapped image within the grid, not the adapter
                // row, so the viewer opens on that image.
                override fun onImageClick(position: Int, ivImage: View) {
                    context?.getActivity()?.apply {
                        ViewerHelper.Builder()
                            .imageUrls2(item?.pictures ?: listOf())
                            .build()
                            .show(this, position, ivImage)
                    }
                }

            })
        }

    }

    private fun showCommonView(binding: NewsLiveRoomItemBinding, position: Int, item: InLiveDataModel?) {
        binding.tvName.text = item?.userName
        // Passing the current typeface keeps its family and only adds bold.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvNewsTitle.text = item?.text
        // The title row collapses when the text is null or empty, so no blank gap is left.
        binding.tvNewsTitle.visibility = if (item?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivHead.loadImage(item?.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.tvTime.text = item?.releaseTime.formatTime(true)
        // The divider is hidden only for the row bound as the last item; with 5 items, position 4
        // hides it and positions 0 to 3 show it.
        binding.viewLine.visibility = if (itemCount - 1 == position) View.GONE else View.VISIBLE
    }
}

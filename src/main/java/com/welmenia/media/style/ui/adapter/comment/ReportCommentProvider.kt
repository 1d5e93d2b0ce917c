/*
 * Binds an AppCommonItem20Binding row. The shared comment views go through CommentViews.bind, then
 * the entries in questionReplyAnnexList decide the media area. Images fill a nine-grid set up for
 * preview. A video shows as a tappable cover only when there are no images.
 */
package com.welmenia.media.style.ui.adapter.comment

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

/**
 * 爆料评论行：评论内容外带图片、视频附件
 */
class ReportCommentProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int
) : BaseBindingMultiItemProvider<CommentList, AppCommonItem20Binding>() {

    override fun onBind(binding: AppCommonItem20Binding, position: Int, item: CommentList?) {
        with(binding) {
            CommentViews(
                ivHead, commentName, atlasMessage, tvCommentTime, commentTvTop,
                commentStatus, llLike, ivLike, tvLike, tvCommentReply
            ).bind(item, canComment, canLike, contentType)
            // The questioning label and the inline player are always hidden, so video plays only
            // through the viewer.
            tvApplyQuestioning.isVisible = false
            videoPlayer.isVisible = false
            val annexes = item?.questionReplyAnnexList.orEmpty()
            // Entries with itemType 1 are treated as images and the first entry with itemType 3 as
            // the video; all other types are ignored.
            val images = annexes.filter { it.itemType() == 1 }
            val video = annexes.firstOrNull { it.itemType() == 3 }
            val activity = root.context.getActivity()
            nineGridView.isVisible = images.isNotEmpty()
            if (images.isNotEmpty()) {
                nineGridView.adapter = NineGridImageAdapter(root.context, images.map { it.url() })
                // previewModel is set up only when an activity can be found for the row.
                activity?.let { nineGridView.previewModel(it, images) }
            }
            // 视频附件显示封面，点击全屏播放
            ivOnePic.isVisible = images.isEmpty() && video != null
            // When there are both images and a video, only the images show.
            if (video != null && images.isEmpty()) {
                ivOnePic.loadImage(video.videoCover(), R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
                ivOnePic.throttleClick {
                    // The activity is looked up at bind time; if there is none, a tap does
                    // nothing.
                    activity ?: return@throttleClick
                    ViewerHelper.Builder().videos(video.videoCover(), video.url()).build().show(activity, ivOnePic)
                }
            }
        }
    }
}

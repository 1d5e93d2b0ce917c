/*
 * Binds an AppCommonItem19Binding comment row by handing its shared views to CommentViews.bind,
 * together with the provider's flags and its optional window.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.Window
import com.welmenia.media.adapter.BaseBindingMultiItemProvider
import com.welmenia.media.style.databinding.AppCommonItem19Binding
import com.welmenia.media.style.model.CommentList

/**
 * 稿件评论行
 */
class NewsCommentProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    private val window: Window? = null
) : BaseBindingMultiItemProvider<CommentList, AppCommonItem19Binding>() {

    override fun onBind(binding: AppCommonItem19Binding, position: Int, item: CommentList?) {
        with(binding) {
            CommentViews(
                ivHead, commentName, atlasMessage, tvCommentTime, commentTvTop,
                commentStatus, llLike, ivLike, tvLike, tvCommentReply
            ).bind(item, canComment, canLike, contentType, window)
            // The feedback area is hidden on every bind, so a recycled row never shows it.
            liFeedback.visibility = android.view.View.GONE
        }
    }
}

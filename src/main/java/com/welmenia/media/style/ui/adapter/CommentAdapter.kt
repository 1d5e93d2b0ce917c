/*
 * Shows a comment list through one of two item providers, picked by the constructor's
 * itemViewType, which every row reports whatever its data. Type 1 uses NewsCommentProvider, which
 * also receives the window; type 3 uses ReportCommentProvider.
 */
package com.welmenia.media.style.ui.adapter

import android.view.Window
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.comment.NewsCommentProvider
import com.welmenia.media.style.ui.adapter.comment.ReportCommentProvider
import com.welmenia.media.style.widget.mask.BaseBindingMenuMultiAdapter

/**
 * 文件描述：评论列表适配器
 */
class CommentAdapter(private val itemViewType: Int, canComment: Boolean, canLike: Boolean, contentType: Int, val window: Window? = null) : BaseBindingMenuMultiAdapter<CommentList>() {
    init {
        onItemViewType { _, _ -> itemViewType }
        addItemType(1, NewsCommentProvider(canComment, canLike, contentType, window))
        // Both providers receive the same three flags unchanged.
        addItemType(  3, ReportCommentProvider(canComment, canLike, contentType))
    }
}

/*
 * Handles an error in a CommentList flow by calling refreshComplete on the view model, without
 * reading the collector or the exception.
 */
package com.welmenia.media.style.ui.viewmodels

import com.welmenia.media.style.model.CommentList
import kotlinx.coroutines.flow.FlowCollector

internal class InfoCommentDetailCatch(private val model: CommentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<CommentList?>, e: Throwable) {
        model.refreshComplete()
    }
}

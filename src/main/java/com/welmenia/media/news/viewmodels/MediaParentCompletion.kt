/*
 * Completion callback for parent-model list flows; it ignores the collector and the error and only
 * ends the view model's refresh.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.MediaParentModel
import kotlinx.coroutines.flow.FlowCollector

internal class MediaParentCompletion(private val viewModel: MediaViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<MediaParentModel>>, e: Throwable?) {
        viewModel.refreshComplete()
    }
}

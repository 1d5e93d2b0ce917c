/*
 * Handles any error in the topic-label flow by ending the topic view model's refresh, with no
 * labels emitted in its place.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.PlatformLabel

import kotlinx.coroutines.flow.FlowCollector

class TopicViewModelGetMicroPlatformTopicCatch(private val viewModel: TopicViewModel) :
    FlowCatch<List<PlatformLabel>>() {

    override suspend fun catch(collector: FlowCollector<List<PlatformLabel>>, e: Throwable) {
        viewModel.refreshComplete()
    }

}

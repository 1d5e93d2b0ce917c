/*
 * Handles any error in the question list page flow by ending the list view model's refresh,
 * emitting no replacement page.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.PlatformListModel

import kotlinx.coroutines.flow.FlowCollector

class ListViewModelQuestionClientPageCatch(private val viewModel: ListViewModel) :
    FlowCatch<PlatformListModel>() {

    override suspend fun catch(collector: FlowCollector<PlatformListModel>, throwable: Throwable) {
        viewModel.refreshComplete()
    }

}

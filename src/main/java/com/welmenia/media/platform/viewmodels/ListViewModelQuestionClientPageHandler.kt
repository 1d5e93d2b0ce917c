/*
 * Applies one loaded page to the list view model: it stamps the page number, publishes the page or
 * shows the empty state, marks the edge records, then advances paging.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.PlatformListModel

class ListViewModelQuestionClientPageHandler(private val viewModel: ListViewModel) :
    FlowHandler<PlatformListModel>() {

    override suspend fun handler(model: PlatformListModel) {

        var tempList = model.records ?: emptyList()
        model.current = viewModel.currentPage
        // Only an empty first page counts as empty. An empty later page is still published.
        if (model.current == 1 && tempList.isEmpty()) {
            viewModel.showEmpty()
        } else {
            viewModel._liveData.value = model
        }

        // Mark the first and last records so the list can style its edges
        if (model.current == 1) {
            tempList.firstOrNull()?.let { it.firstItem = true }
        }

        if (viewModel.currentPage == model.pages) {
            tempList.lastOrNull()?.let { it.lastItem = true }
        }

        // For example, page 2 of 3 moves currentPage to 3 and reports more to load, while page 3
        // of 3 reports no more.
        if (viewModel.currentPage < model.pages) {
            viewModel.currentPage++
            viewModel.loadMoreComplete { true }
        } else {
            viewModel.loadMoreComplete { false }
        }
    }

}

/*
 * Handles any error in the search view model's group-list flow by ending its refresh, with no list
 * emitted in its place.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.GroupMediaId

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelGetGroupsCatch(private val viewModel: SearchViewModel) :
    FlowCatch<ArrayList<GroupMediaId>>() {

    override suspend fun catch(collector: FlowCollector<ArrayList<GroupMediaId>>, e: Throwable) {
        viewModel.refreshComplete()
    }
}

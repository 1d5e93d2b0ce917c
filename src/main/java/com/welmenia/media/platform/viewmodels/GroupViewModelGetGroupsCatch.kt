/*
 * Handles any error in the group-list flow of the group view model by ending its refresh, without
 * emitting a replacement list.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.platform.model.GroupMediaId

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class GroupViewModelGetGroupsCatch(private val viewModel: GroupViewModel) :
    FlowCatch<ArrayList<GroupMediaId>>() {

    override suspend fun catch(collector: FlowCollector<ArrayList<GroupMediaId>>, e: Throwable) {
        // The throwable is ignored, so every error type gets the same handling.
        viewModel.refreshComplete()
    }
}

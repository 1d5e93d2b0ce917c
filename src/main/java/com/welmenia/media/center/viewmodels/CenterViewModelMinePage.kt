/*
 * Stores the given config on the view model, loads its personal functions, then returns a flow
 * that emits that config once.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.MainConfigModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun CenterViewModel.minePageFlow(model: MainConfigModel): Flow<MainConfigModel> {
    this.model = model
    // coroutineScope returns only after the load, and any child coroutines it starts in this
    // scope, have finished.
    coroutineScope { loadPersonalFunctions(model.personalFunctionList) }
    return flow { emit(model) }
}

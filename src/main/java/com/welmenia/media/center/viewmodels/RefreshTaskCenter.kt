/*
 * Only when the refresh flag is set, fetches earn-point page data and stores each emitted value.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CenterViewModel.refreshTaskCenter() {
    if (isRefreshTaskCenter) {
        val flow = Api.service.getEarnPointPageData().generateDataFlow()
        // Upstream errors are swallowed, so a failed request keeps the previous integralModel.
        flow.catch { }.collectLatest { integralModel = it }
    }
}

/*
 * Flow completion hook that ignores the cause and only calls refreshComplete on the given
 * GoodsViewModel.
 */
package com.welmenia.media.mall.viewmodels

import com.welmenia.media.mall.model.GoodsModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GoodsModel?>.productDetailCompletion(
    model: GoodsViewModel,
    cause: Throwable?
) {
    model.refreshComplete()
}

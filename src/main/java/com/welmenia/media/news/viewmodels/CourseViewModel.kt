package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.CountingModel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class CourseViewModel : ViewModel() {

    fun mergeData(component: ComponentStyleModel) {
        viewModelScope.launch {
            // Items without a jumpId are dropped here, so only identifiable items are sent for
            // statistics.
            val uuIds = component.propValue.dataList?.mapNotNull { it.jumpId }
            // With no ids there is nothing to fetch, so the component is published unchanged.
            if (uuIds.isNullOrEmpty()) {
                flow {
                    emit(component)
                }.onCompletion {
                    mergeDataCompletion(it)
                }.collectLatest {
                    // Replaces the whole map with one entry. The first element under component1 is
                    // kept and the second becomes this component. An existing entry for component1
                    // with at least one element is required, or the !! and [0] throw.
                    componentStyleModels.value = mapOf(
                        component1 to listOf(
                            componentStyleModels.value[component1]!![0],
                            it
                        )
                    )
                }
            } else {
                flow {
                    emit(component)
                }.combine(getContentStatistics(uuIds)) { a, b ->
                    val initValue = a
                    // Keep the component's own items, attaching the fetched statistics to each match
                    buildList {
                        // The result order follows the statistics list, not the component's
                        // original order.
                        b.forEach { item ->
                            var replaced = false
                            initValue.propValue.dataList?.forEach { dataList ->
                                if (dataList.copy(counting = CountingModel()) == item.dataList.copy(counting = CountingModel())) {
                                    replaced = true
                                    add(dataList.copy(counting = getCountingWithoutAuthorComment(item)))
                                }
                            }
                            // Statistics with no matching item still produce an entry built from
                            // the fetched data.
                            if (!replaced) {
                                add(item.dataList.copy(counting = getCountingWithoutAuthorComment(item)))
                            }
                        }
                    }.run {
                        val componentValue = initValue.propValue.copy(dataList = this)
                        initValue.copy(propValue = componentValue)
                    }
                }.catch {
                    // On failure the unmerged component is emitted, so the view still receives its
                    // data.
                    emit(component)
                }.onCompletion {
                    mergeDataCompletion(it)
                }.collectLatest {
                    componentStyleModels.value = mapOf(
                        component1 to listOf(
                            componentStyleModels.value[component1]!![0],
                            it
                        )
                    )
                }
            }
        }
    }
}

/*
 * Publishes the config if it lists personal functions, otherwise shows the empty state.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.MainConfigModel

internal fun CenterViewModel.showMinePage(model: MainConfigModel) {
    if (model.personalFunctionList.isNotEmpty()) _introLiveData.value = model
    else showEmpty()
}

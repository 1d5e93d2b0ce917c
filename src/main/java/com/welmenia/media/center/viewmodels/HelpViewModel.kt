/*
 * Loads one page of help-center entries by wrapping a paged request in the shared data-flow
 * helper.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.ParamHelpCenterModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow

class HelpViewModel : BaseViewModel() {

    /**
     * Each call builds a fresh PagedCreator with a default ParamHelpCenterModel and the given
     * current value, so no paging state is kept between calls.
     */
    fun getHelpList(current: Int): Flow<HelpCenterModel> {
        val creator = PagedCreator()
        creator.model(ParamHelpCenterModel())
        creator.current(current)
        return generateDataFlow(Api.service.getHelpCenter(creator))
    }
}

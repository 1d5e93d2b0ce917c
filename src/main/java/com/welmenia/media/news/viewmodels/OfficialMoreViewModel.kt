/*
 * Requests pages for one node component. nodeComponentId and nodeId are read each time a page is
 * requested, so they need to be set before refresh.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.utils.PagedCreator

/**
 * 领导活动更多
 */
class OfficialMoreViewModel : PagedMoreViewModel() {
    var nodeComponentId: String? = null
    var nodeId: String? = null

    override fun request(page: Int) = Api.service.getZhengShenPageDataMore(
        PagedCreator().current(page).model(mapOf("nodeComponentId" to nodeComponentId, "nodeId" to nodeId))
    )
}

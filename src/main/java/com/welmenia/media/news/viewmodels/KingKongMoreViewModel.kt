/*
 * Requests pages of KingKong "more" items. Each request sends the page number plus
 * nodeComponentId, nodeId and sortNum as a JSON body, so those three must be set before paging
 * starts.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.utils.PagedCreator
import org.json.JSONObject

/**
 * 金刚区更多
 */
class KingKongMoreViewModel : PagedMoreViewModel() {
    var nodeComponentId: String? = null
    var nodeId: String? = null
    var sortNum: String? = null

    override fun request(page: Int) = Api.service.getKingKongSiteMore(
        PagedCreator().current(page)
            .model(JSONObject(mapOf("nodeComponentId" to nodeComponentId, "nodeId" to nodeId, "sort" to sortNum)))
            .toJsonBody()
    )
}

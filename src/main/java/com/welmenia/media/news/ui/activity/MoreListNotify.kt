/*
 * Copies a like or collect event into the matching list item and redraws that row with
 * PAYLOAD_INTERACT instead of a full rebind. A null item is ignored. A null adapter still lets the
 * data change but redraws nothing.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventCollectModel
import com.welmenia.media.style.model.EventLikeModel

/**
 * 点赞后刷新对应条目的互动数据
 */
internal fun notifyDataChangedLike(data: DataListModel?, event: EventLikeModel, activity: MoreListActivity, index: Int) {
    data ?: return
    data.liked = event.isLike
    data.likesCount = event.likeCount
    activity.adapter?.notifyItemChanged(index, BaseComponentItemProvider.PAYLOAD_INTERACT)
}

/**
 * 收藏后刷新对应条目的互动数据
 */
internal fun notifyDataChangedCollect(data: DataListModel?, event: EventCollectModel, activity: MoreListActivity, index: Int) {
    data ?: return
    data.collected = event.isCollect
    activity.adapter?.notifyItemChanged(index, BaseComponentItemProvider.PAYLOAD_INTERACT)
}

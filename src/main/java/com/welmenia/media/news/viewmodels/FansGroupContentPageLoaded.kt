/*
 * Publishes a loaded fans group page, flagging its first and last items, then advances the page
 * counter.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.MediaInfoPageModel

internal fun FansGroupViewModel.onContentPageLoaded(t: MediaInfoPageModel) {
    // Load-more stops once currentPage reaches t.pages.
    loadMoreComplete { currentPage >= t.pages }
    if (currentPage == 1) {
        t.recordList?.firstOrNull()?.firstItem = true
    }
    if (currentPage == t.pages) {
        t.recordList?.lastOrNull()?.lastItem = true
    }
    _infoFansListData.value = t.copy(currentPage, recordList = t.recordList)
    currentPage++
}

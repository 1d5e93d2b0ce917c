/*
 * Ends the refresh state once a fans group page finishes loading.
 */
package com.welmenia.media.news.viewmodels

internal fun FansGroupViewModel.onContentPageComplete() {
    refreshComplete()
}

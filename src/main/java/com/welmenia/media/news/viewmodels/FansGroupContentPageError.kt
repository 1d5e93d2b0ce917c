/*
 * Reports a failed fans group page load, toasting its message only for logged-in users.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.utils.UserSaved

internal fun FansGroupViewModel.onContentPageError(e: Throwable) {
    if (UserSaved.isLogin()) {
        e.message.toast()
    }
    //加载第一页有错误，跳转到异常页
    if (currentPage == 1) {
        showError()
    }
}

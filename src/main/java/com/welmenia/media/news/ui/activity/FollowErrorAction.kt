/*
 * Error callback for a follow request that closes the wait dialog and ignores the message.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.style.ui.dialog.DialogManager

internal val FollowErrorAction: (String) -> Unit = {
    DialogManager.waitDismiss()
}

/*
 * Runs sign-in to completion, then returns a flow carrying the given message.
 */
package com.welmenia.media.center.viewmodels

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

// 签到：先在作用域内发起请求，再发出结果消息
private suspend fun CenterViewModel.signInFlow(msg: String): Flow<String> {
    // coroutineScope returns only after the launched sign-in job finishes, and rethrows its
    // failure, which skips the emit.
    coroutineScope {
        signInLaunch(this@signInFlow)
    }
    return emitSignInResult(msg)
}

package com.welmenia.media.center.viewmodels

/**
 * Member info failures are swallowed; observers keep their previous value.
 */
internal fun ignoreMemberInfoError(throwable: Throwable) {
    // Errors are ignored.
}

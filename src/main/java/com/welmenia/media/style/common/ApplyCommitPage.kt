/*
 * Zero-argument callback that opens the platform apply-commit page when invoked.
 */
package com.welmenia.media.style.common

import com.welmenia.media.provider.platform.startPlatformApplyCommit

internal object ApplyCommitPage : Function0<Unit> {
    override fun invoke() = startPlatformApplyCommit()
}

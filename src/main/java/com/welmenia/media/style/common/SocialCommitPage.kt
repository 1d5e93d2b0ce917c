/*
 * Zero-argument callback that opens the platform social-commit page when invoked.
 */
package com.welmenia.media.style.common

import com.welmenia.media.provider.platform.startPlatformSocialCommit

internal object SocialCommitPage : Function0<Unit> {
    override fun invoke() = startPlatformSocialCommit()
}

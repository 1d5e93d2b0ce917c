/*
 * Zero-argument callback that opens the platform report-commit page when invoked.
 */
package com.welmenia.media.style.common

import com.welmenia.media.provider.platform.startPlatformReportCommit

internal object ReportCommitPage : Function0<Unit> {
    override fun invoke() = startPlatformReportCommit()
}

package com.welmenia.media.center.ui.fragment

import android.view.View
import com.welmenia.media.style.common.startDetails

/**
 * Opens details with record 4 and activity 12, plus a page id; requireContext throws if the
 * fragment is detached.
 */
internal class OpenDetailsFourTwelveClick(private val fragment: CenterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        startDetails(
            context = fragment.requireContext(),
            recordId = "4",
            activityId = "12",
            pageId = "https://app.example/dl/link"
        )
    }
}

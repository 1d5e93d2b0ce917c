package com.welmenia.media.center.ui.fragment

import android.view.View
import com.welmenia.media.style.common.startDetails

/**
 * Opens details for record 5, activity 7; requireContext throws once the fragment is detached.
 */
internal class OpenDetailsFiveSevenClick(private val fragment: CenterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        startDetails(
            context = fragment.requireContext(),
            recordId = "5",
            activityId = "7"
        )
    }
}

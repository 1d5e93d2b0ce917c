package com.welmenia.media.center.ui.fragment

import android.view.View
import com.welmenia.media.style.common.startDetails

/**
 * Opens details for jump type 5, content type 7; requireContext throws once the fragment is detached.
 */
internal class OpenDetailsFiveSevenClick(private val fragment: CenterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        startDetails(
            context = fragment.requireContext(),
            jumpType = "5",
            jumpContentType = "7"
        )
    }
}

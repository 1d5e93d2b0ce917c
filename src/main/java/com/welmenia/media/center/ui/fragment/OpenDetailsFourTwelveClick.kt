package com.welmenia.media.center.ui.fragment

import android.view.View
import com.welmenia.media.style.common.startDetails

/**
 * Opens details with jump type 4 and content type 12, plus a link; requireContext throws if the
 * fragment is detached.
 */
internal class OpenDetailsFourTwelveClick(private val fragment: CenterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        startDetails(
            context = fragment.requireContext(),
            jumpType = "4",
            jumpContentType = "12",
            jumpUrl = "https://app.example/dl/link"
        )
    }
}

/*
 * Click handler that opens the destination described by the model's link info, with the external
 * link name as the title.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.common.startDetails

internal class JumpAction(
    private val model: LiveDetailModel,
    private val activity: PlayLivingDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        model.apply {
            // When linkInfo is null, every jump field is passed to startDetails as null.
            startDetails(
                context = activity,
                jumpType = linkInfo?.jumpType,
                jumpContentType = linkInfo?.jumpContentType,
                jumpId = linkInfo?.jumpId,
                jumpUrl = linkInfo?.jumpUrl,
                jumpTitle = externalLinkName
            )
        }
    }
}

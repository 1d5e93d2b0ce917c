/*
 * Opens a news-detail ad's jump URL when it is tapped, first reporting the ad's position and
 * channel for ads where isHuaQiYunAd holds.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.ReportAdEvent

class AdClickListener(val model: NewsDetailADModel) : (View) -> Unit {
    override fun invoke(view: View) {
        val jumpUrl = model.jumpUrl
        // A null or empty URL makes the tap do nothing, so nothing is reported either.
        if (!jumpUrl.isNullOrEmpty()) {
            if (model.isHuaQiYunAd()) {
                ReportAdEvent.report(model.positionId, model.channelId)
            }
            startDetails(
                    context = view.context,
                    jumpType = "4",
                    jumpContentType = "1",
                    jumpUrl = jumpUrl,
                    jumpTitle = model.name
            )
        }
    }
}

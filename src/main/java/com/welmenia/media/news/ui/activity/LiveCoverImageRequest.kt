/*
 * Sets up a Coil request so a live cover shows the default background while loading and on error.
 */
package com.welmenia.media.news.ui.activity

import coil.request.ImageRequest
import com.welmenia.media.news.R

internal val LiveCoverImageRequest: (ImageRequest.Builder) -> Unit = {
    it.error(R.drawable.icon_play_live_bg_def)
    it.placeholder(R.drawable.icon_play_live_bg_def)
}

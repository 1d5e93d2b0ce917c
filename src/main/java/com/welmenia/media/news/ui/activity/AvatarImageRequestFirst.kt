/*
 * Sets up a Coil image request so an avatar shows the default avatar while loading and on error.
 */
package com.welmenia.media.news.ui.activity

import coil.request.ImageRequest
import com.welmenia.media.news.R

internal val AvatarImageRequestFirst: (ImageRequest.Builder) -> Unit = {
    it.error(R.mipmap.pic_login_avatar_def)
    it.placeholder(R.mipmap.pic_login_avatar_def)
}

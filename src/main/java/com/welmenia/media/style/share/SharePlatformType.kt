/*
 * Share and login action keys that are not ShareSDK platforms, compared against
 * SharePlatform.type.
 */
package com.welmenia.media.style.share

object SharePlatformType {
    const val SHARE_ACCOUNT = "Account"
    const val SHARE_POSTER = "Poster"
    const val SHARE_DOWNLOAD = "Download"
    const val SHARE_COPY = "Copy"
    const val SHARE_COMPLAIN = "Complain"
    const val SHARE_SHIELD = "Shield"
    const val SHARE_BLACK = "Black"
}

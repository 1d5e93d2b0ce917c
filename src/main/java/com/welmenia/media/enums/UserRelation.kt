/*
 * String codes "1" to "3" for blacklisting, shielding or following a user.
 */
package com.welmenia.media.enums

object UserRelation {
    /**
     * 拉黑
     */
    const val BLACK = "1"
    /**
     * 屏蔽
     */
    const val SHIELD = "2"
    /**
     * 关注
     */
    const val FOCUS = "3"
}

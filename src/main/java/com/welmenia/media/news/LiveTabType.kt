/*
 * Numeric codes for the live page tabs: live room, chat room and more.
 */
package com.welmenia.media.news

object LiveTabType {

    const val LIVE_ROOM = 1

    const val CHAT_ROOM = 2

    const val MORE = 3

}

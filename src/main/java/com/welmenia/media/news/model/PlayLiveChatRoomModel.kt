/*
 * Holds one chat room message with its sender's details and a role flag.
 */
package com.welmenia.media.news.model

data class PlayLiveChatRoomModel(val id: String?, val content: String?, val userHeadUrl: String?, val userId: String?, val userName: String?, val isClient: Int?){

    /**
     * Sets isClient to -1, so isAnchor() returns false.
     */
    constructor(content: String?): this(null, content, null, null, null, -1)

    /**
     * 判断是否为主播
     */
    fun isAnchor(): Boolean = isClient == 0

}

/*
 * Holds a chat message with its sender's details, all of them non-null.
 */
package com.welmenia.media.news.model

data class WSChatRoomModel(val content: String, val userHeadUrl: String, val userId: String, val userName: String)

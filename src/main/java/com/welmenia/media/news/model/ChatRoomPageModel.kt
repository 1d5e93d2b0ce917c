/*
 * Carries one page of chat messages and whether it is the first.
 */
package com.welmenia.media.news.model

data class ChatRoomPageModel(val list:List<ChatRoomModel>,val isFirstPage: Boolean)

/*
 * Holds one chat room message: its text, sender details, id and time strings.
 */
package com.welmenia.media.news.model

data class ChatRoomModel(
    val content:String,
    val createTime:String,
    val auditTime:String,
    val id:String,
    val userHeadUrl:String,
    val userId:String,
    val userName:String
){
    /**
     * Needs only the text and sender; createTime, auditTime and id are left empty.
     */
    constructor(content: String, userHeadUrl: String, userId: String, userName: String) : this(
        content = content,
        createTime = "",
        auditTime = "",
        id = "",
        userHeadUrl = userHeadUrl,
        userId = userId,
        userName = userName
    )
}

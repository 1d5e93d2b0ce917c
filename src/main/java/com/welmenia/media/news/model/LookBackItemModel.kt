/*
 * Only id and isChoose are non-null, and all fields but length and url can be reassigned in place.
 */
package com.welmenia.media.news.model

data class LookBackItemModel(
    var id: String,
    var contentId: String?,
    var date: String?,
    var timeStart: String?,
    var timeEnd: String?,
    var name: String?,
    var state: String?,
    val length: String?,
    val url: String?,
    var isChoose: Boolean
)

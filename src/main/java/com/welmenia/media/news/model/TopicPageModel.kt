/*
 * Holds a topic page as Parcelable data: a topic with optional child topics, each carrying its own
 * paged list of content records, plus share fields. Records can list child topics too, so the data
 * can nest. @Parcelize generates the parceling code.
 */
package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicPageModel(
    val childSubjectList: List<ChildSubject>?,
    val contentPageList: ContentPageList?,
    val image: String?,
    val subjectId: String,
    val title: String?,
    val shareUrl: String?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    val subjectType: Int?,
    val subjectStyle: Int?,
    val isCollected: Boolean? = false
) : Parcelable {

    /**
     * 判断是否这一级专题是子专题
     */
    fun isChildSubject(): Boolean {
        // Only a null subjectStyle counts as a child subject; any number, including 0, means it is
        // not.
        return subjectStyle == null
    }

    /**
     * isSelected is a var defaulting to false, so selection can change in place.
     */
    @Parcelize
    data class ChildSubject(
        val contentPageList: ContentPageList?,
        val image: String?,
        val subjectId: String,
        val title: String?,
        val batchCode: String?,
        var isSelected: Boolean? = false
    ) : Parcelable

    /**
     * records is a var, so the list can be replaced on the same object.
     */
    @Parcelize
    data class ContentPageList(
        val current: Int,
        val pages: Int,
        var records: List<Record>?
    ) : Parcelable

    /**
     * contentId defaults to an empty string rather than null, so it is never null.
     */
    @Parcelize
    data class Record(
        val contentId: String = "",
        val contentImage: String? = null,
        val contentTitle: String? = null,
        val contentType: String? = null,
        val newsType: String? = null,
        val publishTime: String? = null,
        val shareUrl: String? = null,
        val subjectId: String? = null,
        val viewCount: String? = null,
        val childSubjectList: List<ChildSubject>? = null,
        val videoDuration: String? = null,
        val liveStatus: String? = null,
        var type: Int? = null
    ) : Parcelable
}

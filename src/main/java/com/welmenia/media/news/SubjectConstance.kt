/*
 * Picks the fragment for a topic page from its subjectStyle number and passes the whole model to
 * that fragment's create factory.
 */
package com.welmenia.media.news

import androidx.fragment.app.Fragment

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.fragment.topic.TopicAnchorPointFragment
import com.welmenia.media.news.ui.fragment.topic.TopicChildrenFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabWithTextUnderImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabWithoutImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicOldTopicWithImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicOldTopicWithoutImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicRecFragment
import com.welmenia.media.news.ui.fragment.topic.TopicTabFragment

/**
 * 按专题样式选择对应的页面
 */
fun TopicPageModel.getSubjectFragment(): Fragment = when (subjectStyle) {
    // Cases 1 to 9 match the constants in SubjectStyle but are written here as literal numbers, so
    // a renumbered constant must also be changed here.
    1 -> TopicNoTabFragment.create(this)
    2 -> TopicNoTabWithTextUnderImageFragment.create(this)
    3 -> TopicNoTabWithoutImageFragment.create(this)
    4 -> TopicTabFragment.create(this)
    5 -> TopicRecFragment.create(this)
    6 -> TopicChildrenFragment.create(this)
    // Style 7 and any value outside 1 to 9, such as 0 or 10, both open
    // TopicOldTopicWithImageFragment.
    7 -> TopicOldTopicWithImageFragment.create(this)
    8 -> TopicOldTopicWithoutImageFragment.create(this)
    9 -> TopicAnchorPointFragment.create(this)
    else -> TopicOldTopicWithImageFragment.create(this)
}

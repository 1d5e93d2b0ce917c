/*
 * Numbers for the topic page layouts. They say whether a topic has child columns, how its pictures
 * are placed, and whether it uses the old or the anchor layout; getSubjectFragment switches on
 * these same values 1 through 9.
 */
package com.welmenia.media.news

object SubjectStyle {

    /**
     * 无子栏目，有图展示在内
     */
    const val NO_CHILD_PIC_IN = 1

    /**
     * 无子栏目，有图展示在外
     */
    const val NO_CHILD_PIC_OUT = 2

    /**
     * 无子栏目，无图展示
     */
    const val NO_CHILD_NO_PIC = 3

    /**
     * 有子栏目，不可滑动，tab
     */
    const val WITH_CHILD_CHECK_BY_TAB = 4

    /**
     * 有子栏目，可上下滑动列表
     */
    const val WITH_CHILD_CHECK_BY_LIST = 5


    /**
     * 有子栏目，列表，每个tab中的数据也是按照新闻列表的方式展示，点击某条要进入新闻列表页
     * 其中一个tab下是图片集，进入后，图集的大小是屏幕大小，可手动左右切换
     */
    const val WITH_CHILD_LIST = 6

    /**
     * 老版的专题，有图
     */
    const val OLD_SUBJECT_CONTENT_CHILD = 7

    /**
     * 老版的专题，无图
     */
    const val OLD_SUBJECT_NO_PIC = 8


    /**
     * 专题-锚点专题
     */
    const val CHILD_SUBJECT_ANCHOR_POINT = 9
}

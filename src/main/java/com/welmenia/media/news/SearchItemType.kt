/*
 * Integer codes for the kinds of search result item, running from 0 for unknown up to 12, with
 * each value used once.
 */
package com.welmenia.media.news

object SearchItemType {

    const val UNKNOWN = 0

    const val AD = 1

    const val APPLY = 2

    const val LIVE = 3

    const val MEDIA = 4

    const val NEWS = 5

    const val REPORT = 6

    const val SERVICE = 7

    const val SUBJECT = 8

    const val VIDEO = 9

    const val MUSIC = 10

    const val BROADCAST = 11

    const val ALBUM = 12
}

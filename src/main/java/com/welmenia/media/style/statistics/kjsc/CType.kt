/*
 * Reduces two kinds of input to one shared set of content type codes from 0 to 15: either a raw
 * content type code, or a jump type paired with a jump content type.
 */
package com.welmenia.media.style.statistics.kjsc

object CType {

    private const val VIDEO = 0
    private const val TOPIC = 1
    private const val LIVE = 2
    private const val TV = 3
    private const val RADIO = 4
    private const val NEWS = 5
    private const val REPORT = 6
    private const val APPLY = 7
    private const val MALL = 8
    private const val HEADLINES = 9
    private const val SOCIAL = 10
    private const val AD = 11
    private const val UNKNOWN = 12
    private const val MUSIC = 13
    private const val BROADCAST = 14
    private const val ALBUM = 15


    /**
     * For example, 1 and 30 both return NEWS (5), and 1000 and 1001 both return MALL (8); null or
     * an unlisted code returns UNKNOWN (12).
     */
    fun getContentType(type: Int?): Int {
        return when (type) {
            2 -> VIDEO
            15 -> TOPIC
            3 -> LIVE
            28 -> TV
            29 -> RADIO
            1, 30 -> NEWS
            5 -> REPORT
            4 -> APPLY
            1001, 1000 -> MALL
            23 -> HEADLINES
            31 -> SOCIAL
            9 -> AD
            33 -> BROADCAST
            34 -> ALBUM
            32 -> MUSIC
            else -> UNKNOWN
        }
    }

    /**
     * Maps a jump target (jump type and jump content type) to a content type code.
     */
    fun getContentType(jumpType: String?, jumpContentType: String?): Int {
        // Only jumpType "2" uses the content table. Its string codes differ from the Int overload:
        // "25" gives APPLY here, while 25 gives UNKNOWN there.
        return if (jumpType == "2") {
            when (jumpContentType) {
                "1" -> NEWS
                "2" -> VIDEO
                "3", "35" -> LIVE
                "4" -> NEWS
                "15" -> TOPIC
                "23" -> HEADLINES
                "25" -> APPLY
                "26" -> REPORT
                "29" -> SOCIAL
                "30" -> LIVE
                "32" -> MUSIC
                "33" -> BROADCAST
                "34" -> ALBUM
                else -> UNKNOWN
            }
        } else {
            // For any other jumpType, including null, the result is TV only for the exact pair "3"
            // and "4".
            if (jumpType == "3" && jumpContentType == "4") TV else UNKNOWN
        }
    }
}

/*
 * Turns numeric or string content-type codes into one shared set of string category codes through
 * two overloads: one takes a single integer type, the other a jump type plus jump content type
 * pair. Any value that neither overload recognises gives UNKNOWN.
 */
package com.welmenia.media.style.statistics.tfrm

object TfrmContentType {
    private const val VIDEO = "0"
    private const val TOPIC = "1"
    private const val LIVE = "2"
    private const val TV = "3"
    private const val NEWS = "4"
    private const val RADIO = "5"
    private const val REPORT = "6"
    private const val APPLY = "7"
    private const val MALL = "8"
    private const val HEADLINES = "9"
    private const val SOCIAL = "10"
    private const val AD = "11"
    private const val UNKNOWN = "12"

    /**
     * A null type matches no branch and gives UNKNOWN. Some codes share a category: 1 and 30 both
     * give NEWS.
     */
    fun getSourceType(type: Int?): String {
        return when {
            type == 1 || type == 30 -> NEWS

            type == 2 -> VIDEO

            type == 15 -> TOPIC

            type == 3 -> LIVE
            type == 28 -> TV
            type == 29 -> RADIO

            type == 4 -> APPLY
            type == 5 -> REPORT
            type == 23 -> HEADLINES
            type == 31 -> SOCIAL
            type == 9 -> AD
            type == 1000 || type == 1001 -> MALL

            // 到这了的是未定义
            else -> UNKNOWN
        }
    }

    /**
     * The content code is read only when jumpType is "2"; any other jumpType, including null,
     * gives UNKNOWN.
     */
    fun getSourceType(jumpType: String?, jumpContentType: String?): String {
        return when {
            jumpType == "2" -> {
                // These codes do not line up with the integer overload: "25" gives APPLY here
                // while 4 does there, and "3", "30" and "35" all give LIVE.
                when (jumpContentType) {
                    "1" -> NEWS
                    "2" -> VIDEO
                    "3" -> LIVE
                    "4" -> NEWS
                    "15" -> TOPIC
                    "23" -> HEADLINES
                    "25" -> APPLY
                    "26" -> REPORT
                    "29" -> SOCIAL
                    "30" -> LIVE
                    "35" -> LIVE
                    else -> UNKNOWN
                }
            }
            else -> UNKNOWN
        }
    }

}

/*
 * Reads the saved gender name from UserSaved and returns a string code. The two recognised names
 * give MALE or FEMALE, and any other value gives "-1".
 */
package com.welmenia.media.style.statistics.tfrm

import com.welmenia.media.utils.UserSaved

object TfrmGenderType {
    private const val MALE = "0" // 男性
    private const val FEMALE = "1" // 女性
    private const val UNKNOWN = "-1" // 空

    /**
     * 性别枚举值:
     * 0	男性
     * 1	女性
     * -1	空
     */
    @Suppress("KDocUnresolvedReference", "KotlinConstantConditions")
    fun getGenderType(): String {
        val genderName = UserSaved.getGender()
        return when {
            genderName == "男" -> MALE
            genderName == "女" -> FEMALE
            else -> UNKNOWN
        }
    }
}

/*
 * Gender values held as the Chinese characters for male and female, not numeric codes.
 */
package com.welmenia.media.enums

object GenderType {
    /**
     * 男
     */
    const val MALE = "男"
    /**
     * 女
     */
    const val FEMALE = "女"
}

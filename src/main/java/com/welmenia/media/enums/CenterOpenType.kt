package com.welmenia.media.enums

/**
 * Description:C位图展开方式枚举类
 */
object CenterOpenType {
    /**
     * 向下展开
     */
    const val BOTTOM = 1

    /*
    * 向上展开
    * */
    const val TOP = 2
}

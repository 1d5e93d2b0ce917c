/*
 * Integer codes 1 to 7 for top custom-style entries: weather, newspaper, micro-publish, scan,
 * language, template management, and a custom menu button.
 */
package com.welmenia.media.enums

object TopCustomStyle {
    /**
     * 天气
     */
    const val WEATHER = 1
    /**
     * 报纸
     */
    const val NEWSPAPER = 2
    /**
     * 微发布
     */
    const val PUBLISH = 3
    /**
     * 扫一扫
     */
    const val SCAN = 4
    /**
     * 语言
     */
    const val LANGUAGE = 5
    /**
     * 模版管理
     */
    const val TEMPLATE = 6
    /**
     * 自定义菜单按钮
     */
    const val CUSTOM = 7
}

/*
 * One personal-center entry, with an enabled flag and a display name derived from its fields.
 */
package com.welmenia.media.center.model

data class PersonalCenterModel(
    val id: String,
    val code: String,
    val name: String,
    val status: Int,
    val defName: String?
) {

    /**
     * status==1有效启用，其他无效
     */
    val isEnable: Boolean
        get() = status == 1

    /**
     * 界面显示名称，优先使用 defName，为空时使用 name
     */
    val introName: String
        get() = if (defName.isNullOrEmpty()) {
            // Example: defName "" or null yields name.
            name
        } else defName

}

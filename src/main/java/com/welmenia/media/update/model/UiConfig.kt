/*
 * Mutable style settings for the update dialog, defaulting to the simple layout with no custom
 * layout id.
 */
package com.welmenia.media.update.model

import androidx.annotation.LayoutRes

/**
 * 更新对话框样式
 * @param uiType SIMPLE、PLENTIFUL 使用内置布局，CUSTOM 使用 customLayoutId
 * @param customLayoutId 自定义布局，按 id 查找 tv_update_title、tv_update_content、btn_update_sure、btn_update_cancel
 */
data class UiConfig(
    var uiType: String = UI_TYPE_SIMPLE,
    @LayoutRes var customLayoutId: Int? = null,
) {
    companion object {
        const val UI_TYPE_SIMPLE = "SIMPLE"
        const val UI_TYPE_PLENTIFUL = "PLENTIFUL"
        const val UI_TYPE_CUSTOM = "CUSTOM"
    }
}

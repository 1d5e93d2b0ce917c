/*
 * Callback that receives the inflated update view with both configs so callers can restyle it.
 */
package com.welmenia.media.update.listener

import android.view.View
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig

/**
 * 更新对话框布局创建后回调，用于自定义样式
 */
interface OnInitUiListener {
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}

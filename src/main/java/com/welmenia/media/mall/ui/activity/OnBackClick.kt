package com.welmenia.media.mall.ui.activity

import android.view.View

/**
 * 关闭结果页，倒计时随页面销毁取消
 */
internal val PayResultActivity.onBackClick: (View) -> Unit
    get() = { finish() }

/*
 * Passes Back to the first resumed, visible fragment and tells the host whether to continue its
 * own Back handling.
 */
package com.welmenia.media.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils

/**
 * 把返回键交给当前显示的 Fragment
 */
object FragmentBackPressUtils {

    /**
     * 当前显示的 Fragment 的 onBackClick 返回 false 表示已自行处理返回（如网页后退）；
     * 返回 true 表示页面可以继续执行返回，没有可见的 Fragment 时也返回 true
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean {
        val current = fragments?.firstOrNull { it.isResumed && it.isVisible } ?: return true
        // A fragment without OnBackClickListener never consumes Back.
        return (current as? FragmentUtils.OnBackClickListener)?.onBackClick() ?: true
    }
}

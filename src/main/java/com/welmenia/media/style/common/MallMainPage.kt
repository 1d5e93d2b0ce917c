/*
 * Zero-argument callback that opens the mall main page, configured by MallMainNavigator.
 */
package com.welmenia.media.style.common

import com.welmenia.media.provider.mall.startMallMain

internal object MallMainPage : () -> Unit {
    override fun invoke() = startMallMain(MallMainNavigator)
}

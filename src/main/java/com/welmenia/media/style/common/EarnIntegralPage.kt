/*
 * Zero-argument callback that opens the mall's earn-integral page through startEarnIntegral.
 */
package com.welmenia.media.style.common

import com.welmenia.media.provider.mall.startEarnIntegral

internal object EarnIntegralPage : () -> Unit {
    override fun invoke() = startEarnIntegral()
}

/*
 * ViewPump interceptor that turns off includeFontPadding on every TextView inflated while it is
 * installed, subclasses such as Button included.
 */
package com.welmenia.media.utils

import android.widget.TextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * 去掉 TextView 的字体上下留白（includeFontPadding）
 */
class TextViewIncludeFontPaddingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Inflation runs first, so the change lands on the created view; views of other types pass
        // through untouched.
        val result = chain.proceed(chain.request())
        (result.view as? TextView)?.includeFontPadding = false
        return result
    }
}

/*
 * Builds a ViewPump with the calligraphy font interceptor and the TextView font-padding
 * interceptor, installs it globally with ViewPump.init, then wraps the given Context; every call
 * rebuilds and reinstalls it.
 */
package com.welmenia.media.utils

import android.content.Context
import android.content.ContextWrapper
import io.github.inflationx.viewpump.Interceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

object ViewPumpUtils {

    fun wrap(newBase: Context): ContextWrapper {
        val viewPump = ViewPump.builder()
            .addInterceptor(FontTypefaceUtils.getCalligraphyInterceptor() as Interceptor)
            .addInterceptor(TextViewIncludeFontPaddingInterceptor())
            .build()

        ViewPump.init(viewPump)
        return ViewPumpContextWrapper.wrap(newBase)
    }
}

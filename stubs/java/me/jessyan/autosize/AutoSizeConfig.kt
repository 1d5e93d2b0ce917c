// Stand-in for AndroidAutoSize: font scale settings.
package me.jessyan.autosize

import android.content.Context

class AutoSizeConfig private constructor() {
    private var excludeFontScale = false

    /** 是否不跟随系统字体缩放 */
    val isExcludeFontScale: Boolean get() = excludeFontScale

    /** 不跟随系统时使用的字体缩放, <= 0 为 1 */
    var privateFontScale = 0f

    fun setExcludeFontScale(exclude: Boolean) = apply { excludeFontScale = exclude }

    @Suppress("DEPRECATION")
    internal fun applyTo(context: Context) {
        if (!excludeFontScale) return
        val metrics = context.resources.displayMetrics
        // Only scaledDensity changes here, whereas AndroidAutoSize also rescales density to the
        // manifest's design width.
        metrics.scaledDensity = metrics.density * (if (privateFontScale > 0) privateFontScale else 1f)
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

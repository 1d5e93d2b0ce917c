/*
 * Builds the global config once from the Application and caches it, using double-checked locking
 * on a volatile field.
 */
package com.welmenia.media.global

import android.content.Context

/**
 * 从实现了 GlobalConfigFactory 的 Application 取得全局配置，首次创建后缓存
 */
object GlobalConfigCreater {

    @Volatile
    private var config: GlobalConfigParams? = null

    fun globalConfig(context: Context): GlobalConfigParams =
        config ?: synchronized(this) {
            config ?: run {
                // Throws when the application does not implement GlobalConfigFactory. Nothing is
                // cached in that case, so a later call tries again.
                val factory = context.applicationContext as? GlobalConfigFactory
                    ?: throw IllegalStateException("Application must implement GlobalConfigFactory")
                factory.newGlobalConfig().also { config = it }
            }
        }
}

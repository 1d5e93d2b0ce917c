/*
 * Implemented by the Application; GlobalConfigCreater calls it once to build the cached config.
 */
package com.welmenia.media.global

/**
 * 由 Application 实现，提供全局配置
 */
interface GlobalConfigFactory {
    fun newGlobalConfig(): GlobalConfigParams
}

/*
 * Production strategy that overrides only the backend root, read through AppMetaDataUtils without
 * an environment name, so every derived address follows it.
 */
package com.welmenia.media.global.env_strategy

import com.welmenia.media.utils.AppMetaDataUtils

/**
 * 正式环境，后台地址取 meta-data backend_url
 */
class ReleaseEnvStrategy : IEnvStrategy {
    override val backendUrl: String
        get() = AppMetaDataUtils.getBackendUrl()
}

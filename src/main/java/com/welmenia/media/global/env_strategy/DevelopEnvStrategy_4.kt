/*
 * Supplies the backend root for the test4 environment and inherits every other address and signing
 * value from IEnvStrategy.
 */
package com.welmenia.media.global.env_strategy

import com.welmenia.media.utils.AppMetaDataUtils

/**
 * 测试环境 test4，后台地址取 meta-data backend_url_test4，未配置时同正式环境
 */
class DevelopEnvStrategy_4 : IEnvStrategy {
    override val backendUrl: String
        get() = AppMetaDataUtils.getBackendUrl("test4")
}

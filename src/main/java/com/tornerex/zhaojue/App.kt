package com.tornerex.zhaojue

import com.welmenia.media.base.BaseApplication
import com.welmenia.media.global.GlobalConfigFactory
import com.welmenia.media.global.GlobalConfigParams
import com.welmenia.media.style.common.LazyInitializer

/**
 * Application class; also acts as the GlobalConfigFactory, so global config comes from
 * newGlobalConfig below.
 */
class App: BaseApplication(), GlobalConfigFactory {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so that base application setup is finished before components
        // initialize.
        LazyInitializer.initComponent(this)
    }
    override fun newGlobalConfig(): GlobalConfigParams {
        val param = GlobalConfigParams.Builder()
            .environmentType("release")
            .tenant("YOUR_TENANT_ID") //你的租户号
            .isAuthWeibo(false) //是否支持微博授权
            .useOneKeyLogin(false) //是否支持一键登录
            .isListenNewsEnable(false) //是否开启听新闻
            .setCopyright("样例传媒") //要展示的版权内容
            .build()
        return param
    }
}

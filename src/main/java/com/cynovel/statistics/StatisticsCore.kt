/*
 * Public entry point for the SDK. SDKInit sets logging and initialises the helper, and record
 * forwards each event; record throws STException until SDKInit has succeeded.
 */
package com.cynovel.statistics

import android.app.Application
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.utils.LogUtil

object StatisticsCore {
    @JvmStatic
    fun SDKInit(app: Application, config: InitConfig, param: InitParam){
        LogUtil.setLogEnable(config.logEnable)
        StatisticsHelper.init(app, config, param)
    }

    @JvmStatic
    fun <T: BaseParam> record(param: T){
        StatisticsHelper.record(param)
    }
}

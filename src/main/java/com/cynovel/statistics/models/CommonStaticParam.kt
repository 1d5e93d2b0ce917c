/*
 * Fields common to every event, copied once from InitConfig and InitParam at construction, plus
 * fixed device and format values.
 */
package com.cynovel.statistics.models

import com.cynovel.statistics.StatisticsHelper
import com.cynovel.statistics.utils.DeviceUtil

class CommonStaticParam(config: InitConfig, param: InitParam) {
    val areaId: String = config.areaId
    val appVersion: String = param.appVersion
    val channelName: String = param.channelName
    val ip: String = param.ip
    val netType: String = param.netType

    val latitude: String = param.latitude
    val longitude: String = param.longitude
    /**
     * The device id is computed at construction from StatisticsHelper.application, not looked up
     * later.
     */
    val deviceId = DeviceUtil.generateDeviceId(StatisticsHelper.application)
    val logfile_version = "3.0.4"
    val channelType: Int = 1
    val systemCode = "Android"
}

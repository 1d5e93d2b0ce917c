/*
 * Starts the statistics managers in a fixed order, after updating the location manager's privacy
 * state. Each manager is a singleton fetched through getInstance and given the Application.
 */
package com.welmenia.media.style.initialize

import android.app.Application

import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.utils.location.LocationManager

object TrackerSDK {

    /**
     * 数据统计SDK
     */
    fun init(application: Application) {
        // 设置定位SDK是否合规
        LocationManager.getInstance().updatePrivacy(application.applicationContext)

        // Sobey gets init before trackInit, and Kjsc is initialized before its app lifecycle is
        // registered.
        SobeyStatisticsManager.getInstance().init(application)
        SobeyStatisticsManager.getInstance()
            .trackInit(application)

        KjscStatisticsManager.getInstance().init(application)
        KjscStatisticsManager.getInstance().registerAppLifeCycle()

        TfrmStatisticsManager.getInstance().init(application)
    }


}

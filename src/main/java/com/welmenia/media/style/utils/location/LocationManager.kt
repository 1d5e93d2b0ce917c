/*
 * Gets a one-shot AMap location fix, then runs two AMap weather queries for that place, storing
 * each result in MMKVAppSettings and posting it on LiveEventBus. startLocation checks the map key,
 * resets the shared WeatherLiveModel and marks privacy consent. It then asks for the location
 * permission and either reuses the last known location or starts a fresh fix. handleLocation
 * stores the place, notifies the listener and fires a live query and a forecast query. Their
 * callbacks fill different fields of the same model and each stores and posts it, while denial or
 * a failed fix stores empty models instead.
 */
package com.welmenia.media.style.utils.location

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.model.LocationModel
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.AppMetaDataUtils

/**
 * One shared instance from getInstance serves as the callback target for the location client and
 * for every weather search it starts.
 */
class LocationManager : AMapLocationListener, WeatherSearch.OnWeatherSearchListener {
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Replaced by a fresh model on each startLocation. The callbacks write into whichever instance
     * is current when they arrive, so place, live and forecast fields build up on one object.
     */
    private var mWeatherLiveModel: WeatherLiveModel? = null
    private var mLocationChangeListener: LocationChangeListener? = null

    companion object {
        @Volatile
        private var instance: LocationManager? = null

        @JvmStatic
        fun getInstance(): LocationManager {
            // Double-checked locking: the unsynchronized read skips the lock once the instance
            // exists, and @Volatile makes the assigned reference visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: LocationManager().also { instance = it }
            }
        }
    }

    /**
     * Marks the privacy notice as shown and agreed for both the location SDK and the search SDK.
     * startLocation calls it before any client or search is built.
     */
    fun updatePrivacy(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
    }

    fun isGrantedLocation(): Boolean {
        return isGrantedPermission("location")
    }

    /**
     * 高德地图appkey不为空时才执行定位流程
     */
    private fun isEnable(): Boolean {
        // With an empty key, startLocation returns at once and leaves the stored weather and
        // location untouched.
        return AppMetaDataUtils.getMapAppKey().isNotEmpty()
    }

    /**
     * 启动获取定位，内部包含了权限检查
     */
    fun startLocation(activity: FragmentActivity) {
        if (!isEnable()) {
            return
        }
        // Reset before the permission request, so fields from an earlier run are not mixed into
        // this run's results.
        mWeatherLiveModel = WeatherLiveModel()
        updatePrivacy(activity)
        activity.requestPermission("location") {
            onGranted {
                initLocationClient(activity)
                // A cached fix is handled directly and no new fix is started. Only when there is
                // none does startLocation run, with the result arriving later through
                // onLocationChanged.
                mLocationClient?.lastKnownLocation?.let {
                    handleLocation(it)
                } ?: mLocationClient?.startLocation()
            }
            onDenied {
                // On denial, the stored weather and location become empty models, the same as on a
                // failed fix.
                MMKVAppSettings.weather = WeatherLiveModel()
                MMKVAppSettings.location = LocationModel()
            }
        }
    }

    /**
     * 启动获取定位，内部包含了权限检查
     */
    fun startLocation(fragment: Fragment) {
        if (!isEnable()) {
            return
        }
        // requireContext throws if the fragment is not attached. Otherwise this variant follows
        // the same steps as the activity variant.
        val context = fragment.requireContext()
        mWeatherLiveModel = WeatherLiveModel()
        updatePrivacy(context)
        fragment.requestPermission("location") {
            onGranted {
                initLocationClient(context)
                mLocationClient?.lastKnownLocation?.let {
                    handleLocation(it)
                } ?: mLocationClient?.startLocation()
            }
            onDenied {
                MMKVAppSettings.weather = WeatherLiveModel()
                MMKVAppSettings.location = LocationModel()
            }
        }
    }

    private fun initLocationClient(context: Context) {
        // The client is built once and reused, keeping its listener and options, until
        // stopLocation sets it back to null.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context)
            //设置定位回调监听
            mLocationClient?.setLocationListener(this)
            val option = AMapLocationClientOption()
            //只定位一次
            option.isOnceLocation = true
            //定位模式：高精度
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位间隔,单位毫秒
            option.interval = 10_000
            mLocationClient?.setLocationOption(option)
            mLocationClient?.disableBackgroundLocation(true)
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Stopping, destroying and clearing the client means the next initLocationClient builds a
        // new one and registers the listener again.
        mLocationClient?.let {
            it.stopLocation()
            it.onDestroy()
            mLocationClient = null
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        handleLocation(location)
    }

    private fun handleLocation(location: AMapLocation?) {
        // An errorCode of 0 is a successful fix. A null location or any other code stores empty
        // weather and location models.
        if (location != null && location.errorCode == 0) {
            MMKVAppSettings.location = (
                LocationModel(
                    province = location.province,
                    city = location.city,
                    district = location.district,
                    cityCode = location.cityCode,
                    adCode = location.adCode,
                    street = location.street,
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            )
            // The listener is told only about successful fixes, after the location has been
            // stored.
            mLocationChangeListener?.onLocationChange(location)
            mWeatherLiveModel?.province = location.province
            mWeatherLiveModel?.city = location.city
            mWeatherLiveModel?.district = location.district
            //请求高德实时天气
            requestWeather(location.district)
            KjscStatisticsManager.getInstance().trackUserUpdate(KjscAttr.Location(location.longitude, location.latitude))
        } else {
            MMKVAppSettings.weather = WeatherLiveModel()
            MMKVAppSettings.location = LocationModel()
        }
    }

    /**
     * 请求天气
     */
    private fun requestWeather(city: String) {
        //实时天气
        var query = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        // Two separate searches report back to this object. Both are asynchronous, so the live and
        // forecast callbacks can arrive in either order.
        var weatherSearch = WeatherSearch(Utils.getApp().applicationContext)
        weatherSearch.setOnWeatherSearchListener(this)
        weatherSearch.query = query
        weatherSearch.searchWeatherAsyn()

        //天气预报
        query = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST)
        weatherSearch = WeatherSearch(Utils.getApp().applicationContext)
        weatherSearch.setOnWeatherSearchListener(this)
        weatherSearch.query = query
        weatherSearch.searchWeatherAsyn()
    }

    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
        // 1000 is the AMap services success code. The live result must also carry non-empty
        // weather text; otherwise nothing is stored or posted.
        if (code == 1000 && result != null && result.liveResult != null && result.liveResult.weather.isNotEmpty()) {
            val weatherLive = result.liveResult
            mWeatherLiveModel?.humidity = weatherLive.humidity//湿度
            mWeatherLiveModel?.temperature = weatherLive.temperature//气温
            mWeatherLiveModel?.weather = weatherLive.weather//天气现象
            mWeatherLiveModel?.windDirection = weatherLive.windDirection//风向描述
            mWeatherLiveModel?.windPower = weatherLive.windPower//风力
            mWeatherLiveModel?.let {
                // The stored model holds the place fields plus any forecast fields that have
                // already arrived.
                MMKVAppSettings.weather = it
                LiveEventBus.get("event_key_weather", WeatherLiveModel::class.java).post(it)
            }
        }
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {
        // Unlike the live callback, the result code is not checked here. Only the first forecast
        // day is used, and with an empty list getOrNull returns null and nothing changes.
        if (result != null && result.forecastResult != null) {
            val weatherForecast = result.forecastResult
            val weatherDayList = weatherForecast.weatherForecast
            weatherDayList?.getOrNull(0)?.let { weatherDay ->
                mWeatherLiveModel?.nightTemp = weatherDay.nightTemp
                mWeatherLiveModel?.dayTemp = weatherDay.dayTemp
                mWeatherLiveModel?.dayWeather = weatherDay.dayWeather
                mWeatherLiveModel?.nightWeather = weatherDay.nightWeather
                mWeatherLiveModel?.let {
                    MMKVAppSettings.weather = it
                    LiveEventBus.get("event_key_forecast", WeatherLiveModel::class.java).post(it)
                }
            }
        }
    }

    fun getLiveWeather(): Observable<WeatherLiveModel> {
        // Uses the same key and type as the post in onWeatherLiveSearched, so subscribers receive
        // the shared model instance.
        return LiveEventBus.get("event_key_weather", WeatherLiveModel::class.java)
    }

    fun getForecastWeather(): Observable<WeatherLiveModel> {
        return LiveEventBus.get("event_key_forecast", WeatherLiveModel::class.java)
    }

    /**
     * 设置定位监听
     */
    fun setLocationChangeListener(listener: LocationChangeListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mLocationChangeListener = listener
    }

}

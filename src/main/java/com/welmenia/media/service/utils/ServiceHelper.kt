/*
 * Keeps service data in the tenant MMKV store: the recently used services as a JSON list under
 * "service_record", and the service config as a parcelable under KEY_SERVICE_CONFIG. Each feature
 * getter decodes the config again, with no caching, and falls back to a default ServiceConfigModel
 * when none is stored.
 */
package com.welmenia.media.service.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.extensions.topUp
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.model.ServiceItemModel

object ServiceHelper {

    private const val KEY_SERVICE_CONFIG = "service_config"

    /**
     * Reads the saved list, hands it to topUp with a predicate matching data.id, then saves only
     * the first four entries.
     */
    fun putServiceRecord(data: ServiceItemModel) {
        val source = getServiceRecord()?.toMutableList() ?: arrayListOf()
        source.topUp(data) {
            it.id == data.id
        }
        val list = source.take(4)

        MMKVTenantOwner.mmkv.encode(
            "service_record",
            GsonBuilder().serializeNulls().create().toJson(list, MutableList::class.java)
        )
    }

    fun getServiceRecord(): List<ServiceItemModel>? {
        // A missing key decodes as "", for which Gson returns null; malformed JSON is also mapped
        // to null.
        val json = MMKVTenantOwner.mmkv.decodeString("service_record", "")
        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson(json, GsonUtils.getListType(ServiceItemModel::class.java))
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun putServiceStyle(data: ServiceConfigModel?) {
        MMKVTenantOwner.mmkv.encode(KEY_SERVICE_CONFIG, data)
    }

    fun getServiceStyle(): ServiceConfigModel {
        return MMKVTenantOwner.mmkv.decodeParcelable(
            KEY_SERVICE_CONFIG,
            ServiceConfigModel::class.java
        ) ?: ServiceConfigModel()
    }

    /**
     * Only a stored value of exactly 1 counts as enabled; the same rule applies to the other flag
     * getters.
     */
    fun isRecentlyUseEnable(): Boolean {
        return getServiceStyle().recentlyUse == 1
    }

    fun getStyleType(): Int {
        return getServiceStyle().style
    }

    fun getMaxRows(): Int {
        return getServiceStyle().maxRows
    }

    fun isGeoLocationEnable(): Boolean {
        return getServiceStyle().geoLocation == 1
    }

    fun isWeatherTemperatureEnable(): Boolean {
        return getServiceStyle().weatherTemperature == 1
    }

    fun isWindHumidityEnable(): Boolean {
        return getServiceStyle().windHumidity == 1
    }
}

/*
 * Defines the browsing-record event key and an extension that posts a service item onto
 * LiveEventBus under that key.
 */
package com.welmenia.media.service

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.service.model.ServiceItemModel

/**
 * 添加浏览记录的key
 */
const val KEY_ADD_SERVICE_RECORD = "add_service_record"

/**
 * 添加一条浏览记录
 */
fun ServiceItemModel.addServiceRecord() {
    // Observers registered on the same key with the ServiceItemModel type receive this item.
    LiveEventBus.get(KEY_ADD_SERVICE_RECORD, ServiceItemModel::class.java).post(this)
}

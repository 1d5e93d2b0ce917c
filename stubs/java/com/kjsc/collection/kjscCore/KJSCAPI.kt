// Stand-in for the KJSC collection SDK: queues tracked events (logged on flush, no collector here).
package com.kjsc.collection.kjscCore

import android.content.Context
import android.util.Log
import com.kjsc.collection.kjscUtil.KJSCLog
import com.kjsc.collection.kjscUtil.UniqueUtils
import org.json.JSONObject

class KJSCAPI private constructor(private val appId: String) {
    private var logging = false
    private val events = mutableListOf<Pair<String, JSONObject>>()

    fun setEnableLogging(enable: Boolean) {
        logging = enable
    }

    @Synchronized
    fun track(eventName: String, properties: JSONObject) {
        events.add(eventName to properties)
    }

    @Synchronized
    fun flush() {
        if (logging) events.forEach { Log.println(KJSCLog.level, "KJSC", "$appId ${it.first} ${it.second}") }
        events.clear()
    }

    companion object {
        private var instance: KJSCAPI? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, appId: String): KJSCAPI = instance ?: KJSCAPI(appId).also { instance = it }

        @JvmStatic
        fun getUniqueDeviceId(context: Context): String = UniqueUtils.getUniqueID(context)
    }
}

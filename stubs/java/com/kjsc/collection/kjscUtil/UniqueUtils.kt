// Stand-in for the KJSC collection SDK: device id made once and kept across restarts.
package com.kjsc.collection.kjscUtil

import android.content.Context
import java.util.UUID

object UniqueUtils {
    @JvmStatic
    @Synchronized
    fun getUniqueID(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences("stubs2_kjsc", Context.MODE_PRIVATE)
        return prefs.getString("unique_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("unique_id", it).apply() }
    }
}

/*
 * Builds values for statistics payloads: page titles and source IDs for activities and fragments,
 * JSON from key/value pairs and attribute lists, and network type labels.
 */
package com.welmenia.media.style.statistics

import android.app.Activity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.therouter.router.matchRouteMap
import org.json.JSONArray
import org.json.JSONObject

fun Activity.getActivityTitle(): String {
    val jumpTitle = intent.getStringExtra("jumpTitle").orEmpty()
    // A non-empty "jumpTitle" extra wins. Otherwise the launcher activity is called "启动页", and any
    // other activity uses its title, or "" when it has none.
    return if (jumpTitle.isEmpty()) {
        if (localClassName == ActivityUtils.getLauncherActivity()) "启动页" else title?.toString()
            .orEmpty()
    } else jumpTitle
}

fun Fragment.getFragmentSourceId(): String {
    val jumpId = arguments?.getString("jumpId").orEmpty()
    // Only the fragment class registered for "/webview/column" turns an empty jumpId into "H5".
    return if (matchRouteMap("/webview/column")?.className == javaClass.name) {
        jumpId.ifEmpty { "H5" }
    } else jumpId.ifEmpty { "" }
}

fun jsonObjectOf(vararg pairs: Pair<String, Any?>) =
    JSONObject().apply {
        pairs.forEach {
            // The casts pick the typed put overloads, and a null value leaves the key out, so ("a"
            // to 1, "b" to null) gives {"a":1}.
            when (it.second) {
                null -> put(it.first, it.second)
                is Boolean -> put(it.first, it.second as Boolean)
                is Double -> put(it.first, it.second as Double)
                is Int -> put(it.first, it.second as Int)
                is Long -> put(it.first, it.second as Long)
                else -> put(it.first, it.second)
            }
        }
    }

fun List<KjscAttr>.attrsJsonArray() =
    JSONArray().apply {
        this@attrsJsonArray.forEach {
            // Attributes whose value is empty are dropped, so key "k" with value "v" becomes
            // {"key":"k","val":"v"}.
            if (!it.value.isNullOrEmpty()) {
                put(
                    jsonObjectOf(
                        "key" to it.key,
                        "val" to it.value,
                    )
                )
            }
        }
    }

fun getTrackerNetworkType(): String {
    return when (NetworkUtils.getNetworkType()) {
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
        else -> ""
    }
}

/**
 * This matches getTrackerNetworkType except that an unknown network gives "UNKNOWN" instead of "".
 */
fun getTfrmNetworkType(): String {
    return when (NetworkUtils.getNetworkType()) {
        NetworkUtils.NetworkType.NETWORK_2G -> "2G"
        NetworkUtils.NetworkType.NETWORK_3G -> "3G"
        NetworkUtils.NetworkType.NETWORK_4G -> "4G"
        NetworkUtils.NetworkType.NETWORK_5G -> "5G"
        NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
        else -> "UNKNOWN"
    }
}

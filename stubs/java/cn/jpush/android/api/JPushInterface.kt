// Stand-in for JPush: push is a device service; keeps the registration id, channel, tags and stopped state.
package cn.jpush.android.api

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

object JPushInterface {
    const val ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION"
    const val ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED"
    const val ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"
    const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"
    const val ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION"
    const val EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID"
    const val EXTRA_MESSAGE = "cn.jpush.android.MESSAGE"
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"
    const val EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE"

    private const val KEY_RID = "registration_id"
    private const val KEY_STOPPED = "stopped"
    private val validTag = Regex("[\\p{L}\\p{N}_!@#$&*+=.|]{1,40}")

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("stubs2_jpush", Context.MODE_PRIVATE)

    /**
     * Does nothing in this stub, unlike JPush, which turns on its debug logging.
     */
    @JvmStatic
    fun setDebugMode(debug: Boolean) {}

    /** 首次初始化时生成注册 id, 之后一直沿用 */
    @JvmStatic
    fun init(context: Context) {
        val prefs = prefs(context)
        if (prefs.getString(KEY_RID, null) == null) {
            // The id is a random one made on the device, unlike JPush, whose registration id comes
            // from its server after registering.
            prefs.edit().putString(KEY_RID, UUID.randomUUID().toString().replace("-", "").take(19)).apply()
        }
    }

    @JvmStatic
    fun setChannel(context: Context, channel: String?) {
        prefs(context).edit().putString("channel", channel).apply()
    }

    @JvmStatic
    fun filterValidTags(tags: Set<String>): Set<String> = tags.filterTo(LinkedHashSet()) { validTag.matches(it) }

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>) {
        // The tags are only stored and no onTagOperatorResult follows, unlike JPush.
        prefs(context).edit().putStringSet("tags", tags).apply()
    }

    @JvmStatic
    fun isPushStopped(context: Context): Boolean = prefs(context).getBoolean(KEY_STOPPED, false)

    @JvmStatic
    fun resumePush(context: Context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply()
    }

    /** 未初始化时为空串 */
    @JvmStatic
    fun getRegistrationID(context: Context): String = prefs(context).getString(KEY_RID, null) ?: ""
}

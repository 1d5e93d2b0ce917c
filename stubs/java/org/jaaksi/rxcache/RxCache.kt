// Stand-in for RxCache (jaaksi): Gson JSON files under the app's cache dir, read back by key.
package org.jaaksi.rxcache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.lang.reflect.Type

object RxCache {
    private val gson = Gson()
    private lateinit var dir: File

    fun initialize(context: Context) {
        dir = File(context.cacheDir, "rxcache").apply { mkdirs() }
    }

    private fun file(key: String) = File(dir, key.encodeUtf8().md5().hex())

    /** expireTime 毫秒, -1 永不过期 */
    @Synchronized
    fun <T> put(key: String, value: T, expireTime: Long = -1L): Boolean = runCatching {
        val entry = JsonObject().apply {
            addProperty("time", System.currentTimeMillis())
            addProperty("expire", expireTime)
            add("data", gson.toJsonTree(value))
        }
        file(key).writeText(gson.toJson(entry))
    }.isSuccess

    /** 无缓存或已过期返回 null */
    @Synchronized
    fun <T> get(key: String, type: Type): T? {
        val file = file(key)
        if (!file.isFile) return null
        return runCatching {
            val entry = JsonParser.parseString(file.readText()).asJsonObject
            val expire = entry["expire"].asLong
            if (expire != -1L && System.currentTimeMillis() - entry["time"].asLong > expire) {
                file.delete()
                null
            } else {
                gson.fromJson<T>(entry["data"], type)
            }
        }.getOrNull()
    }
}

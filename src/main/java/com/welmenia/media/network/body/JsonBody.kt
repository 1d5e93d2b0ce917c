/*
 * An OkHttp request body that writes parallel name and value lists as one JSON object. Builder
 * collects the pairs. contentLength() and writeTo() both rebuild the JSON through
 * writeOrCountBytes: once into a throwaway buffer to count bytes, and once into the real sink.
 */
package com.welmenia.media.network.body

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * names and values must be index-aligned; if values is shorter, serialization throws
 * IndexOutOfBoundsException.
 */
class JsonBody(private val names: List<String>, private val values: List<Any?>) : RequestBody() {


    fun size(): Int {
        return names.size
    }

    fun name(index: Int): String {
        return names[index]
    }

    fun value(index: Int): Any? {
        return values[index]
    }

    override fun contentType(): MediaType? {
        return JSON_TYPE
    }

    /**
     * A JSONException, such as from a NaN double, is printed and -1 is returned, which OkHttp
     * treats as an unknown length.
     */
    override fun contentLength(): Long {
        try {
            return writeOrCountBytes(null, true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return -1
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        try {
            // The JSON is fully built before anything is written, so a JSONException leaves the
            // body empty.
            writeOrCountBytes(sink, false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount: Long = 0
        // In count mode a private Buffer is used and the sink is untouched; in write mode the sink
        // must not be null.
        val buffer = if (countBytes) Buffer() else sink!!.buffer
        val json = JSONObject()
        var i = 0
        val size = names.size
        while (i < size) {
            val value = values[i]
            // Collections become JSONArray. A repeated name overwrites the earlier value, and a
            // null value removes that key from the object.
            if (value is Collection<*>) {
                json.put(names[i], JSONArray(value))
            } else {
                json.put(names[i], value)
            }
            i++
        }
        val jsonStr = json.toString()
        buffer.writeUtf8(jsonStr)
        if (countBytes) {
            // The count is in UTF-8 bytes, so {"a":"é"} counts 10 even though it has 9 characters.
            byteCount = buffer.size
            buffer.clear()
        }
        // In write mode the result is always 0.
        return byteCount
    }

    class Builder {

        /**
         * build() passes these same lists on without copying, so later add calls also change
         * bodies already built.
         */
        private val names: List<String> = ArrayList()
        private val values: List<Any?> = ArrayList()

        fun add(name: String, value: Any?): Builder {
            (names as MutableList<String>).add(name)
            (values as MutableList<Any?>).add(value)
            return this
        }

        fun build(): JsonBody {
            return JsonBody(names, values)
        }
    }

    companion object {
        private val JSON_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}

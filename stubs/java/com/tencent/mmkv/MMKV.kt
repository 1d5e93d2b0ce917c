// Stand-in for MMKV (native library): key-value store kept in one file per id under filesDir/mmkv.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AtomicFile
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MMKV private constructor(file: File) {
    private val store = AtomicFile(file)
    private val values: HashMap<String, Any> = load()

    @Suppress("UNCHECKED_CAST")
    private fun load(): HashMap<String, Any> = try {
        // A missing file, or one not in this stub's serialized-map form, loads as an empty store,
        // so files written by the real MMKV, which has its own binary format, read here as if they
        // held no keys.
        ObjectInputStream(store.openRead()).use { it.readObject() as HashMap<String, Any> }
    } catch (e: Exception) {
        HashMap()
    }

    private fun save(): Boolean {
        val out = try {
            store.startWrite()
        } catch (e: Exception) {
            return false
        }
        return try {
            ObjectOutputStream(out).apply { writeObject(values); flush() }
            store.finishWrite(out)
            true
        } catch (e: Exception) {
            store.failWrite(out)
            false
        }
    }

    @Synchronized
    private fun put(key: String, value: Any?): Boolean {
        if (value == null) values.remove(key) else values[key] = value
        // Every change rewrites the whole map through AtomicFile, unlike MMKV, which appends each
        // change to a memory-mapped file.
        return save()
    }

    @Synchronized
    private fun get(key: String): Any? = values[key]

    fun encode(key: String, value: Boolean) = put(key, value)
    fun encode(key: String, value: Int) = put(key, value)
    fun encode(key: String, value: Long) = put(key, value)
    fun encode(key: String, value: Float) = put(key, value)
    fun encode(key: String, value: Double) = put(key, value)
    fun encode(key: String, value: String?) = put(key, value)
    fun encode(key: String, value: ByteArray?) = put(key, value)
    fun encode(key: String, value: Set<String>?) = put(key, value?.let { HashSet(it) })

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put(key, null)
        val parcel = Parcel.obtain()
        return try {
            value.writeToParcel(parcel, 0)
            put(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean = false) = get(key) as? Boolean ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int = 0) = (get(key) as? Number)?.toInt() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0) = (get(key) as? Number)?.toLong() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float = 0f) = (get(key) as? Number)?.toFloat() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double = 0.0) = (get(key) as? Number)?.toDouble() ?: defaultValue
    fun decodeString(key: String, defaultValue: String? = null) = get(key) as? String ?: defaultValue
    fun decodeBytes(key: String, defaultValue: ByteArray? = null) = get(key) as? ByteArray ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun decodeStringSet(key: String, defaultValue: Set<String>? = null) = get(key) as? Set<String> ?: defaultValue

    /** 按 tClass 的 CREATOR 还原, 无值或还原失败返回 defaultValue */
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T? = null): T? {
        val bytes = get(key) as? ByteArray ?: return defaultValue
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            defaultValue
        } finally {
            parcel.recycle()
        }
    }

    /** 与 SharedPreferences.getInt 相同 */
    fun getInt(key: String, defValue: Int) = decodeInt(key, defValue)

    fun containsKey(key: String) = get(key) != null

    @Synchronized
    fun removeValueForKey(key: String) {
        if (values.remove(key) != null) save()
    }

    @Synchronized
    fun removeValuesForKeys(keys: Array<String>) {
        keys.forEach { values.remove(it) }
        save()
    }

    @Synchronized
    fun clearAll() {
        values.clear()
        save()
    }

    companion object {
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").apply { mkdirs() }
            // 换了目录(如新的应用实例)时已打开的存储不再属于它
            if (dir != rootDir) instances.clear()
            rootDir = dir
            return dir.path
        }

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val dir = checkNotNull(rootDir) { "You should Call MMKV.initialize() first." }
            return instances.getOrPut(mmapID) { MMKV(File(dir, mmapID)) }
        }
    }
}

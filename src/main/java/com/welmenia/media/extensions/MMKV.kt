/*
 * Property delegates that store values in an MMKV instance under the property's name. An owner
 * supplies mmkv, typically through MMKVOwner, which opens the instance for its mmapID on first
 * use. Each typed factory builds an MMKVProperty from decode and encode lambdas bound to that
 * type's default. mmkvParcelable uses a class-based delegate that removes the key when null is
 * assigned.
 */
package com.welmenia.media.extensions

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 持有一个 MMKV 实例，属性委托以属性名作为键读写其中的值
 */
interface IMMKVOwner {
    val mmapID: String
    val mmkv: MMKV
}

open class MMKVOwner(override val mmapID: String) : IMMKVOwner {
    /**
     * Lazy, so the instance opens only on the first read or write, which must come after MMKV has
     * been initialised.
     */
    override val mmkv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

class MMKVProperty<V>(
    private val decode: MMKV.(key: String) -> V,
    private val encode: MMKV.(key: String, value: V) -> Unit
) : ReadWriteProperty<IMMKVOwner, V> {
    /**
     * Keys come from property names, so renaming a property stops it from reading values stored
     * under the old name.
     */
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V =
        thisRef.mmkv.decode(property.name)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V) =
        thisRef.mmkv.encode(property.name, value)
}

/**
 * Parcelable 属性委托，赋值 null 时删除该键
 */
class MMKVParcelableProperty<V : Parcelable>(
    private val clazz: Class<V>,
    private val default: V? = null
) : ReadWriteProperty<IMMKVOwner, V?> {
    override fun getValue(thisRef: IMMKVOwner, property: KProperty<*>): V? =
        thisRef.mmkv.decodeParcelable(property.name, clazz, default)

    override fun setValue(thisRef: IMMKVOwner, property: KProperty<*>, value: V?) {
        if (value == null) {
            thisRef.mmkv.removeValueForKey(property.name)
        } else {
            thisRef.mmkv.encode(property.name, value)
        }
    }
}

fun IMMKVOwner.mmkvString(default: String? = null) =
    MMKVProperty<String?>({ decodeString(it, default) }, { key, value -> encode(key, value) })

fun IMMKVOwner.mmkvBool(default: Boolean = false) =
    MMKVProperty<Boolean>({ decodeBool(it, default) }, { key, value -> encode(key, value) })

fun IMMKVOwner.mmkvInt(default: Int = 0) =
    MMKVProperty<Int>({ decodeInt(it, default) }, { key, value -> encode(key, value) })

fun IMMKVOwner.mmkvFloat(default: Float = 0f) =
    MMKVProperty<Float>({ decodeFloat(it, default) }, { key, value -> encode(key, value) })

inline fun <reified V : Parcelable> IMMKVOwner.mmkvParcelable(default: V? = null) =
    MMKVParcelableProperty(V::class.java, default)

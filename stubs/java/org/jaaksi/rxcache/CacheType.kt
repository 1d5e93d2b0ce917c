// Stand-in for RxCache (jaaksi): captures the generic type to cache, used as object : CacheType<X>() {}.
package org.jaaksi.rxcache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

/*
 * Finds the ViewBinding class given as a type argument somewhere up an object's superclass chain
 * and inflates it through reflection.
 */
package com.welmenia.media.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 根据类声明的泛型参数创建 ViewBinding
 */
object ViewBindingUtil {

    /**
     * 沿 genericOwner 的父类查找第一个 ViewBinding 泛型参数，调用其 inflate(inflater, parent, false)
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB {
        val bindingClass = findBindingClass(genericOwner.javaClass)
            ?: throw IllegalArgumentException("${genericOwner.javaClass.name} declares no ViewBinding type argument")
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach set
        // to false. The parent only supplies layout params, and the caller attaches the root.
        return bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
    }

    private fun findBindingClass(clazz: Class<*>?): Class<*>? {
        var current = clazz
        while (current != null) {
            (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                // The nearest superclass wins, and within one declaration the first ViewBinding
                // argument wins: for Base<Model, ItemBinding> it returns ItemBinding.
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            current = current.superclass
        }
        return null
    }
}

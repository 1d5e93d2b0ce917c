/*
 * Lazily binds the fragment's root view to a WebviewFragmentPrimitiveBinding by reflectively
 * calling its static bind method, then caches that binding as a view tag, so later reads reuse it.
 * It may only be read while the fragment has a view, because requireView throws otherwise.
 */
package com.welmenia.media.webview.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.webview.databinding.WebviewFragmentPrimitiveBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentViewBindingDelegate(
    private val fragment: Fragment,
) : ReadOnlyProperty<Fragment, WebviewFragmentPrimitiveBinding> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): WebviewFragmentPrimitiveBinding {
        // The tag key is the property name's hash, the same key used when storing below. A
        // recreated view carries no tag, so it gets a fresh binding.
        val tag = fragment.requireView().getTag(property.name.hashCode())
        val obj = if (tag is WebviewFragmentPrimitiveBinding) {
            tag
        } else {
            val tagId = property.name.hashCode()
            val clz: Class<*> = WebviewFragmentPrimitiveBinding::class.java
            val bindMethod = clz.getMethod("bind", View::class.java)
            val obj = bindMethod.invoke(null, fragment.requireView()) as WebviewFragmentPrimitiveBinding
            fragment.requireView().setTag(tagId, obj)
            obj
        }
        return obj
    }
}

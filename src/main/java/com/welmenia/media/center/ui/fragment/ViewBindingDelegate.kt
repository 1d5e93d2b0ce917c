/*
 * Supplies the register layout's binding, binding it once per view and caching it as a tag on the
 * root view, keyed by the hash of the property name. Later reads return the cached tag, while a
 * recreated view has no tag and is bound again through reflection. It ignores thisRef and uses the
 * constructor's fragment, and reading throws when that fragment has no view.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.center.databinding.CenterLoginRegisterFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, CenterLoginRegisterFragmentBinding> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): CenterLoginRegisterFragmentBinding {
        val tag = fragment.requireView().getTag(property.name.hashCode())
        return if (tag is CenterLoginRegisterFragmentBinding) {
            tag
        } else {
            val method = CenterLoginRegisterFragmentBinding::class.java.getMethod("bind", View::class.java)
            (method.invoke(null, fragment.requireView()) as CenterLoginRegisterFragmentBinding).also {
                fragment.requireView().setTag(property.name.hashCode(), it)
            }
        }
    }

}

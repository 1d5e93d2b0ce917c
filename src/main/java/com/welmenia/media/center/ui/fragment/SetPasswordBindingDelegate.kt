/*
 * Property delegate giving SetPasswordFragment its CenterLoginSetPasswordFragmentBinding. The
 * first read on a view creates the binding, and later reads return the one stored on that view, so
 * a recreated view gets a new binding.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.center.databinding.CenterLoginSetPasswordFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once and caches the binding as a view tag.
 */
class SetPasswordBindingDelegate : ReadOnlyProperty<Fragment, CenterLoginSetPasswordFragmentBinding> {

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): CenterLoginSetPasswordFragmentBinding {
        // requireView throws when the fragment has no view, so this property can only be read
        // while the view exists.
        val cacheBinding =
            thisRef.requireView().getTag(property.name.hashCode()) as? CenterLoginSetPasswordFragmentBinding

        if (cacheBinding != null) {
            return cacheBinding
        }

        // bind is a static method, which is why invoke below passes null as its receiver.
        val method = CenterLoginSetPasswordFragmentBinding::class.java.getMethod("bind", View::class.java)

        val binding = method.invoke(null, thisRef.requireView()) as CenterLoginSetPasswordFragmentBinding
        // The tag key is the property name's hash, so delegates on differently named properties
        // keep separate bindings.
        thisRef.requireView().setTag(property.name.hashCode(), binding)
        return binding
    }
}

/*
 * Supplies UnableGetCodeFragment with its CenterLoginUnableCodeBinding. The first read on a view
 * binds it reflectively and stores it on that view, so a recreated view gets a fresh binding.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.center.databinding.CenterLoginUnableCodeBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once and caches the binding as a view tag.
 */
class UnableGetCodeBindingDelegate : ReadOnlyProperty<Fragment, CenterLoginUnableCodeBinding> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): CenterLoginUnableCodeBinding {
        // The safe cast returns null when no object, or a different type, is stored under this
        // key, and that leads to a new bind.
        val cacheBinding = thisRef.requireView()
            .getTag(property.name.hashCode()) as? CenterLoginUnableCodeBinding

        if (cacheBinding != null) {
            return cacheBinding
        }

        // Static bind(View) is found reflectively and invoked with a null receiver.
        val method =
            CenterLoginUnableCodeBinding::class.java.getMethod("bind", View::class.java)

        val binding = method.invoke(null, thisRef.requireView()) as CenterLoginUnableCodeBinding
        thisRef.requireView().setTag(property.name.hashCode(), binding)
        return binding
    }
}

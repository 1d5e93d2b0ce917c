/*
 * Supplies a ViewModelProvider.Factory on each call. It takes the default factory of whatever
 * ownerProducer returns if that owner implements HasDefaultViewModelProviderFactory, and otherwise
 * uses the fragment's own default factory.
 */
package com.welmenia.media.center.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class CenterFragmentViewModelFactoryProducer(private val ownerProducer: () -> Any?, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, fall back to the fragment's
        return (ownerProducer.invoke() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}

/*
 * Wraps an activity so its default ViewModel factory can be passed wherever a no-argument function
 * returning a factory is expected.
 */
package com.welmenia.media.news.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's property is read on every call rather than stored when the wrapper is
        // built.
        return activity.defaultViewModelProviderFactory
    }
}

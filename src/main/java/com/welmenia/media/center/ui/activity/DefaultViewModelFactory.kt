/*
 * Returns the owning activity's defaultViewModelProviderFactory each time it is invoked, wrapped
 * as a no-argument function that supplies a factory.
 */
package com.welmenia.media.center.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 提供页面默认的 ViewModel 工厂 */
class DefaultViewModelFactory(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}

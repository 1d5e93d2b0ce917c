/*
 * Returns the owning activity's viewModelStore each time it is invoked, as a no-argument function.
 */
package com.welmenia.media.center.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}

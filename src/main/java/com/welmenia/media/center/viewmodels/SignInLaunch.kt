/*
 * Launches the model's sign-in as a child coroutine of this scope.
 */
package com.welmenia.media.center.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.signInLaunch(model: CenterViewModel) =
    launch {
        model.runSignIn()
    }

/*
 * Builds a cold flow that emits the given string once for each collector.
 */
package com.welmenia.media.center.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun emitSignInResult(it: String): Flow<String> =
    flow {
        emit(it)
    }

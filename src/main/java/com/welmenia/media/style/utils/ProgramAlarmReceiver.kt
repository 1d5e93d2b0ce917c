/*
 * Receives broadcasts and matches only those whose action is PROGRAM_TIMER, so a null intent never
 * matches.
 */
package com.welmenia.media.style.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProgramAlarmReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "PROGRAM_TIMER") {

        }
    }
}

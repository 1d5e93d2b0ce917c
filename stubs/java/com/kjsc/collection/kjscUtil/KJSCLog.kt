// Stand-in for the KJSC collection SDK: log level (android.util.Log priorities).
package com.kjsc.collection.kjscUtil

import android.util.Log

object KJSCLog {
    internal var level = Log.INFO

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }
}

// Stand-in for Toaster: toast drawn from a layout, placed by gravity and offsets.
package com.hjq.toast.style

import android.content.Context
import android.view.LayoutInflater
import android.view.View

class CustomToastStyle(
    private val layoutId: Int,
    val gravity: Int,
    val xOffset: Int = 0,
    val yOffset: Int = 0
) {
    fun createView(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
}

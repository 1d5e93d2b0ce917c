// Stand-in for Toaster: shows an Android Toast, with the style's layout when one is given.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

object Toaster {
    private lateinit var application: Application
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(params: ToastParams) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(params) }
            return
        }
        val duration = if (params.duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val style = params.style
        val toast = if (style == null) {
            Toast.makeText(application, params.text, duration)
        } else {
            val view = style.createView(application)
            // 与原库一致: 文字放在 id 为 android:id/message 的 TextView 中
            (view.findViewById<TextView>(android.R.id.message) ?: view as? TextView)?.text = params.text
            // A platform custom-view Toast, which Android 11 and later blocks while the app is in
            // the background; Toaster itself shows custom toasts in the foreground activity's
            // window.
            Toast(application).apply {
                @Suppress("DEPRECATION")
                this.view = view
                this.duration = duration
                setGravity(style.gravity, style.xOffset, style.yOffset)
            }
        }
        toast.show()
    }
}

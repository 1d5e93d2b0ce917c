// Stand-in for the Sobey tracker: accepts the setup and the signed-in user; there is no collector here.
package com.sobey.tmkit.dev.track2

import android.app.Application
import com.sobey.tmkit.dev.track2.model.UserInfo

class AutoTracker private constructor() {
    fun setAppId(appId: String) {}

    fun setUser(user: UserInfo) {}

    companion object {
        private val instance = AutoTracker()

        @JvmStatic
        fun init(application: Application) {}

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun enableClickEvent(enable: Boolean) {}
    }
}

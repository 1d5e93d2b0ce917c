// Stand-in for PictureSelector: the application context the picker works with.
package com.luck.picture.lib.app

import android.content.Context
import com.luck.picture.lib.engine.PictureSelectorEngine

interface IApp {
    fun getAppContext(): Context
    fun getPictureSelectorEngine(): PictureSelectorEngine?
}

class PictureAppMaster private constructor() {
    var app: IApp? = null

    companion object {
        private val instance = PictureAppMaster()

        @JvmStatic
        fun getInstance() = instance
    }
}

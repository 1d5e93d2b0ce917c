// Stand-in for PictureSelector: hands the picker Intent to the caller to launch.
package com.luck.picture.lib.listener

import android.content.Intent

/** 收到选择器的 Intent, 由调用方用自己的 ActivityResultLauncher 启动 */
fun interface OnActivityResultLauncher {
    fun launch(intent: Intent)
}

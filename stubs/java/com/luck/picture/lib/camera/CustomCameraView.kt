// Stand-in for PictureSelector: what the camera may take.
package com.luck.picture.lib.camera

object CustomCameraView {
    const val BUTTON_STATE_ONLY_CAPTURE = 0x101
    const val BUTTON_STATE_ONLY_RECORDER = 0x102
    const val BUTTON_STATE_BOTH = 0x103
}

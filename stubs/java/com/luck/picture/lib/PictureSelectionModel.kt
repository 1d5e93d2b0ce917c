// Stand-in for PictureSelector: options of one pick; the system picker has no in-gallery camera or preselection.
package com.luck.picture.lib

import android.content.Intent
import android.provider.MediaStore
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnActivityResultLauncher

class PictureSelectionModel internal constructor(private val chooseMode: Int, private val camera: Boolean) {
    private var maxSelectNum = 9
    private var buttonFeatures = CustomCameraView.BUTTON_STATE_BOTH

    fun isCamera(enable: Boolean) = this

    fun selectionData(list: List<LocalMedia>?) = this

    fun maxSelectNum(num: Int) = apply { maxSelectNum = num }

    fun setButtonFeatures(features: Int) = apply { buttonFeatures = features }

    /** 交给调用方启动; 结果用 PictureSelector.obtainMultipleResult 读取 */
    fun launchForResult(launcher: OnActivityResultLauncher) = launcher.launch(intent())

    private fun intent(): Intent {
        if (camera) {
            val video = chooseMode == PictureMimeType.ofVideo() || buttonFeatures == CustomCameraView.BUTTON_STATE_ONLY_RECORDER
            return Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        }
        val types = when (chooseMode) {
            PictureMimeType.ofImage() -> arrayOf("image/*")
            PictureMimeType.ofVideo() -> arrayOf("video/*")
            PictureMimeType.ofAudio() -> arrayOf("audio/*")
            else -> arrayOf("image/*", "video/*")
        }
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (types.size == 1) types[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1)
    }

    /** 没有内置预览页, 应用私有文件也不能交给系统查看器, 故不打开 */
    fun openExternalPreview(position: Int, medias: List<LocalMedia>?) {}
}

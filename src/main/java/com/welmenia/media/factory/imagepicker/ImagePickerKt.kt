/*
 * Extension functions that open the PictureSelector gallery, camera or preview screens from a
 * FragmentActivity. Every gallery and camera entry applies the shared defaultSettings first and
 * then narrows the mime type, the count or the camera buttons. Results come back through the
 * OnActivityResultLauncher passed in. Gallery pickers disable the in-gallery camera. The crop
 * variants add cropSettings after the other options, and the two preview functions open a viewer
 * without returning a result.
 */
package com.welmenia.media.factory.imagepicker

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnActivityResultLauncher
import com.luck.picture.lib.tools.DoubleUtils
import com.welmenia.media.widget.picture.PreviewVideoActivity
import com.welmenia.media.widget.picture.cropSettings
import com.welmenia.media.widget.picture.defaultSettings
import com.welmenia.media.widget.picture.getSelectFilePath
import com.welmenia.media.widget.picture.pictureStyle

/**
 * The select list pre-marks media that was chosen earlier so it reappears checked. The empty
 * default starts with nothing selected.
 */
fun FragmentActivity.pickerAll(select: List<LocalMedia> = emptyList(), launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofAll())
        .defaultSettings()
        .isCamera(false)
        .selectionData(select)
        .launchForResult(launcher)
}

fun FragmentActivity.pickerOfImage(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .defaultSettings()
        .isCamera(false)
        .launchForResult(launcher)
}

fun FragmentActivity.pickMultipleOfImage(select: List<LocalMedia> = emptyList(), launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .defaultSettings()
        .isCamera(false)
        .maxSelectNum(15)
        .selectionData(select)
        .launchForResult(launcher)
}

fun FragmentActivity.pickerOfVideo(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
           .openGallery(PictureMimeType.ofVideo())
           .defaultSettings()
           .isCamera(false)
           .maxSelectNum(1) // 最大选择视频数量 1
           .launchForResult(launcher)
}

fun FragmentActivity.cameraOfAll(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofAll())
        .defaultSettings()
        .setButtonFeatures(CustomCameraView.BUTTON_STATE_BOTH)
        .launchForResult(launcher)
}

fun FragmentActivity.cameraOfImage(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .defaultSettings()
        .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_CAPTURE)
        .launchForResult(launcher)
}

fun FragmentActivity.cameraOfVideo(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofVideo())
        .defaultSettings()
        .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_RECORDER)
        .launchForResult(launcher)
}

/**
 * 裁剪
 */
fun FragmentActivity.pickerImageCrop(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .defaultSettings()
        .isCamera(false)
        .cropSettings()
        .launchForResult(launcher)
}

fun FragmentActivity.cameraAndCrop(launcher: OnActivityResultLauncher) {
    PictureSelector.create(this)
        .openCamera(PictureMimeType.ofImage())
        .defaultSettings()
        .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_CAPTURE)
        .cropSettings()
        .launchForResult(launcher)
}

/**
 * Java-callable static form of the extension below. The same applies to cameraAndCropOf.
 */
@JvmName("pickerImageCropOf")
fun pickerImageCrop(activity: FragmentActivity, launcher: OnActivityResultLauncher) = activity.pickerImageCrop(launcher)

@JvmName("cameraAndCropOf")
fun cameraAndCrop(activity: FragmentActivity, launcher: OnActivityResultLauncher) = activity.cameraAndCrop(launcher)

fun FragmentActivity.previewVideo(media: LocalMedia) {
    // The path is resolved before the click guard, so it is computed even when the tap is ignored.
    val selectFilePath = media.getSelectFilePath()

    // A second tap arriving in quick succession is dropped, so the preview activity is not started
    // twice.
    if (!DoubleUtils.isFastDoubleClick()) {
        Intent(this, PreviewVideoActivity::class.java).let {
            it.putExtra("videoPath", selectFilePath)
            it.putExtra("isExternalPreviewVideo", true)
            startActivity(it)
        }
    }
}

/**
 * position indexes into medias, and the default 0 opens the first item. Only pictureStyle is
 * applied here, not defaultSettings.
 */
fun FragmentActivity.previewPicture(position: Int = 0, medias: List<LocalMedia>?) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .pictureStyle()
        .openExternalPreview(position, medias)
}

/*
 * Base activity for submission screens that connects a subclass-supplied ImagePreview to capture,
 * album picking and preview. onCreate initializes the preview and registers its callbacks. The
 * selection callback opens a dialog whose choice is stored on the preview and then starts camera
 * or album through one shared result launcher. That launcher's result is bound back into the
 * preview. Tapping an item sends videos to video preview and everything else to picture preview,
 * and onDestroy releases the preview.
 */
package com.welmenia.media.platform.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.factory.imagepicker.cameraOfImage
import com.welmenia.media.factory.imagepicker.cameraOfVideo
import com.welmenia.media.factory.imagepicker.pickerAll
import com.welmenia.media.factory.imagepicker.previewPicture
import com.welmenia.media.factory.imagepicker.previewVideo
import com.welmenia.media.platform.ui.view.ImagePreview
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.picture.PickerStartActivityForResult

/**
 * 百姓投稿界面基类
 */
abstract class BaseCommitActivity : BaseActivity {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Must be ready to use by the time onCreate runs, because initImagePreview reads it right
     * after super.onCreate.
     */
    abstract val imagePreview: ImagePreview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImagePreview()
    }

    private fun initImagePreview() {
        imagePreview.initView()
        imagePreview.setOnPreviewCallback { media, position -> onPreview(media, position) }
        imagePreview.setOnSelectedCallback { // 弹出拍照/录像/相册选择框
            showPictureVideoAlbum()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, when
     * registerForActivityResult would throw.
     */
    private val mPickerResultLauncher = registerForActivityResult(PickerStartActivityForResult()) { result ->
        imagePreview.bindAdapter(result) // 渲染列表
    }

    private fun showPictureVideoAlbum() {
        DialogManager.showPictureVideoAlbumDialog(this) {
            // 记录当前的选择模式
            imagePreview.mCurrentMode = it
            // 1 拍照，2 录像，3 相册
            when (it) {
                1 -> cameraOfImage { intent -> mPickerResultLauncher.launch(intent) }
                2 -> cameraOfVideo { intent -> mPickerResultLauncher.launch(intent) }
                // The album picker gets the preview's current media list, unlike the two camera
                // modes.
                3 -> pickerAll(imagePreview.getLocalMedia()) { intent -> mPickerResultLauncher.launch(intent) }
            }
        }
    }

    private fun onPreview(media: LocalMedia, position: Int) {
        // 2 为视频类型
        if (PictureMimeType.getMimeType(media.mimeType) == 2) {
            previewVideo(media)
        } else {
            // Pictures are previewed by position within the full media list, so position must
            // index that same list.
            previewPicture(position, imagePreview.getLocalMedia())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        imagePreview.destroy()
    }
}

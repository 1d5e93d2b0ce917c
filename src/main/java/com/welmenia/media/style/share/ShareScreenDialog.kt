/*
 * Shows the given bitmap in a full-screen dialog with a list of share targets for it. onCreate
 * first saves the bitmap to the pictures directory. Only if the save succeeds does it fill the
 * preview and the share list, whose clicks pass the saved file path to shareImagePath. If the
 * bitmap is null or the save fails, shareTip shows an error text instead. onStart runs after
 * onCreate and stretches the window to fill the screen.
 */
package com.welmenia.media.style.share

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareScreenBinding
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.saveBitmapToDir

/**
 * A null bitmap skips saving completely, so no file is written and no share list appears.
 */
class ShareScreenDialog(context: Context, private val bitmap: Bitmap?) : Dialog(context, R.style.BottomDialog) {
    /**
     * Set in onCreate; saveImage reads it on failure, so saveImage must only run after inflation.
     */
    private lateinit var binding: DialogShareScreenBinding

    override fun onStart() {
        super.onStart()
        //去掉Dialog默认的padding,使背景全屏,是Dialog的宽度为全屏
        window?.apply {
            val layoutParams: WindowManager.LayoutParams? = attributes
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            decorView.setPadding(0, 0, 0, 0)
            // Reassigning attributes makes the window apply the width and height edits made on the
            // copy above.
            attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            // Tapping anywhere on the outer container closes the dialog.
            reAll.throttleClick { dismiss() }


            if (bitmap != null) {
                // Preview and share list are built inside the success callback, so a failed save
                // leaves both empty.
                saveImage { path ->
                    val compressedBitmap = ImageUtils.compressByQuality(bitmap, 100)
                    // The bitmap is encoded to bytes at quality 100 and decoded back into a new
                    // Bitmap for the preview.
                    shareImg.loadImage(ImageUtils.bytes2Bitmap(compressedBitmap))
                    val items = getShareCommonItems().map {
                        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
                    }
                    // The click handler calls getShareCommonItems again and indexes it by
                    // position, so it relies on that list keeping the same order as the one used
                    // to build the items.
                    ThirdPartyBuilder.Builder()
                            .add(items)
                            .textColor(R.color.white.toColorInt())
                            .build()
                            .buildInPageRecyclerView(rclShare) { position ->
                                shareImagePath(path, getShareCommonItems()[position])
                            }
                }
            } else {
                shareTip.setText(R.string.share_save_image_error.toText())
            }
        }
    }

    /**
     * Writes the bitmap with the "video_" prefix into the pictures path, and calls action with the
     * file path only when the write succeeds.
     */
    private fun saveImage(action: (String) -> Unit) {
        // With a null bitmap nothing is saved and neither callback branch runs.
        bitmap?.saveBitmapToDir("video_", StorageUtils.getPicturesPath()) { isSuccess, path ->
            if (isSuccess) {
                action(path)
            } else {
                binding.shareTip.setText(R.string.share_save_image_error.toText())
            }
        }
    }
}

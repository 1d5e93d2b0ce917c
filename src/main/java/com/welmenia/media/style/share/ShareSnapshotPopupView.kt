/*
 * Bottom popup that previews a snapshot with a QR code and a row of share targets. Picking a
 * target renders the whole snapshot container to a new bitmap and saves it. On success it hands
 * the position, file path and rendered bitmap to the caller, then closes.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareSnapshotBinding
import com.welmenia.media.utils.saveBitmapToDir

class ShareSnapshotPopupView(
        context: Context,
        private val snapBitmap: Bitmap?,
        private val qrBitmap: Bitmap?,
        private val shareItems: List<ThirdPartyBuilder.Item>,
        private val action: (position: Int, filePath: String, snapshotBitmap: Bitmap) -> Unit) : BottomPopupView(context) {

    /**
     * This layout must match DialogShareSnapshotBinding, because onCreate binds popupImplView with
     * it.
     */
    override fun getImplLayoutId(): Int = com.welmenia.media.style.R.layout.dialog_share_snapshot

    override fun onCreate() {
        val binding = DialogShareSnapshotBinding.bind(popupImplView)
        with(binding) {
            root.setSystemPadding()

            // Width is the screen width minus photoView's side margins, each taken as 0 without
            // MarginLayoutParams. For example, 1080 − 16 − 16 = 1048.
            val width = ScreenUtils.getScreenWidth() - ((photoView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((photoView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
            // Crops from the top-left corner at a 3:4 ratio. With width 1048 the height is 1048 *
            // 4 / 3 = 1397 in integer division.
            ImageUtils.clip(snapBitmap, 0, 0, width, width * 4 / 3).also {
                photoView.setImageBitmap(it)
            }
            qrImageView.setImageBitmap(qrBitmap)
            qxTextView.setText(R.string.str_h5_share_qr_describe.toText())

            ThirdPartyBuilder.Builder()
                    .add(shareItems)
                    .textColor(R.color.material_black_1000_alpha_60.toColorInt())
                    .build()
                    .buildDialogRecyclerView(recyclerView) { position ->
                        binding.rootSnapshot.drawToBitmap().also { snapshotBitmap ->
                            snapshotBitmap.saveBitmapToDir("snapshot_") { isSuccess, imagePath ->
                                if (isSuccess) {
                                    // If the save fails, neither the action nor dismiss runs, so
                                    // the popup stays open.
                                    action(position, imagePath, snapshotBitmap)
                                    dismiss()
                                }
                            }
                        }
                    }

            btnCancel.throttleClick { dismiss() }
        }
    }
}

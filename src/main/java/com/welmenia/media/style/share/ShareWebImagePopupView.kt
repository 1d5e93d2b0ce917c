/*
 * Bottom popup that loads an image from a URL and shows the caller's share targets below it.
 * Picking a target reports its position to the caller's action and then closes the popup. The
 * cancel button only closes it.
 */
package com.welmenia.media.style.share

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareWebImageBinding

class ShareWebImagePopupView(
        context: Context,
        private val imageUrl: String,
        private val shareItems: List<ThirdPartyBuilder.Item>,
        private val action: (position: Int) -> Unit) : BottomPopupView(context) {

    /**
     * This layout must match DialogShareWebImageBinding, because onCreate binds popupImplView with
     * it.
     */
    override fun getImplLayoutId(): Int = com.welmenia.media.style.R.layout.dialog_share_web_image

    override fun onCreate() {
        val binding = DialogShareWebImageBinding.bind(popupImplView)
        with(binding) {
            root.setSystemPadding()

            // The same 16:9 placeholder resource is passed for both drawable arguments of
            // loadImage.
            photoView.loadImage(imageUrl, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)

            ThirdPartyBuilder.Builder()
                    .add(shareItems)
                    .textColor(R.color.black.toColorInt())
                    .build()
                    .buildDialogRecyclerView(recyclerView) {
                        // The position is an index into shareItems, and the caller's action runs
                        // before the popup is dismissed.
                        action(it)
                        dismiss()
                    }

            // Cancel closes the popup without calling action, with clicks throttled by
            // throttleClick.
            btnCancel.throttleClick { dismiss() }
        }
    }
}

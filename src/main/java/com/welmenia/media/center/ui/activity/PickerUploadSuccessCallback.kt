/*
 * After a picked image uploads, marks the avatar changed, refreshes the Next button, then on the
 * UI thread shows the URL and stores it for submission.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.UploadModel

internal class PickerUploadSuccessCallback(private val activity: ModifyUserInfoActivity) :
    Function1<UploadModel?, Unit> {

    override fun invoke(model: UploadModel?) {
        activity.viewModel.isAvatarChanged = true
        activity.checkNextBtnStatus()
        activity.runOnUiThread {
            activity.binding.ivHead.loadImage(model?.url)
            activity.mSelectedImageUploadAvatar = model?.url
        }
    }
}

/*
 * Wraps a prepared picker Intent as an activity-result contract that returns the chosen media.
 */
package com.welmenia.media.widget.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * 启动相册/相机(由 PictureSelector 生成的 Intent)并取回所选媒体，取消时为空列表
 */
class PickerStartActivityForResult : ActivityResultContract<Intent, List<LocalMedia>>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * Any result code other than RESULT_OK, including cancellation, yields an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<LocalMedia> =
        if (resultCode == Activity.RESULT_OK) PictureSelector.obtainMultipleResult(intent)
        else emptyList()
}

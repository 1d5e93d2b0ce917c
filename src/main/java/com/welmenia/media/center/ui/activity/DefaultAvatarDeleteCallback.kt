/*
 * Runs after the default avatar uploads: deletes the local temporary file, then on the UI thread
 * passes the returned URL to the callback when one exists.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.model.UploadModel
import com.welmenia.media.utils.deleteFile

internal class DefaultAvatarDeleteCallback(
    private val path: String,
    private val activity: ModifyUserInfoActivity,
    private val block: (String) -> Unit
) : Function1<UploadModel?, Unit> {

    override fun invoke(it: UploadModel?) {
        // 删除缓存的文件
        deleteFile(path)
        activity.runOnUiThread {
            it?.url?.run(block)
        }
    }
}

/*
 * Downloads an image URL into the app's private downloads folder under a timestamped name. On
 * success it copies the file into the pictures collection and shows a toast; on failure it shows a
 * failure toast. Nothing happens unless the activity is a LifecycleOwner, and the download runs in
 * that owner's lifecycleScope.
 */
package com.welmenia.media.style.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.WriteToPicturesUtils
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir
import com.welmenia.media.utils.download.download

/**
 * 下载网络图片并保存到相册
 */
object DownloadImage {

    fun download2Pictures(activity: Activity?, imageUrl: String?) {
        val owner = activity as? LifecycleOwner ?: return
        if (imageUrl.isNullOrEmpty()) {
            R.string.style1_save_image_failed.toText().longToast()
            return
        }
        val url = PathUtils.absolutePath(imageUrl)
        // The extension is taken after the last dot, cut at any query and kept to four characters:
        // "a/b.webp?w=1" gives webp, and a URL with no dot gives jpg.
        val fileName = "IMG_${System.currentTimeMillis()}.${url.substringAfterLast('.', "jpg").substringBefore('?').take(4)}"
        download(owner.lifecycleScope, url, PrivateDownloadsFileDir, fileName, false) {
            onComplete {
                WriteToPicturesUtils.copyToPictures(activity, file)
                R.string.style1_save_image_success.toText().longToast()
            }
            onError {
                R.string.style1_save_image_failed.toText().longToast()
            }
        }
    }
}

/*
 * Starts an attachment download when its row is tapped and keeps the row's three indicators and
 * the attachment's loadingStatus in step with the download callbacks. The tap is ignored while the
 * finish icon or the progress bar is visible, so one row never starts a second download or
 * re-downloads a finished file. The download goes through the activity's downloadFile, and when
 * that is null the tap does nothing.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.databinding.NewsItemAttachmentBinding
import com.welmenia.media.news.model.Attachment
import com.welmenia.media.news.model.LoadingStatus

class AttachmentClickListener(val binding: NewsItemAttachmentBinding, val activity: NewsDetailActivity, val attachment: Attachment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Already downloaded or currently downloading
        if (binding.ivDownloadFinish.isVisible || binding.pbLoading.isVisible) {
            return
        }
        activity.downloadFile?.apply {
            downloadFile(attachment.url, attachment.downLoadFileName) {
                onStart {
                    binding.ivDownload.isVisible = false
                    binding.pbLoading.isVisible = true
                    binding.ivDownloadFinish.isVisible = false
                    attachment.loadingStatus = LoadingStatus.LOADING
                }
                onProgress {
                    LogUtils.dTag("EGG_MAN", "pro = ${progress()}")
                    // Only the progress update is posted to the UI thread; the other callbacks set
                    // the views directly.
                    activity.runOnUiThread {
                        binding.pbLoading.setProgress(progress())
                    }
                }
                onComplete {
                    binding.ivDownload.isVisible = false
                    binding.pbLoading.isVisible = false
                    binding.ivDownloadFinish.isVisible = true
                    attachment.loadingStatus = LoadingStatus.COMPLETE
                }
                onError {
                    // On failure the row shows the download icon again so the user can retry, and
                    // an empty error message is logged without a toast.
                    binding.ivDownload.isVisible = true
                    binding.pbLoading.isVisible = false
                    binding.ivDownloadFinish.isVisible = false
                    attachment.loadingStatus = LoadingStatus.NONE
                    if (it.isNotEmpty()) {
                        toast(it)
                    }
                    LogUtils.dTag("EGG_MAN", it)
                }
            }
        }
    }
}

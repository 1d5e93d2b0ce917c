/*
 * Downloads a document from mJumpUrl into PrivateDocumentsFileDir and shows it in a PDF view. A
 * progress indicator is visible from the start of the download until completion or failure. A
 * missing URL, a failed download and a PDF load error all end in the same "load file failed"
 * toast. onDestroy recycles the PDF view.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityDocBinding

class DocPreviewActivity : BaseActivity(R.layout.webview_activity_doc) {

    @JvmField
    var mTitle: String? = null

    @JvmField
    var mJumpUrl: String? = null

    private val binding: WebviewActivityDocBinding by viewBinding()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = mTitle)

        // Null or empty URL: toast and stop, leaving the titled but empty screen.
        if (mJumpUrl == null || mJumpUrl!!.isEmpty()) {
            toast(R.string.txt_load_file_failed)
            return
        }

        binding.progress.visibility = View.VISIBLE
        // The download runs from lifecycleScope, so it is bound to this activity's lifecycle
        // scope.
        lifecycleScope.download(mJumpUrl ?: "", PrivateDocumentsFileDir){
            onComplete {
                // Posting through the view runs the UI changes on the view's thread after a 100 ms
                // delay.
                binding.pdfView.postDelayed({
                    binding.progress.visibility = View.GONE
                    // file is the downloaded file provided by the onComplete scope.
                    binding.pdfView.fromFile(file)
                        .onError {
                            toast(R.string.txt_load_file_failed)
                        }
                        .load()
                }, 100)
            }
            onError {
                binding.pdfView.postDelayed({
                    binding.progress.visibility = View.GONE
                    toast(R.string.txt_load_file_failed)
                }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PDF view's rendering resources once the activity is gone.
        binding.pdfView.recycle()
    }
}

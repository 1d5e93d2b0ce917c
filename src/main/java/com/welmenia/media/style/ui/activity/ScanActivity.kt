/*
 * Runs a QR code scanner on top of CaptureActivity, whose camera handling delivers decodes to
 * onScanResultCallback. A result comes either from the live camera or from an image picked from
 * storage and decoded by CodeUtils on a worker thread. Both paths end in obtainResult, which
 * returns the text under RESULT_DATA with RESULT_OK and closes the screen. Callers use the
 * companion startPermission helpers to get camera permission first.
 */
package com.welmenia.media.style.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.StyleActivityScanBinding
import java.io.IOException
import kotlin.concurrent.thread

class ScanActivity : CaptureActivity() {

    companion object {

        const val RESULT_DATA = "result_data"

        /**
         * Runs block only once camera permission is granted. No denial handler is set, so a denial
         * leaves block unrun.
         */
        fun startPermission(activity: FragmentActivity, block: () -> Unit) {
            activity.requestPermission("camera") {
                onGranted {
                    block()
                }
            }
        }

        fun startPermission(fragment: Fragment, block: () -> Unit) {
            fragment.requestPermission("camera") {
                onGranted {
                    block()
                }
            }
        }
    }

    private val binding: StyleActivityScanBinding by viewBinding()

    override fun getLayoutId(): Int = R.layout.style_activity_scan

    /**
     * 扫码回调
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        // Analysis is switched off before the text is handed on, so further frames are not
        // analysed while the activity finishes.
        cameraScan.setAnalyzeImage(false)
        obtainResult(result?.text)
        return false
    }

    // 扫码结果失败回调
    override fun onScanResultFailure() {
        "扫码结果: 失败".logE()
    }

    override fun initCameraScan() {
        super.initCameraScan()
        // 开启扫码提示音和震动
        cameraScan.setPlayBeep(true).setVibrate(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
        }.init()
        binding.titleBar.setSystemPadding()
        binding.titleBar.setOnBackListener { finish() }
        binding.ivSelectorImage.throttleClick {
            requestPermission("storage") {
                onGranted {
                    mPickLauncher.launch("image/*")
                }
            }
        }
    }

    // 相册选取二维码图片
    internal val mPickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent gives a null Uri when the user picks nothing, and in that case the screen
            // stays open.
            it ?: return@registerForActivityResult
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it)
                // The bitmap is loaded on the main thread, but decoding runs on a new thread. The
                // result is posted back to the UI thread before setResult and finish are called,
                // and a null result is passed on unchanged as the extra.
                thread {
                    val resultText = CodeUtils.parseCode(bitmap)
                    runOnUiThread {
                        obtainResult(resultText)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    internal fun obtainResult(resultText: String?) {
        "扫码结果: $resultText".logE()
        val intent = Intent().apply {
            putExtra(RESULT_DATA, resultText)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

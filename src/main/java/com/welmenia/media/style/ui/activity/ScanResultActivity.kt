/*
 * Shows a scanned link inside this screen only after fetching a link whitelist, and otherwise
 * shows the link as blocked. onCreate sets up the title bar and then collects the whitelist flow,
 * showing a wait dialog for as long as the flow runs. whitelistVerify chooses between the two web
 * fragments or the blocked panel. showWebView places the chosen fragment in the container and
 * copies its reported page title into the title bar.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.replace
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.provider.webview.startWebContainerFragment
import com.welmenia.media.provider.webview.startWebPrimitiveFragment
import com.welmenia.media.style.R
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.ActivityScanResultBinding
import com.welmenia.media.style.ui.dialog.DialogManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ScanResultActivity : BaseActivity(R.layout.activity_scan_result) {

    @JvmField
    var mJumpUrl: String? = null

    /**
     * Binds to the first child of the content view, so it must not be read before the layout
     * passed to BaseActivity has been set; the message is thrown if that child is missing.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = checkNotNull(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
        }
        ActivityScanResultBinding.bind(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleBar)

        binding.titleBar.setRightTitle(R.string.close)
            .setRightTitleColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener { finish() }
            .setOnBackListener { onBackPressed() }

        // The catch stage turns a failed whitelist request into a toast and emits nothing, so
        // neither the web view nor the blocked panel appears. onCompletion dismisses the dialog in
        // both the success and the failure case.
        lifecycleScope.launch {
            generateDataFlow(defaultViewModel.getLinkWhitelist()).catch {
                toast(it.message)
            }.onStart {
                DialogManager.wait(this@ScanResultActivity)
            }.onCompletion {
                DialogManager.waitDismiss()
            }.collectLatest {
                whitelistVerify(it)
            }
        }
    }

    // An empty whitelist allows any link; otherwise only whitelisted hosts are opened
    fun whitelistVerify(whitelist: List<String>) {
        if (whitelist.isEmpty()) {
            binding.llIllegal.isVisible = false
            binding.container.isVisible = true
            showWebView(startWebPrimitiveFragment {
                withString("jumpUrl", mJumpUrl)
            })
        } else {
            // A null or unparseable mJumpUrl gives a null host, which never matches a
            // List<String>, so that case always ends on the blocked panel.
            mJumpUrl?.toHttpUrlOrNull()?.host.let {
                if (it in whitelist) {
                    binding.llIllegal.isVisible = false
                    binding.container.isVisible = true
                    showWebView(startWebContainerFragment {
                        withString("jumpUrl", mJumpUrl)
                    })
                } else {
                    binding.llIllegal.isVisible = true
                    binding.container.isVisible = false
                    // Clearing the right title hides the close action, and back now finishes the
                    // activity directly instead of going through onBackPressed.
                    binding.titleBar.setRightTitle("").setOnBackListener {
                        finish()
                    }
                    binding.tvIllegalLink.text = mJumpUrl
                }
            }
        }
    }

    private fun showWebView(fragment: Fragment) {
        supportFragmentManager.replace(fragment, R.id.container)
        // The fragment sends "jumpTitle" under the key "intent_data"; each result replaces the
        // title bar text.
        fragment.setFragmentResultListener("intent_data") { requestKey, result ->
            if (requestKey == "intent_data") {
                val jumpTitle = result.getString("jumpTitle")
                setTitleCompat(binding.titleBar, title = jumpTitle)
            }
        }
    }

    override fun onBackPressed() {
        // The activity's default back handling runs only when dispatchBackPress returns true.
        if (FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }
}

/*
 * Shows a centered popup that loads a privacy page in a WebView and asks the user to accept or
 * decline it. onCreate binds the layout and builds a subtitle with two tappable links to other
 * agreement pages. It also starts a three-second timer that keeps the confirm button disabled
 * while it counts down. Either button calls its callback, closes the popup and stops the timer.
 * The companion show links those callbacks to a suspended coroutine, so the caller gets the choice
 * as a Boolean.
 */
package com.welmenia.media.main.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.webkit.WebView

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.databinding.DialogAgreementBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.style.webview.PrivacyManager
import com.welmenia.media.theme.SkinTheme

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PrivacyDialog(context: Context, private val url: String, private val title: String) : CenterPopupView(context) {

    /**
     * Set by show before the popup is displayed; each button handler calls its callback before
     * dismissing.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_agreement

    private fun initWebView(webView: WebView) {
        PrivacyManager.setSettings(webView)
        PrivacyManager.setClient(webView)

        webView.loadUrl(url)
    }

    /**
     * Held so both button handlers can cancel the countdown; it is set back to null after
     * cancelling.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        val binding = DialogAgreementBinding.bind(popupImplView)
        // Passing the current typeface keeps the font family and only adds bold style.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // Each setClickSpan applies to the segment appended just before it, so only the two
        // agreement names are tappable and each opens its own page.
        val text = SpanUtils()
                .append(context.getString(R.string.txt_reading_by))
                .append(context.getString(R.string.txt_protocol))
                .setClickSpan(SkinTheme.colorPrimary(), false) { startWebPrivacy(Protocol.getUrlByType(3), toText(R.string.txt_protocol_1)) }
                .append(context.getString(R.string.txt_and))
                .append(context.getString(R.string.txt_user_agreement))
                .setClickSpan(SkinTheme.colorPrimary(), false) { startWebPrivacy(Protocol.getUrlByType(1), toText(R.string.txt_user_agreement_1)) }
                .append(context.getString(R.string.txt_know_detail))
                .create()
        binding.tvSubtitle.text = text
        // Without LinkMovementMethod the TextView would not pass taps on to the click spans.
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()

        initWebView(binding.webView)

        binding.tvTitle.text = title

        // The confirm button stays disabled until the countdown has finished
        binding.tvSure.isEnabled = false
        binding.tvSure.drawableBackground(alpha = 0.37f)
        binding.tvSure.text = toText(R.string.str_agreement_ok) + "(3s)"
        binding.tvSure.throttleClick {
            onConfirm()
            dismiss()
            // Stopping the timer keeps onTick and onFinish from updating the button after the
            // popup is dismissed.
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(3 * 1000L, 1 * 1000L) {
            override fun onFinish() {
                runOnUIThread {
                    // Called without the alpha argument, so the dimming applied while the button
                    // was disabled is no longer passed.
                    binding.tvSure.drawableBackground()
                    binding.tvSure.text = toText(R.string.str_agreement_ok)
                    binding.tvSure.isEnabled = true
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                runOnUIThread {
                    // Integer division rounds down, so the added one shows the seconds still
                    // running: 2999 ms shows (3s) and 1500 ms shows (2s).
                    binding.tvSure.text = toText(R.string.str_agreement_ok) + "(${millisUntilFinished / 1000 + 1}s)"
                }
            }

        }.also {
            it.start()
        }
        binding.tvCancel.throttleClick {
            onCancel()
            dismiss()
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    companion object {
        /**
         * Suspends until the user taps confirm (true) or cancel (false); touching outside, the
         * back key and dragging are disabled so none can close it without an answer.
         */
        suspend fun show(context: Context, url: String, title: String): Boolean = suspendCancellableCoroutine {
            val dialog = PrivacyDialog(context, url, title).apply {
                // Here it is the suspended continuation, and each callback resumes it with the
                // user's answer.
                onConfirm = { it.resume(true) }
                onCancel = { it.resume(false) }
            }
            XPopup.Builder(context)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(dialog)
                    .show()
        }
    }
}

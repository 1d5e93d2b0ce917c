/*
 * Fills a TextView with the agreement sentence, making the user-agreement and privacy-policy
 * pieces clickable in the theme color and routing each tap to its own callback.
 */
package com.welmenia.media.center.extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.center.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.theme.SkinTheme

/**
 * 设置用户协议和隐私政策
 */
fun TextView.withRule(userClick: () -> Unit, privacyClick: () -> Unit) {
    // setClickSpan applies to the piece appended just before it, so only the two policy names are
    // links, drawn without underline.
    text = SpanUtils()
        .append(R.string.user_content5.toText())
        .append(R.string.user_agreement.toText())
        .setClickSpan(
            SkinTheme.colorPrimary(),
            false
        ) { userClick() }
        .append(R.string.privacy_policy.toText())
        .setClickSpan(
            SkinTheme.colorPrimary(),
            false
        ) { privacyClick() }
        .create()
    // Click spans get no taps unless a link movement method is set.
    movementMethod = LinkMovementMethod.getInstance()
}

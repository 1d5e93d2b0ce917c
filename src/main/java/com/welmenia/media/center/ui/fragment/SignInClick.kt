/*
 * Starts sign-in on click and skips it only when the integral model reports hasSignIn; a null
 * model still signs in.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View

internal class SignInClick(private val fragment: CenterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.viewModel.integralModel?.hasSignIn == true) return
        fragment.viewModel.signIn()
    }
}

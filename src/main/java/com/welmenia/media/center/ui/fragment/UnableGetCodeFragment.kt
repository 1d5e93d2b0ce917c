/*
 * Fragment for the center_login_unable_code layout. Its only setup is making the title bold while
 * keeping the title's current typeface.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginUnableCodeBinding

class UnableGetCodeFragment : BaseFragment(R.layout.center_login_unable_code) {

    private val binding: CenterLoginUnableCodeBinding by UnableGetCodeBindingDelegate()

    override fun init() {
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
    }
}

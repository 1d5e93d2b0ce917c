/*
 * Shows a screen whose upgrade button asks DefaultApi for app upgrade info and passes each
 * non-null result to UpgradeCompat.updateApk. The request runs in the fragment's lifecycleScope,
 * so it is cancelled when that lifecycle ends.
 */
package com.welmenia.media.style.ui.fragment

import androidx.lifecycle.lifecycleScope

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.databinding.FragmentUndefinedBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.UpgradeCompat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UndefinedFragment : BaseFragment(R.layout.fragment_undefined) {
    private val binding: FragmentUndefinedBinding by viewBinding()

    override fun init() {
        binding.btnUpgrade.drawableBackground()
        binding.btnUpgrade.throttleClick {
                    lifecycleScope.launch {
                        // The empty catch drops any error from the flow, so a failed check shows
                        // nothing.
                        DefaultApi.getAppUpgrade()
                                .catch { }
                                .onEach { model ->
                                    if (model != null && !model.isHasUpdate()) {
                                        // A model that reports no update only adds this toast. It
                                        // still passes filterNotNull below, so updateApk is called
                                        // for it as well.
                                        longToast(R.string.str_upgrade_not_check_info.toText())
                                    }
                                }
                                .filterNotNull()
                                .collectLatest {
                                    // Nulls are removed before this point. collectLatest cancels a
                                    // still-running block for an older model when a newer one
                                    // arrives.
                                    UpgradeCompat.updateApk(requireActivity(), it)
                                }
                    }
                }
    }
}

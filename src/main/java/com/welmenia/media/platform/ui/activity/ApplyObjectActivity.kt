/*
 * Shows tabs loaded through ApplyObjectViewModel, one GroupFragment page per tab, in a state
 * layout that switches to error, empty or content as the view model's LiveData emits. The state
 * layout's refresh callback asks for the tabs again. A search screen can be opened, and an OK
 * result from it is passed back to this activity's caller.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformObjectMainActivityBinding
import com.welmenia.media.platform.ui.fragment.GroupFragment
import com.welmenia.media.platform.viewmodels.ApplyObjectViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme

class ApplyObjectActivity : BaseActivity(R.layout.platform_object_main_activity) {
    private val binding by viewBinding(PlatformObjectMainActivityBinding::bind)
    private val viewModel by viewModels<ApplyObjectViewModel>()
    /**
     * Registered as a field so it exists before the activity starts. Only RESULT_OK is handled;
     * any other result code leaves this screen open.
     */
    private val mApplyObjectSearchActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Hands the search screen's result intent straight to whoever started this
                    // activity.
                    setResult(Activity.RESULT_OK,result.data)
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.ivBack.throttleClick {
            onBack()
        }
        binding.stateLayout.onRefresh {
            viewModel.getTabs()
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.tabLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Each emission builds a new adapter over that list, so the page count matches the
            // latest tabs. For example, three tabs give three pages, each made from its tab's id.
            binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = it.size
                override fun createFragment(position: Int): Fragment {
                    return GroupFragment.create(it[position].id)
                }
            }
            // Titles come from the same list in the same order, so title n labels page n.
            binding.tabLayout.setViewPager(
                binding.viewPager2, it.map {
                    it.name
                }.toTypedArray()
            )
            binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        }
        binding.ivSearch.throttleClick {
            mApplyObjectSearchActivityLauncher.launch(
                Intent(this@ApplyObjectActivity, ApplyObjectSearchActivity::class.java)
            )
        }
    }
}

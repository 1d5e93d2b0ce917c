/*
 * Shows the cities a user can switch to as a vertical list inside a state layout. Three LiveData
 * streams from the view model drive that layout. A city list fills the adapter and shows content,
 * while the empty and error signals switch to the matching states. The list is requested only
 * through the state layout's refresh callback, which calls getCities.
 */
package com.welmenia.media.main.ui.activitys

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivitySwitchTenantBinding
import com.welmenia.media.main.ui.adapter.SwitchTenantAdapter
import com.welmenia.media.main.viewmodels.SwitchTenantViewModel
import com.welmenia.media.style.base.BaseActivity

/**
 * 切换租户：列出可切换的城市，选择后切换到该城市的租户
 */
class SwitchTenantActivity : BaseActivity(R.layout.main_activity_switch_tenant) {

    private val binding by viewBinding<MainActivitySwitchTenantBinding>()

    private val viewModel by viewModels<SwitchTenantViewModel>()

    private val adapter by lazy { SwitchTenantAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.main_switch_tenant_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.stateLayout.onRefresh { _ -> viewModel.getCities() }

        viewModel.citiesLiveData.observe(this) {
            adapter.submitList(it)
            binding.stateLayout.showContent()
        }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Loading is shown last, after every observer is attached, so the first result from the
        // view model replaces it.
        binding.stateLayout.showLoading()
    }
}

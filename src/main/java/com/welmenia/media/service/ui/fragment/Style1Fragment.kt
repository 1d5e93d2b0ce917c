/*
 * Shows a service list page with a themed header, weather and recently used services. lazyInit
 * wires the view model's refresh, load-state and list flows to the refresh layout, state layout
 * and adapter. Each flow is collected in the view lifecycle scope, so collection stops when the
 * view is destroyed. The origin argument passed to create decides whether the transparent title
 * bar and system padding are applied. Weather is drawn first from the cached setting and then from
 * weatherObservable, and service records arrive through LiveEventBus.
 */
package com.welmenia.media.service.ui.fragment

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceStyle1FragmentBinding
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style1Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style1Fragment : BaseStyleFragment(R.layout.service_style_1_fragment) {

    companion object {
        /**
         * The origin is stored under "page_origin", the key lazyInit reads back.
         */
        fun create(origin: Int): Style1Fragment {
            val fragment = Style1Fragment()
            fragment.arguments = bundleOf("page_origin" to origin)
            return fragment
        }
    }

    private val binding: ServiceStyle1FragmentBinding by viewBinding()
    private val viewModel: ServiceListViewModel by viewModels()
    val mAdapter: Style1Adapter by lazy { Style1Adapter() }

    private var origin = 1

    override fun lazyInit() {
        // Bundle.getInt returns 0 when the key is missing from a present bundle, so the fallback
        // of 1 applies only when arguments is null.
        origin = arguments?.getInt("page_origin") ?: 1

        if (origin == 1) {
            showTitleBarTransparentCompat(binding.toolbar, true)
            binding.rootView.setSystemPadding()
        }

        SkinTheme.setServiceTopBackground(binding.ivHeader)

        // The state layout's retry and the pull-to-refresh gesture both call viewModel.refresh().
        // The loading view stays until stateLayoutStateFlow emits a state handled below.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // Finish the pull-to-refresh once the view model reports completion
        val refreshLayout = binding.refreshLayout
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handler for a value still being processed when a newer one
            // arrives.
            viewModel.refreshStateFlow.collectLatest { state ->
                Log.d("UiStateFlow", "RefreshUiState $state")
                if (state is RefreshUiState.Complete) {
                    refreshLayout.finishRefresh()
                }
            }
        }

        // Mirror the view model's load state on the state layout
        val stateLayout = binding.stateLayout
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest { state ->
                Log.d("UiStateFlow", "StateUiState $state")
                // States other than Success, Error and Empty leave the state layout as it is.
                when (state) {
                    is StateUiState.Success -> stateLayout.showContent()
                    is StateUiState.Error -> stateLayout.showError()
                    is StateUiState.Empty -> stateLayout.showEmpty()
                    else -> {}
                }
            }
        }

        setTheme(
            origin,
            binding.ivHeader,
            binding.refreshLayout,
            binding.scrollView,
            binding.toolbar,
            binding.titleView
        )
        showWeather()

        observeServiceRecord()
        showRecordList(binding.topUseRecord)

        binding.recyclerView.divider {
            setDivider(8, true)
            setEndVisible(true)
        }
        // The adapter is attached before the list flow is collected, so the first submitted list
        // goes to an adapter the RecyclerView already holds.
        binding.recyclerView.adapter = mAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                if (state is UiState.Success) {
                    mAdapter.submitList(state.model)
                }
            }
        }
    }

    private fun showWeather() {
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
            showTitleBarWeather(it, binding.titleView)
        }
        binding.topWeather.root.throttleClick { requestLocation(this@Style1Fragment) }

        // The cached weather is drawn right away, before weatherObservable has emitted anything.
        val weather = MMKVAppSettings.weather
        showTopWeather(weather, binding.topWeather)
        showTitleBarWeather(weather, binding.titleView)
    }

    private fun observeServiceRecord() {
        // Each event first stores the record through ServiceHelper. The row's visibility and list
        // are then rebuilt from ServiceHelper's stored records, not from the single new item.
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java).observe(viewLifecycleOwner) {
            ServiceHelper.putServiceRecord(it)
            binding.topUseRecord.root.visibility =
                if (ServiceHelper.isRecentlyUseEnable()) View.VISIBLE else View.GONE
            mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
        }
    }
}

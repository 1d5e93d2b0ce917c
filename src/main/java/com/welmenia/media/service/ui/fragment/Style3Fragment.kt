/*
 * Shows a service list screen, set up on lazy initialization from an origin argument that decides
 * whether the toolbar is drawn transparent over the system bars. Pull-to-refresh and the state
 * layout's retry both go to ServiceListViewModel, and three coroutines bound to the view lifecycle
 * collect its refresh, state-layout and list flows. collectLatest drops unfinished handling of an
 * older value when a newer one arrives. Weather comes from the cached MMKV value and a live
 * observable, and usage records arrive through a LiveEventBus channel.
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
import com.welmenia.media.service.databinding.ServiceStyle3FragmentBinding
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style3Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style3Fragment : BaseStyleFragment(R.layout.service_style_3_fragment) {

    private val binding by viewBinding<ServiceStyle3FragmentBinding>()
    private val viewModel: ServiceListViewModel by viewModels()

    private var origin: Int = 1
    private val mAdapter by lazy { Style3Adapter() }

    override fun lazyInit() {
        // getInt returns 0 for a missing key when a bundle exists, so the fallback of 1 applies
        // only when arguments is null.
        origin = arguments?.getInt("page_origin") ?: 1

        // Only origin 1 gets the transparent title bar and inset padding; for example create(2)
        // skips both.
        if (origin == 1) {
            showTitleBarTransparentCompat(binding.toolbar, true)
            binding.rootView.setSystemPadding()
        }

        SkinTheme.setServiceTopBackground(binding.ivHeader)

        //下拉刷新
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        val refreshLayout = binding.refreshLayout
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshStateFlow.collectLatest {
                Log.d("UiStateFlow", "RefreshUiState $it")
                // Only Complete stops the refresh spinner; any other refresh state is just logged.
                if (it is RefreshUiState.Complete) {
                    refreshLayout.finishRefresh()
                }
            }
        }
        val stateLayout = binding.stateLayout
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateLayoutStateFlow.collectLatest {
                Log.d("UiStateFlow", "StateUiState $it")
                // A state other than Success, Error or Empty leaves the layout as it is, such as
                // still loading.
                if (it is StateUiState.Success) {
                    stateLayout.showContent()
                } else if (it is StateUiState.Error) {
                    stateLayout.showError()
                } else if (it is StateUiState.Empty) {
                    stateLayout.showEmpty()
                }
            }
        }

        setTheme(
            origin,
            binding.ivHeader, binding.refreshLayout, binding.scrollView,
            binding.toolbar, binding.titleView
        )

        showWeather()
        showRecordList(binding.topUseRecord)
        observeServiceRecord()

        binding.recyclerView.divider {
            setDivider(10, true)
            setStartVisible(true)
            setEndVisible(true)
        }
        binding.recyclerView.adapter = mAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // Non-success states keep the list already shown.
                if (it is UiState.Success) {
                    mAdapter.submitList(it.model)
                }
            }
        }
    }

    private fun showWeather() {
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
            showTitleBarWeather(it, binding.titleView)
        }

        // Tapping the weather header asks for location.
        binding.topWeather.root.throttleClick {
            requestLocation(this@Style3Fragment)
        }

        // The cached weather is drawn at once, and the observable above redraws it when it emits.
        MMKVAppSettings.weather.let {
            showTopWeather(it, binding.topWeather)
            showTitleBarWeather(it, binding.titleView)
        }
    }

    private fun observeServiceRecord() {
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner) {

                // The record is stored before the list is read back, so the resubmitted list
                // includes it; visibility follows the helper's setting on every event.
                ServiceHelper.putServiceRecord(it)
                binding.topUseRecord.root.visibility =
                    if (ServiceHelper.isRecentlyUseEnable()) View.VISIBLE else View.GONE
                mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
            }
    }

    companion object {
        /**
         * Puts origin under the key that lazyInit reads.
         */
        fun create(origin: Int): Style3Fragment {

            return Style3Fragment().apply {
                arguments = bundleOf(
                    "page_origin" to origin
                )
            }
        }
    }

}

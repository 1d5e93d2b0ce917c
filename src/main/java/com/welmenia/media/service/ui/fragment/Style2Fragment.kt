/*
 * Builds a service page with a left tab list of service categories, the services of the selected
 * category, a weather header and a recently used strip. lazyInit wires it all together. It reads
 * the origin argument and mirrors the view model's state flow into the state layout. It also
 * rebuilds the tabs through initData on each successful UI state. Selecting a tab submits that
 * category's services to the adapter, and tapping a service records it before opening its details.
 * Record events from the event bus update the stored records and the recently used strip.
 */
package com.welmenia.media.service.ui.fragment

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.service.R
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.databinding.ServiceStyle2FragmentBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.Style2Adapter
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.service.viewmodels.ServiceListViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Style2Fragment : BaseStyleFragment(R.layout.service_style_2_fragment) {
    companion object {
        fun create(origin: Int): Style2Fragment {
            val fragment = Style2Fragment()
            // The origin travels in the arguments so it is kept when the fragment is recreated.
            // lazyInit reads it back under the same "page_origin" key.
            fragment.arguments = bundleOf("page_origin" to origin)
            return fragment
        }
    }

    /**
     * Only origin 1 adds system padding to the root view.
     */
    private var origin = 1
    private val binding: ServiceStyle2FragmentBinding by viewBinding()
    private val viewModel: ServiceListViewModel by viewModels()

    private val mAdapter by lazy { Style2Adapter() }

    override fun lazyInit() {
        // The fallback of 1 applies only when the arguments are null. Arguments without the key
        // make getInt return 0, so no padding is added.
        origin = arguments?.getInt("page_origin") ?: 1
        if (origin == 1) {
            binding.rootView.setSystemPadding()
        }
        SkinTheme.setServiceTopBackground(binding.ivHeader)


        // Loading is shown until the state flow emits. A retry from the state layout asks the view
        // model to refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        val stateLayout = binding.stateLayout
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest only handles Success, Error and Empty. Any other state leaves the
            // layout as it was.
            viewModel.stateLayoutStateFlow.collectLatest { state ->
                Log.d("UiStateFlow", "StateUiState $state")
                if (state is StateUiState.Success) {
                    stateLayout.showContent()
                } else if (state is StateUiState.Error) {
                    stateLayout.showError()
                } else if (state is StateUiState.Empty) {
                    stateLayout.showEmpty()
                }
            }
        }

        showWeather()
        showRecordList(binding.topUseRecord)
        observeServiceRecord()

        binding.cardRoot.setShadow(16f, 0.2f)

        binding.recyclerView.adapter = mAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                if (state is UiState.Success) {
                    // Only Success rebuilds the tabs. Other states reach the screen through the
                    // state layout collector above.
                    initData(state.model)
                }
            }
        }

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val data = mAdapter.getItem(position) ?: return@setOnDebouncedItemClick
            // The service is recorded before the details screen opens.
            data.addServiceRecord()
            requireContext().startDetails(
                data.jumpType,
                data.jumpContentType,
                data.jumpId,
                data.jumpUrl,
                data.name
            )
        }
    }

    private fun initData(list: List<ServiceDataModel>) {
        val tabLayout = binding.tabLayout
        // Clearing first makes each Success emission replace the tabs instead of appending to
        // them.
        tabLayout.removeAllViews()
        list.forEach { model ->
            val tabItem = ServiceLeftTabBinding.inflate(layoutInflater)
            tabItem.tvTitle.text = model.name
            tabLayout.addView(tabItem.root)
        }
        tabLayout.configTabLayoutConfig {
            tabSelectColor = SkinTheme.colorPrimary()
            tabLayout.tabIndicator.indicatorDrawable = DrawableCreator.Builder().apply {
                setSolidColor(SkinTheme.colorPrimary())
            }.build()

            // Rebinds each tab view to find its title, so the selected color is applied to that
            // TextView.
            onGetTextStyleView = { itemView, _ ->
                ServiceLeftTabBinding.bind(itemView).tvTitle
            }

            // The index refers to the list captured when the tabs were built. With 3 categories,
            // index 3 gives null and the adapter keeps its current list.
            onSelectIndexChange = { _, selectIndexList, _, _ ->
                val index = selectIndexList.first()
                val item = list.getOrNull(index)
                item?.let {
                    mAdapter.submitList(it.serviceEntityList)
                }
            }
        }
    }

    /**
     * Renders the stored weather at once, then re-renders whenever weatherObservable emits while
     * the view is alive.
     */
    private fun showWeather() {
        //监听天气改变
        weatherObservable.observe(viewLifecycleOwner) {
            showTopWeather(it, binding.topWeather)
        }
        // Tapping the header asks for the location again.
        binding.topWeather.root.throttleClick {
            requestLocation(this@Style2Fragment)
        }
        //默认值
        showTopWeather(MMKVAppSettings.weather, binding.topWeather)
    }

    private fun observeServiceRecord() {
        LiveEventBus.get("add_service_record", ServiceItemModel::class.java)
            .observe(viewLifecycleOwner) { data ->
                ServiceHelper.putServiceRecord(data)
                // The strip is hidden entirely when recently used is disabled.
                binding.topUseRecord.root
                    .visibility = if (ServiceHelper.isRecentlyUseEnable()) View.VISIBLE else View.GONE
                // Records are read again after the put, so the new item shows up.
                mRecordAdapter.submitList(ServiceHelper.getServiceRecord())
            }
    }
}

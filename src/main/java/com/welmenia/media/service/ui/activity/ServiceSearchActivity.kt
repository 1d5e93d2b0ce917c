/*
 * Shows service categories as a column of tabs beside a list of the chosen category's services,
 * fed by SearchViewModel live data. The state layout starts in loading, and its refresh callback
 * is the only place the search is requested. Error and empty emissions switch the layout to the
 * matching state. Each list emission rebuilds the tabs, makes tab selection resubmit that
 * category's entries to the adapter, and preselects the category matching jumpId. Tapping a
 * service records it and opens its details.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.R
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceActivitySearchBinding
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.ui.adapter.ServiceSearchAdapter
import com.welmenia.media.service.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.theme.SkinTheme

class ServiceSearchActivity : BaseActivity(R.layout.service_activity_search) {

    @JvmField
    var jumpId: String? = null

    /**
     * Binds to the first child of the content frame, so it must not be read before the layout is
     * set; the lazy is unsynchronized, so read it only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ServiceActivitySearchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel: SearchViewModel by viewModels()

    internal val mAdapter by lazy {
        ServiceSearchAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleRoot)

        binding.titleBar.ivBack.throttleClick {
            finish()
        }

        with(binding.stateLayout) {
            onRefresh { _, _ ->
                viewModel.getServiceSearch()
            }
            showLoading()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        binding.recyclerView.adapter = mAdapter

        viewModel.serviceListLiveData.observe(this) { list ->
            binding.stateLayout.showContent()
            // Preselect the tab whose id matches the requested jumpId
            val index = list.indexOfFirst {
                it.id == jumpId
            }
            with(binding.tabLayout) {
                // Clears tabs from an earlier emission so repeated results do not stack duplicate
                // tabs.
                removeAllViews()
                list.forEach { item ->
                    val tvBinding = ServiceLeftTabBinding.inflate(layoutInflater)
                    tvBinding.tvTitle.text = item.name
                    addView(tvBinding.root)
                }
                configTabLayoutConfig {
                    tabSelectColor = SkinTheme.colorPrimary()
                    tabIndicator.indicatorDrawable = DrawableCreator.Builder()
                        .setSolidColor(SkinTheme.colorPrimary())
                        .build()
                    onGetTextStyleView = { itemView, _ ->
                        ServiceLeftTabBinding.bind(itemView).tvTitle
                    }
                    // Uses the first selected index and the list captured from this emission, so
                    // tapping the third tab submits list[2].serviceEntityList; an index outside
                    // the list submits nothing.
                    onSelectIndexChange = { _, selectIndexList, _, _ ->
                        val selectedIndex = selectIndexList.first()
                        list.getOrNull(selectedIndex)?.let {
                            mAdapter.submitList(it.serviceEntityList)
                        }
                    }
                }
                // For category ids a and b with jumpId b, index is 1, so the second tab is
                // selected and its entries are shown.
                setCurrentItem(index, true, true)
                list.getOrNull(index)?.let {
                    mAdapter.submitList(it.serviceEntityList)
                }
            }
        }

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let {
                // Records the service before navigating away to its details.
                it.addServiceRecord()
                startDetails(this, it.jumpType, it.jumpContentType, it.jumpId, it.jumpUrl, it.name)
            }
        }
    }
}

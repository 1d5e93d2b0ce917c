/*
 * Shows a refreshable list of templates from TemplateViewModel and lets the user pick one as the
 * bottom navigation default. The view model drives the state layout through its error, empty and
 * content LiveData, and refresh completion stops the pull-to-refresh spinner. Tapping an item
 * posts its id on an event bus only when it differs from the stored bottom_navigate_id.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterBottomMenuChangeActivityBinding
import com.welmenia.media.center.ui.adapter.TemplateAdapter
import com.welmenia.media.center.viewmodels.TemplateViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist

/**
 * 底部导航默认栏目选择
 */
@PageWhitelist
@PageTypeWhitelist
class BottomMenuChangeActivity :
    BaseActivity(R.layout.center_bottom_menu_change_activity) {

    private val binding by viewBinding<CenterBottomMenuChangeActivityBinding>()

    private var mAdapter: TemplateAdapter = TemplateAdapter()

    private val viewModel: TemplateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Starts in loading; the state layout's retry and the pull gesture both call refresh, so
        // either reload path feeds the same observers below.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.recycleView.adapter = mAdapter
        viewModel.bottomNavigateData.observe(this) {
            // New data switches the layout out of loading, error or empty before the adapter's
            // list is replaced.
            binding.stateLayout.showContent()
            mAdapter.setList(it)
        }
        // The tapped id is compared with the stored default, so tapping the current default posts
        // nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.getItemOrNull(position) as TemplateModel?
            if (MMKVTenantOwner.bottom_navigate_id != model?.id) {
                //当前栏目和默认栏目不一样时
                LiveEventBus
                    .get<String>("key_change_template_by_setting")
                    .post(model?.id)
            }
        }
    }
}

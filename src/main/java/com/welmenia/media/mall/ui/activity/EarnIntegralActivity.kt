/*
 * Shows the user's current points and the list of enabled point tasks, driven by
 * EarnIntegralViewModel. The activity forwards user actions to the view model: retry,
 * pull-to-refresh, resume and the sign-in-success event. It then switches the state layout and
 * list according to what the view model's LiveData emits.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.EVENT_SIGN_IN_SUCCESS
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityEarnIntegralBinding
import com.welmenia.media.mall.ui.adapter.EarnIntegralAdapter
import com.welmenia.media.mall.viewmodels.EarnIntegralViewModel
import com.welmenia.media.style.base.BaseActivity

/**
 * 赚积分（任务中心）：当前积分与已启用的积分任务
 */
class EarnIntegralActivity : BaseActivity(R.layout.mall_activity_earn_integral) {

    private val binding: MallActivityEarnIntegralBinding by viewBinding()
    private val viewModel: EarnIntegralViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // An empty "jumpTitle" extra becomes null, so it is treated the same as a missing one.
        setTitleCompat(binding.titleBar, R.string.mall_earn_integral, intent.getStringExtra("jumpTitle")?.ifEmpty { null })

        binding.stateLayout.onRefresh { viewModel.initialLoad() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.initialLoad()
            // Pull-to-refresh reloads both the task list and the points, whereas retry from the
            // state layout reloads only the list.
            viewModel.updateMyIntegral()
        }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        viewModel.integralLiveData.observe(this) {
            val rules = it.getMyRuleList().orEmpty()
            // A null rule list counts as empty through orEmpty, so it shows the empty state
            // instead of an empty list.
            if (rules.isEmpty()) {
                binding.stateLayout.showEmpty()
            } else {
                binding.stateLayout.showContent()
                // 签到状态固定在适配器构造时，每次数据都换新适配器
                binding.recyclerView.adapter = EarnIntegralAdapter(it.hasSignIn).apply { submitList(rules) }
            }
        }
        viewModel.myIntegralLiveData.observe(this) { binding.currentIntegralTv.text = "$it" }
        // After a sign-in elsewhere the task list is reloaded, so the new sign-in state reaches a
        // fresh adapter.
        LiveEventBus.get<String>(EVENT_SIGN_IN_SUCCESS).observe(this) { viewModel.initialLoad() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateMyIntegral()
    }
}

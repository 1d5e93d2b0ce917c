/*
 * Shows one topic page, starting in a loading state. In onCreate, jumpId is handed to
 * TopicViewModel as subjectId and the state layout's refresh triggers viewModel.refresh(). If
 * refreshCompleteLiveData fires before any result, the error view is shown. The first result swaps
 * the content view in and places the fragment built by getSubjectFragment() into the container.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityTopicBinding
import com.welmenia.media.news.getSubjectFragment
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist

/**
 * 专题：加载专题第一页，按专题样式显示对应的页面
 */
@PageWhitelist
@DetailsWhitelist
class TopicActivity : BaseActivity(R.layout.news_activity_topic) {

    /**
     * Read only once, in onCreate, where it becomes viewModel.subjectId, so it must be set before
     * onCreate runs.
     */
    @JvmField
    var jumpId: String? = null

    private val binding: NewsActivityTopicBinding by viewBinding()
    private val viewModel by viewModels<TopicViewModel>()
    /**
     * Turns true on the first result. After that, later results are ignored and refresh
     * completions no longer show the error view.
     */
    private var isShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(null)
        viewModel.subjectId = jumpId
        // Shows the loading view straight away. A refresh started from the state layout calls
        // viewModel.refresh(), whose outcome reaches the two observers below.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        // 请求失败时只会结束刷新而没有数据
        viewModel.refreshCompleteLiveData.observe(this) { if (!isShown) binding.stateLayout.showError() }
        viewModel.result.observe(this) {
            if (isShown) return@observe
            isShown = true
            binding.stateLayout.showContent()
            // Runs once per activity instance. commitAllowingStateLoss avoids the
            // IllegalStateException that commit throws after state has been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it.getSubjectFragment())
                .commitAllowingStateLoss()
        }
    }
}

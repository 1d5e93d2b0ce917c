/*
 * Runs the search screen. Text typed into the input is mirrored into a state flow, and an emptied
 * field switches back to the panel of hot words, recommended words and search records.
 * SearchMainViewModel publishes those three lists through LiveData into three adapters. Tapping
 * any item, the search button or the keyboard search action calls search(). search() resolves the
 * keyword, reports it to three statistics managers, stores it, and rebuilds the ViewPager with one
 * fragment per tab from the view model. A title/content type switch, which reruns search(),
 * appears only when configuration allows it and the current tab's type is 0 or 1.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.hideSoftInput
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.databinding.NewsActivitySearchBinding
import com.welmenia.media.news.ui.adapter.SearchHotAdapter
import com.welmenia.media.news.ui.adapter.SearchRecommendAdapter
import com.welmenia.media.news.ui.adapter.SearchRecordAdapter
import com.welmenia.media.news.ui.fragment.SearchAllFragment
import com.welmenia.media.news.ui.fragment.SearchTypeFragment
import com.welmenia.media.news.utils.getSearchTabName
import com.welmenia.media.news.viewmodels.SearchMainViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.PopupSearchTypeLayoutBinding
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * 搜索页
 */
class SearchActivity : BaseActivity(R.layout.news_activity_search) {

    private val binding: NewsActivitySearchBinding by viewBinding()

    private val viewModel: SearchMainViewModel by viewModels()

    /**
     * Latest input text, starting empty; filled by the TextWatcher and read by the sampled
     * collector in onCreate.
     */
    private val _etState = MutableStateFlow("")

    private val hotAdapter = SearchHotAdapter()

    private val recommendWordAdapter = SearchRecommendAdapter()

    private val recordAdapter = SearchRecordAdapter()

    /**
     * 搜索关键词
     */
    private var keyword: String? = null

    /**
     * 是否允许搜索类型切换
     */
    private var isSearchTargetTypeEnable = true

    /**
     * 搜索类型，1-标题搜索，2-正文搜索
     */
    private var mSearchTargetType = 1

    /**
     * 当前页携带的热搜词
     */
    @JvmField
    var carryHotWord: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.run {
            // Input focus is requested only when no hot word was carried in, because a carried
            // word is shown as the hint and can be searched without typing.
            if (carryHotWord.isNullOrEmpty()) {
                input.requestFocus()
            }
            back.throttleClick { onBack() }
            search.throttleClick { search() }
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, so the collector treats it as a
                    // cleared field.
                    _etState.value = s?.toString() ?: ""
                }
            })
            // Returning true consumes the search action; any other action falls through to the
            // default handling.
            input.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    v.hideSoftInput()
                    true
                } else {
                    false
                }
            }
            if (!carryHotWord.isNullOrEmpty()) {
                // The carried word is only a hint here; search() uses it as the keyword when the
                // input is empty.
                input.hint = carryHotWord
            }
            lifecycleScope.launch {
                // sample(500) passes on at most the latest value of each 500 ms window, so a field
                // cleared and retyped within one window may never emit the empty value. Non-empty
                // values do nothing here, because results appear only through search().
                _etState.sample(500)
                    .collectLatest {
                        if (it.isEmpty()) {
                            isShowSearchResult(false)
                            viewModel.getRecords()
                        }
                    }
            }

            // Starts on the panel of words and records until a search runs.
            isShowSearchResult(false)
            viewModel.getHotWords()
            viewModel.getRecommendWords(this@SearchActivity)
            viewModel.getRecords()
            initView()
        }
    }

    /**
     * 是否展示搜索结果
     */
    private fun isShowSearchResult(isShow: Boolean) {
        // The two roots are always set to opposite visibilities.
        binding.lastSearchRoot.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.searchListRoot.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initView() {
        // Before any page change isSearchTargetTypeEnable is still true, so at start the switch
        // depends only on configuration.
        showSearchTargetType()
        binding.apply {
            hotRecyclerView.adapter = hotAdapter
            hotRecyclerView.addItemDecoration(
                SpaceItemDecoration(
                    2, SizeUtils.dp2px(16f), 0, false
                )
            )
            // Any state other than Success clears the list instead of keeping stale words.
            viewModel.hotWordLiveData.observe(this@SearchActivity) {
                if (it is UiState.Success) {
                    hotAdapter.setList(it.model)
                } else {
                    hotAdapter.setList(emptyList())
                }
            }
            // The word is written into the input because search() rereads the keyword from the
            // field. setText also fires the TextWatcher with a non-empty value.
            hotAdapter.setOnItemClickListener { _, _, position ->
                hotAdapter.getItemOrNull(position)?.let {
                    keyword = it
                    binding.input.setText(keyword)
                    search()
                }
            }
            recommendWordRecyclerView.adapter = recommendWordAdapter
            recommendWordRecyclerView.addItemDecoration(
                SpaceItemDecoration(
                    2, SizeUtils.dp2px(16f), 0, false
                )
            )
            // The whole recommend section, with its title and divider, is hidden unless the load
            // succeeded.
            viewModel.recommendWordLiveData.observe(this@SearchActivity) {
                if (it is UiState.Success) {
                    recommendTitleView.visibility =
                        View.VISIBLE
                    recommendWordRecyclerView.visibility =
                        View.VISIBLE
                    divider2.visibility =
                        View.VISIBLE
                    recommendWordAdapter.setList(it.model)
                } else {
                    recommendTitleView.visibility =
                        View.GONE
                    recommendWordRecyclerView.visibility =
                        View.GONE
                    divider2.visibility =
                        View.GONE
                    recommendWordAdapter.setList(emptyList())
                }
            }
            recommendWordAdapter.setOnItemClickListener { _, _, position ->
                recommendWordAdapter.getItemOrNull(position)?.let {
                    keyword = it
                    binding.input.setText(keyword)
                    search()
                }
            }
            // Flexbox lays the record items out in rows that wrap to the next line when full.
            recordRecyclerView.layoutManager = FlexboxLayoutManager(this@SearchActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.STRETCH
            }
            recordRecyclerView.adapter = recordAdapter
            viewModel.recordsLiveData.observe(this@SearchActivity) {
                if (it is UiState.Success) {
                    recordAdapter.submitList(it.model)
                } else {
                    recordAdapter.submitList(emptyList())
                }
            }
            // Debounced clicks, and getItem may yield null, in which case nothing happens.
            recordAdapter.setOnDebouncedItemClick { adapter, _, position ->
                recordAdapter.getItem(position)?.let {
                    keyword = it
                    binding.input.setText(keyword)
                    search()
                }
            }
            // After confirmation the stored records are deleted and reloaded, so the list
            // refreshes from storage.
            deleteRecordView.throttleClick {
                DialogManager.showMessageDialog(this@SearchActivity,
                    R.string.news_str_search_delete_tip.toText(),
                    positiveAction = {
                        MMKVTenantOwner.deleteSearchRecord()
                        viewModel.getRecords()
                    })
            }
        }
    }

    /**
     * 搜索事件
     */
    private fun search() {
        binding.run {
            // The keyword is the input text when non-empty. Otherwise it is the carried hot word,
            // which is also written into the field. Example: empty input and carryHotWord "x"
            // gives keyword "x" and input "x". With neither, the keyword stays empty.
            val text = input.text?.toString()
            keyword = if (text.isNullOrEmpty()) {
                if (!carryHotWord.isNullOrEmpty()) {
                    input.setText(carryHotWord)
                    carryHotWord
                } else {
                    text
                }
            } else {
                text
            }
            // With no keyword, nothing is reported, stored or shown.
            if (keyword.isNullOrEmpty()) return
            // 上报搜索统计
            SobeyStatisticsManager.getInstance().trackSearch(keyword)
            KjscStatisticsManager.getInstance().trackClick("\u641c\u7d22", null, null, keyword, null, null)
            TfrmStatisticsManager.getInstance().trackSearch(keyword)
            // 保存搜索记录
            MMKVTenantOwner.setSearchRecords(mutableListOf<String>().apply {
                add(keyword!!)
            })

            isShowSearchResult(true)
            // Tab count and order come from the view model. The tab bar and its divider show only
            // when there is more than one tab.
            val searchTab = viewModel.getSearchTab()
            if (searchTab.size > 1) {
                // Keeps every page alive beside the current one. For example, 4 tabs give a limit
                // of 3.
                viewPager.offscreenPageLimit = searchTab.size - 1
                binding.tabLayout.visibility =
                    View.VISIBLE
                tabLayoutDivider.visibility =
                    View.VISIBLE
            } else {
                binding.tabLayout.visibility =
                    View.GONE
                tabLayoutDivider.visibility =
                    View.GONE
            }
            // A new adapter is set on every search, so all pages are created again with the
            // current keyword and target type.
            viewPager.adapter = object : FragmentStateAdapter(this@SearchActivity) {
                override fun getItemCount(): Int {
                    return searchTab.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Type 0 gets the combined results fragment. Every other type gets a typed
                    // fragment that also receives that type.
                    val type = searchTab[position].type
                    // 类型 0 为综合搜索
                    return if (type == 0) {
                        SearchAllFragment.create(keyword!!, mSearchTargetType)
                    } else {
                        SearchTypeFragment.create(type, keyword!!, mSearchTargetType)
                    }
                }
            }
            val list = searchTab.map { it.getSearchTabName() }
            // Tab titles follow searchTab order, so title i matches page i.
            tabLayout.setViewPager(viewPager, list.toTypedArray())
            tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // An index with no tab gives null, which turns the switch off. The flag is recomputed
            // only here, when the page changes.
            tabLayout.setOnPageChangeListener { position ->
                val currentTab = searchTab.getOrNull(position)
                // 只有类型 0 和 1 的页签支持切换搜索类型
                isSearchTargetTypeEnable = currentTab?.type == 0
                        || currentTab?.type == 1
                showSearchTargetType()
            }
        }
    }

    /**
     * 展示搜索类型
     */
    private fun showSearchTargetType() {
        // Both the configuration switch and the current tab's flag must allow it; otherwise the
        // label and its divider are hidden.
        if (Configuration.getInstance().isTextSearchingSwitch() && isSearchTargetTypeEnable) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.titleLine.visibility = View.VISIBLE
            setSearchTypeText()
            // Each call registers the click again. The popup opens attached to the clicked view,
            // without a shadow background.
            binding.tvTitle.throttleClick {
                DialogEngine<PopupSearchTypeLayoutBinding>(this@SearchActivity)
                    .setPopupType(PopupType.ATTACH)
                    .setTargetView(this)
                    .setViewBinding(PopupSearchTypeLayoutBinding::inflate)
                    .setOnCreateListener { binding, control ->
                        when (mSearchTargetType) {
                            1 -> {
                                binding.btnTitle.setTextColor(SkinTheme.colorPrimary())
                                binding.btnContent.setTextColor(
                                    R.color.app_main_text_color_90.toColorInt()
                                )
                            }
                            2 -> {
                                binding.btnTitle.setTextColor(
                                    R.color.app_main_text_color_90.toColorInt()
                                )
                                binding.btnContent.setTextColor(SkinTheme.colorPrimary())
                            }
                        }
                        binding.btnTitle.throttleClick {
                            // Picking a type closes the popup at once, updates the label and
                            // searches again with the new type. With no keyword only the label
                            // changes, because search() returns early.
                            mSearchTargetType = 1
                            control.dismiss(0L)
                            setSearchTypeText()
                            search()
                        }
                        binding.btnContent.throttleClick {
                            mSearchTargetType = 2
                            control.dismiss(0L)
                            setSearchTypeText()
                            search()
                        }
                    }
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .show()
            }
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.titleLine.visibility = View.GONE
        }
    }

    /**
     * 设置搜索类型提示文案
     */
    private fun setSearchTypeText() {
        // Any value other than 2 is labelled as a title search.
        val text = if (mSearchTargetType == 2) {
            getString(R.string.str_news_search_content)
        } else {
            getString(R.string.str_news_search_title)
        }
        binding.tvTitle.text = text
    }

}

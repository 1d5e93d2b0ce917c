/*
 * Lets the user pick an institution by searching. Typed text goes into a state flow, and clearing
 * the field brings back the stored history tags. A query, submitted from the search button or a
 * tapped tag, is tracked by three statistics managers, saved through MMKVTenantOwner and sent to
 * SearchViewModel.getGroups. The history panel and the result panel are toggled so that only one
 * shows at a time. Tapping a result ends the activity with RESULT_OK and the item's id and name as
 * extras.
 */
package com.welmenia.media.platform.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformObjectSearchBinding
import com.welmenia.media.platform.ui.adapter.ObjectSearchAdapter
import com.welmenia.media.platform.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class ApplyObjectSearchActivity : BaseActivity(R.layout.platform_object_search) {
    private val binding by viewBinding<PlatformObjectSearchBinding>()
    private val viewModel by viewModels<SearchViewModel>()
    private var mAdapter: ObjectSearchAdapter? = null
    /**
     * Holds the latest input text: afterTextChanged writes it and the sampled collector in
     * onCreate reads it. It starts as an empty string.
     */
    private val _etState = MutableStateFlow("")
    /**
     * Last submitted or tapped query. search() overwrites it from the input field before each use,
     * and it also seeds the result adapter.
     */
    var searchContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)
        binding.titleBar.apply {
            input.requestFocus()
            back.throttleClick { onBack() }
            search.throttleClick { search() }
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // A null editable maps to an empty string, so the flow never holds null.
                override fun afterTextChanged(editable: Editable?) {
                    _etState.value = editable?.toString() ?: ""
                }
            })
        }


        lifecycleScope.launch {
            // sample(500) passes on at most one value per 500 ms window, the newest one typed.
            // Only an empty value is acted on, so clearing the field switches back to the history
            // panel and reloads the tags. The flow's initial empty value also arrives after the
            // first window, repeating the setup done just below.
            _etState.sample(500).collectLatest { value ->
                if (value.isNullOrEmpty()) {
                    changeLayoutView(true)
                    initRecord()
                    return@collectLatest
                }
            }
        }
        changeLayoutView(true)
        initRecord()
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.titleBar.search.throttleClick { search() }
    }


    /**
     * Rebuilds the history tags from storage on each call, so the tag-click and delete handlers
     * below capture the list from that call.
     */
    private fun initRecord() {
        val searchRecords = MMKVTenantOwner.getObjectSearchRecords()
        val adapter = object : TagAdapter<String>(searchRecords) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return TextView(this@ApplyObjectSearchActivity).apply { text = t }
            }
        }
        binding.flowLayout.adapter = adapter
        // The tapped tag is copied into the input because search() reads its query from the input,
        // not from searchContent.
        binding.flowLayout.setOnTagClickListener { _, position, _ ->
            searchContent = searchRecords[position]
            binding.titleBar.input.setText(searchContent)
            search()
            false
        }
        // The tag adapter wraps this same list object. After the user confirms, clearing the list
        // in place, saving the empty list and calling notifyDataChanged empties the shown tags.
        binding.deleteRecordView.throttleClick {
            DialogManager.showMessageDialog(
                this@ApplyObjectSearchActivity,
                toText(R.string.platform_str_delete_search_text_tip),
                positiveAction = {
                    searchRecords.clear()
                    MMKVTenantOwner.setObjectSearchRecords(searchRecords)
                    adapter.notifyDataChanged()
                }
            )
        }
    }

    /**
     * Passing true shows history and hides results; false does the reverse.
     */
    private fun changeLayoutView(isLastRecord: Boolean) {
        binding.lastSearchRoot.visibility = if (isLastRecord) View.VISIBLE else View.GONE
        binding.searchListRoot.visibility = if (isLastRecord) View.GONE else View.VISIBLE
    }


    private fun search() {
        searchContent = binding.titleBar.input.text.toString()
        // An empty input only shows a hint toast: nothing is tracked, fetched or saved.
        if (searchContent.isNotEmpty()) {
            SobeyStatisticsManager.getInstance().trackSearch(searchContent)
            KjscStatisticsManager.getInstance().trackClick(
                "搜索",
                keyword = searchContent
            )
            TfrmStatisticsManager.getInstance().trackSearch(searchContent)
            viewModel.getGroups(searchContent)
            MMKVTenantOwner.setObjectSearchRecords(mutableListOf(searchContent))
            // The tags are rebuilt from storage 100 ms later, after the save above.
            binding.root.postDelayed({ initRecord() }, 100)
            changeLayoutView(false)
            viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
            viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
            viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
            // A new adapter is made for each search and carries the query text; the item-click
            // listener below is set on this new instance.
            mAdapter = ObjectSearchAdapter(searchContent)
            binding.recycleView.adapter = mAdapter
            viewModel.groupLiveData.observe(this) {
                binding.stateLayout.showContent()
                mAdapter?.setList(it)
            }
            mAdapter?.setOnItemClickListener { _, _, position ->
                mAdapter?.getItemOrNull(position)?.let {
                    val intent = Intent()
                    intent.putExtra("intent_id", it.id)
                    intent.putExtra("intent_title", it.institutionName)
                    // The caller reads intent_id and intent_title from the result; finishing right
                    // afterwards hands control back to it.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            toast(toText(R.string.str_search_hint))
        }
    }

}

/*
 * Lets the user pick a topic for the type passed in the launching intent, loading topics through
 * TopicViewModel filtered by the title bar input text. A load can start from the state layout's
 * refresh callback, pull-to-refresh, the keyboard search action, the search button or clearing the
 * input. The view model's LiveData streams switch the state layout between error, empty and
 * content, and end the pull-to-refresh. Tapping a topic returns its id and title to the caller
 * with RESULT_OK and finishes. Every load is skipped when the type extra is null or empty.
 */
package com.welmenia.media.platform.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.coroutines.onEditorAction
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformTopicSearchBinding
import com.welmenia.media.platform.ui.adapter.TopicAdapter
import com.welmenia.media.platform.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity

class TopicChooseActivity : BaseActivity(R.layout.platform_topic_search) {
    
    private val binding by viewBinding(PlatformTopicSearchBinding::bind)
    
    private val mViewModel: TopicViewModel by viewModels()
    private var mAdapter: TopicAdapter? = null
    
    /**
     * Read from the "intent_data" extra in onCreate; null or empty blocks every request below.
     */
    private var mType: String? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)
        mType = intent?.extras?.getString("intent_data")
    
        binding.titleBar.back.throttleClick(onClick = { onBack() })
    
        binding.titleBar.input.setHint(R.string.txt_topic_hint)
        binding.titleBar.input.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
        }
        
        // Passes the current input text, so a refresh repeats the last query rather than resetting
        // it.
        binding.stateLayout.onRefresh {
            mType?.let {
                if (it.isNotEmpty()) {
                    mViewModel.getMicroPlatformTopic(searchContent, it)
                }
            }
        }.showLoading()
    
        mViewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        mViewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        mViewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            mType?.let {
                if (it.isNotEmpty()) {
                    mViewModel.getMicroPlatformTopic(searchContent, it)
                }
            }
        }
    
        // Each emission builds a new TopicAdapter with the query at that moment and reattaches the
        // layout manager and click listener, so the adapter always matches the latest list.
        mViewModel.groupLiveData.observe(this) {
            binding.stateLayout.showContent()
            mAdapter = TopicAdapter(searchContent)
            binding.recycleView.layoutManager = LinearLayoutManager(this)
            binding.recycleView.adapter = mAdapter
            mAdapter?.setList(it)
        
            mAdapter?.setOnItemClickListener { _, _, position ->
                val label = mAdapter?.getItemOrNull(position)
                if (label != null) {
                    // 处理label点击事件
                    val resultIntent = Intent()
                    // The "intent_id" and "intent_title" keys are what the caller must read from
                    // the result.
                    resultIntent.putExtra("intent_id", label.id)
                    resultIntent.putExtra("intent_title", label.title)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    
        binding.titleBar.search.throttleClick(onClick = {
            search()
        })
    
        binding.titleBar.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }
        
            // Reloads only when the input becomes empty, using an empty query; typing text never
            // loads until a search is triggered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mType?.let {
                        if (it.isNotEmpty()) {
                            mViewModel.getMicroPlatformTopic(searchContent, it)
                        }
                    }
                }
            }
        
            override fun afterTextChanged(s: Editable?) {
            
            }
        
        })
    }
    
    /**
     * An empty query shows a hint toast instead of loading; clearing the input is handled by the
     * text watcher.
     */
    private fun search() {
        val search = searchContent
        if (search.isNotEmpty()) {
            mType?.let {
                if (it.isNotEmpty()) {
                    mViewModel.getMicroPlatformTopic(search, it)
                }
            }
        } else {
            toast(R.string.str_search_hint.toText())
        }
    }
    
    /**
     * Read fresh on each access and not trimmed, so whitespace-only input counts as a non-empty
     * query.
     */
    private val searchContent: String
        get() = binding.titleBar.input.text.toString()
    
}

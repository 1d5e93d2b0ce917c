/*
 * Pages the apply, report and social lists from questionClientPage, ten items per page. init sets
 * the list type, topic and mine filter and clears any keyword. search sets a keyword and restarts
 * at page 1. refresh and loadMore share currentPage. Successful pages go to
 * ListViewModelQuestionClientPageHandler and failures to ListViewModelQuestionClientPageCatch.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 诉求/爆料/圈子 列表
 * type 1 诉求、2 爆料、3 圈子
 */
class ListViewModel : BaseViewModel() {

    /**
     * Page to request; refresh sets it to 1, and nothing else in this class changes it.
     */
    var currentPage = 1

    val _liveData = MutableLiveData<PlatformListModel>()
    val liveData: LiveData<PlatformListModel> = _liveData

    private var type = 1
    private var labelId: String? = null
    private var isMine = false
    private var keyword: String? = null

    fun init(type: Int, labelId: String? = null, isMine: Boolean = false) {
        this.type = type
        this.labelId = labelId
        this.isMine = isMine
        // Clearing the keyword means a re-init drops any earlier search.
        keyword = null
    }

    fun search(keyword: String) {
        this.keyword = keyword
        // A new search always restarts from page 1.
        refresh()
    }

    override fun refresh() {
        currentPage = 1
        questionClientPage()
    }

    override fun loadMore() {
        questionClientPage()
    }

    private fun questionClientPage() {
        val creator = PagedCreator().current(currentPage).size(10).model {
            put("type", type)
            // isMine goes out as the string "1" or "0" while type goes as a number; labelId and
            // keyword are left out entirely when null.
            put("isMine", if (isMine) "1" else "0")
            labelId?.let { put("labelId", it) }
            keyword?.let { put("keyword", it) }
        }
        viewModelScope.launch {
            Api.service.questionClientPage(creator)
                .generateDataFlow()
                .catch {
                    // Passes a condition that is true while currentPage is 1, so a failing first
                    // page can be told apart from a failing later page.
                    showError { currentPage == 1 }
                    ListViewModelQuestionClientPageCatch(this@ListViewModel).catch(this, it)
                }
                .collectLatest {
                    ListViewModelQuestionClientPageHandler(this@ListViewModel).handler(it)
                    // refreshComplete runs only after the handler has dealt with the page.
                    refreshComplete()
                }
        }
    }
}

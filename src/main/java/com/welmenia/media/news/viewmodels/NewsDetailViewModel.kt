/*
 * Loads a news article for the id given to setJumpId and exposes the results through LiveData
 * fields for the page. initialLoad starts three independent coroutines, so their results can
 * arrive in any order. The first fetches the detail and merges in the user's follow status for the
 * article's group. The second fetches the related list, and the third fetches an ad. The detail
 * goes to one of two LiveData fields depending on whether it is the first load. getContent runs on
 * its own and turns the article body into a title-first list of paragraphs.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.api.DefaultApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class NewsDetailViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * The detail, related and content requests all read this. When it is null or empty, the detail
     * shows an error and the other two do nothing.
     */
    private var mJumpId: String? = null

    private val _initDetailLiveData = MutableLiveData<NewsDetailModel>()
    var initDetailLiveData: LiveData<NewsDetailModel> = _initDetailLiveData

    private val _detailLiveData = MutableLiveData<NewsDetailModel>()
    var detailLiveData: LiveData<NewsDetailModel> = _detailLiveData

    private val _relatedLiveData = MutableLiveData<List<NewsRelatedModel>>()
    var relatedLiveData: LiveData<List<NewsRelatedModel>> = _relatedLiveData

    private val _contentLiveData = MutableLiveData<List<String>>()
    var contentLiveData: LiveData<List<String>> = _contentLiveData

    private val _adLiveData = MutableLiveData<NewsDetailADModel>()
    var adLiveData: LiveData<NewsDetailADModel> = _adLiveData

    fun setJumpId(jumpId: String?) {
        mJumpId = jumpId
    }

    /**
     * setJumpId must be called first, because the detail and related requests read mJumpId when
     * they run. The ad request does not read it.
     */
    override fun initialLoad() {
        getNewsDetail(isInit = true)
        queryNewsRelatedById()
        getNewsDetailAd()
    }

    /**
     * 新闻详情页
     * @param isInit 是否需要页面初始化加载
     */
    fun getNewsDetail(isInit: Boolean = false) {
        // Each call launches a new coroutine, so repeated refreshes can run at the same time.
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                // The !! is needed because a mutable property cannot be smart-cast. The catch sits
                // before flatMapMerge, so it handles only errors from the detail request itself.
                // onCompletion ends the refresh on both success and failure.
                Api.getDetailNewsUrl(mJumpId!!)
                    .generateDataFlow()
                    .catch(newsDetailErrorHandler())
                    .flatMapMerge(transform = newsDetailTransform())
                    .onCompletion {
                        refreshComplete()
                    }.collectLatest(newsDetailCollector(initLoad = isInit))
            } else {
                showError()
            }
        }
    }

    /**
     * 查询新闻相关联动
     */
    private fun queryNewsRelatedById() {
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                val id = mJumpId!!
                Api.service.queryNewsRelatedById(mapOf(
                    "id" to id,
                    "tid" to KJSCAPI.getUniqueDeviceId(applicationContext())
                )).generateDataFlow()
                    .catch(newsDetailRelatedErrorHandler())
                    .collectLatest(newsDetailRelatedCollector())
            }
        }
    }

    private fun getNewsDetailAd() {
        viewModelScope.launch {
            // Failures are swallowed and null results are skipped, so adLiveData keeps its
            // previous value. postValue delivers the value asynchronously.
            Api.getNewsDetailAd()
                .catch { }
                .collectLatest{
                    it?.let {
                        _adLiveData.postValue(it)
                    }
                }
        }
    }

    /**
     * 获取新闻详情页正文内容
     */
    fun getContent(title: String) {
        // If the body renders as "A", a blank line, then "B", the list becomes [title, "A", "B"].
        // On failure the error is only logged and contentLiveData is left unchanged.
        viewModelScope.launch {
            if (!mJumpId.isNullOrEmpty()) {
                val id = mJumpId!!
                Api.service.getNewsDetailContent(mapOf("id" to id))
                    .generateDataFlow()
                    .catch(newsDetailContentErrorHandler())
                    .collectLatest(newsDetailContentCollector(title))
            }
        }
    }


    private fun newsDetailErrorHandler(): suspend FlowCollector<NewsDetailModel>.(Throwable) -> Unit = {
        LogUtils.e(it.message)
        showError()
    }

    /**
     * 媒体号稿件合并当前用户的关注状态；查询失败时保留原详情
     */
    private fun newsDetailTransform(): suspend (NewsDetailModel) -> Flow<NewsDetailModel> = { model ->
        val groupId = model.groupId
        if (groupId.isNullOrEmpty()) {
            // Articles without a group skip the statistics query entirely.
            flowOf(model)
        } else {
            // Null entries are dropped before merging. If the query fails, the unmerged model is
            // emitted so the detail is still delivered.
            DefaultApi.getGroupStatistics(listOf(groupId))
                .map { model.mergeNewsDetailFans(it.filterNotNull()) }
                .catch { emit(model) }
        }
    }

    /**
     * 首次加载发到 initDetailLiveData，之后的刷新发到 detailLiveData
     */
    private fun newsDetailCollector(initLoad: Boolean): suspend (NewsDetailModel) -> Unit = {
        if (initLoad) _initDetailLiveData.value = it else _detailLiveData.value = it
    }

    // 相关新闻失败时按空列表处理，页面隐藏相关新闻区域
    private fun newsDetailRelatedErrorHandler(): suspend FlowCollector<List<NewsRelatedModel>>.(Throwable) -> Unit = {
        LogUtils.e(it.message)
        _relatedLiveData.value = emptyList()
    }

    /**
     * Replaces the whole list, so an empty response clears the related area just as an error does.
     */
    private fun newsDetailRelatedCollector(): suspend (List<NewsRelatedModel>) -> Unit = {
        _relatedLiveData.value = it
    }

    // 正文获取失败时不朗读
    private fun newsDetailContentErrorHandler(): suspend FlowCollector<String>.(Throwable) -> Unit = {
        LogUtils.e(it.message)
    }

    /**
     * 正文 html 转成朗读段落：标题在前，正文按行拆分并去掉空行
     */
    private fun newsDetailContentCollector(title: String): suspend (String) -> Unit = { html ->
        val paragraphs = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            .split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        _contentLiveData.value = listOf(title) + paragraphs
    }

}

/*
 * Loads a paged course list and publishes each page through resultLiveData as a BasePageDataList
 * tagged with its page number. A refresh fetches the component list for jumpId, keeps the first
 * component, fills its items' read, like and comment counts from a statistics request, and posts
 * them as page 1. Each loadMore then fetches the next page for that stored component from the
 * static or dynamic layout endpoint. The shared state is jumpId, pageComponent and currentPage.
 * jumpId must be set before refresh, and pageComponent must be set by a refresh before loadMore
 * does anything. Every method from addReadCount onward hands its call to a default implementation.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CourseViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * Set through setJumpId before refresh. If it is null or empty, getStaticLayout shows the
     * empty view and makes no request.
     */
    private var jumpId: String? = null

    /**
     * Each interface method from addReadCount down passes its arguments to this instance and
     * returns its result unchanged.
     */
    private val defaultViewModel = getDefaultViewModel()

    /**
     * Holds the first component from the last refresh that returned any. Both paged loaders read
     * it and return without a request while it is null.
     */
    private var pageComponent: ComponentStyleModel? = null


    /**
     * Each value pairs a page number with that page's items. mergeData posts page 1, and the paged
     * loaders post the current value of currentPage.
     */
    private val _resultLiveData = MutableLiveData<BasePageDataList>()
    var resultLiveData: LiveData<BasePageDataList> = _resultLiveData


    fun getJumpId(): String? {
        return jumpId
    }

    fun setJumpId(jumpId: String?) {
        this.jumpId = jumpId
    }

    /**
     * Holds the next page to request. It starts at 2 because page 1 comes from the refresh data.
     * Each paged load increments it after posting, so it stays one past the last page shown.
     */
    private var currentPage = 2

    override fun refresh() {
        showLoadState { LoadState.None }
        getStaticLayout()
        // Reset so that the next loadMore asks for page 2 again, following the page 1 this refresh
        // will post.
        currentPage = 2
    }

    // The first pages come from the static layout, later ones from the dynamic layout
    override fun loadMore() {
        // Example: after a refresh, successive calls request pages 2, 3, 4 and 5 from the static
        // endpoint. Once currentPage reaches 6, each later call uses the dynamic endpoint.
        if (currentPage > 5) {
            getDynamicLayoutPaged()
        } else {
            getStaticLayoutPaged()
        }
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()) {
                Api.getStaticComponents(jumpId!!)
                    .catch {
                        // A failed request shows the error view and puts the load state into Error
                        // carrying the cause.
                        showError()
                        showLoadState { LoadState.Error(it) }
                    }
                    .collectLatest {
                        // An empty list ends the refresh with the empty view. pageComponent keeps
                        // whatever value it had before.
                        if (it.isEmpty()) {
                            refreshComplete()
                            showEmpty()
                            return@collectLatest
                        }
                        // Only the first component is kept and merged. The rest of the list is
                        // ignored.
                        it.firstOrNull()?.let { item ->
                            pageComponent = item
                            mergeData(item)
                        } ?: run {
                            refreshComplete()
                            showEmpty()
                        }
                    }
            } else {
                // With no jump id no request is made, and only the empty view is shown.
                showEmpty()
            }
        }
    }

    /**
     * Publishes the component's own data as page 1, with the read, like and comment counts merged
     * in. A null dataList is sent as an empty list so observers always get a list.
     */
    private fun mergeData(component: ComponentStyleModel) {
        viewModelScope.launch {
            // Items without a jumpId are left out of the id list. They are not sent for statistics
            // and keep their existing counts.
            val uuIds = component.propValue.dataList?.mapNotNull { it.jumpId }
            // If no item has a jumpId, the component is emitted as it is and no statistics request
            // is made.
            val merged = if (uuIds.isNullOrEmpty()) {
                flowOf(component)
            } else {
                flow {
                    emit(component)
                }.combine(getContentStatistics(uuIds)) { a, b ->
                    // Keep the component's own items, attaching the fetched statistics to each match
                    val statistics = b.associate { it.id to it.contentInteractVO }
                    // The items are changed in place, so the same component object a is returned
                    // with updated counts.
                    a.propValue.dataList?.forEach { item ->
                        statistics[item.jumpId]?.let {
                            item.pageViewsCount = it.viewCount.toString()
                            item.likesCount = it.likeCount.toString()
                            item.commentsCount = it.commentCount.toString()
                        }
                    }
                    a
                }.catch {
                    // If the statistics request fails, the component is emitted with its original
                    // counts, so page 1 is still published instead of ending in an error.
                    emit(component)
                }
            }
            // onCompletion runs whether the flow finishes normally or not, so the refresh
            // indicator is always stopped once merging ends.
            merged.onCompletion {
                refreshComplete()
            }.collectLatest {
                // Example: totalPage "3" gives 3 <= 1, which is false, so loading more stays
                // enabled. A null or non-numeric totalPage counts as 1 and marks the end at once.
                _resultLiveData.value = BasePageDataList(1, it.propValue.dataList ?: listOf())
                // 首页后是否还有下一页
                showLoadState { LoadState.NotLoading((it.propValue.totalPage?.toIntOrNull() ?: 1) <= 1) }
            }
        }
    }

    private fun getStaticLayoutPaged() {
        viewModelScope.launch {
            // Missing node ids are sent as empty strings rather than skipping the request.
            pageComponent?.let {
                Api.getStaticLayoutPaged(
                    "component_teach_video",
                    it.nodeId ?: "",
                    it.nodeComponentId ?: "",
                    currentPage
                ).generateDataFlow()
                    .catch { error ->
                        showLoadState { LoadState.Error(error) }
                    }
                    .combinePageContentStatistics()
                    .collectLatest { value ->
                        _resultLiveData.value = BasePageDataList(currentPage, value.dataList ?: listOf())
                        // Example: if value.pages is 4, requesting page 4 sets isOver, flags the
                        // last item with lastItem and reports the end. Requesting page 3 keeps
                        // loading enabled.
                        val isOver = currentPage >= value.pages
                        if (isOver) {
                            value.dataList?.lastOrNull()?.lastItem = true
                        }
                        showLoadState { LoadState.NotLoading(isOver) }
                        // Only increased after a page arrives. On an error the catch ends the flow
                        // first, so the next loadMore asks for the same page again.
                        currentPage++
                    }
            }
        }
    }

    private fun getDynamicLayoutPaged() {
        viewModelScope.launch {
            pageComponent?.let {
                // Sends the whole stored component instead of its ids. The page bookkeeping below
                // matches getStaticLayoutPaged.
                Api.getDynamicLayoutPaged(it, currentPage)
                    .generateDataFlow()
                    .catch { error ->
                        showLoadState { LoadState.Error(error) }
                    }
                    .combinePageContentStatistics()
                    .collectLatest { value ->
                        _resultLiveData.value = BasePageDataList(currentPage, value.dataList ?: listOf())
                        // Same end test as the static loader. Requesting a page at or beyond
                        // value.pages ends pagination and marks the last item.
                        val isOver = currentPage >= value.pages
                        if (isOver) {
                            value.dataList?.lastOrNull()?.lastItem = true
                        }
                        showLoadState { LoadState.NotLoading(isOver) }
                        // Only increased after a page arrives. On an error the catch ends the flow
                        // first, so the next loadMore asks for the same page again.
                        currentPage++
                    }
            }
        }
    }

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        defaultViewModel.addReadCount(contentId, contentType)
    }

    override fun antiBrushCode(): Flow<String> {
        return defaultViewModel.antiBrushCode()
    }

    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String
    ): Flow<AuthCodeModel> {
        return defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)
    }

    override fun getConfigs(): Flow<Configs> {
        return defaultViewModel.getConfigs()
    }

    /**
     * mergeData also uses this to fill in the counts for the items on page 1.
     */
    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return defaultViewModel.getContentStatistics(ids)
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return defaultViewModel.getInteractionStatus(contentId)
    }

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return defaultViewModel.getInteractionStatusAsync(contentId)
    }

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return defaultViewModel.getLinkWhitelist()
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return defaultViewModel.getMemberInfo()
    }

    override fun getMyIntegral(): Flow<Int> {
        return defaultViewModel.getMyIntegral()
    }

    override suspend fun getShareConfig() {
        defaultViewModel.getShareConfig()
    }

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> {
        return defaultViewModel.getSkinByTemplateId(templateId)
    }

    override fun getTemplateList(): Flow<List<TemplateModel>> {
        return defaultViewModel.getTemplateList()
    }

    override fun getTenantLogo(): Flow<LogoModel> {
        return defaultViewModel.getTenantLogo()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return defaultViewModel.getThirdBindStatus()
    }

    /**
     * The contentId can be null and is passed along as is. The three callbacks are handed over
     * without being wrapped.
     */
    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        defaultViewModel.updateCollectStatus(
            contentId,
            contentType,
            sourceName,
            isCollect,
            onSuccess,
            onStart,
            onError
        )
    }

    /**
     * Unlike the other callback-taking update methods, this one does not suspend. Its Context and
     * callbacks are handed through unchanged.
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit
    ) {
        defaultViewModel.updateFollowState(
            context,
            groupId,
            isFollow,
            onSuccess,
            onStart,
            onError
        )
    }

    override suspend fun updateLike(
        contentId: String?,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        onSuccess: (Boolean, LikeStatusModel?) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        defaultViewModel.updateLike(
            contentId,
            sourceName,
            contentType,
            isLike,
            isRepeat,
            virtualLike,
            onSuccess,
            onStart,
            onError
        )
    }

    /**
     * Takes its request parameters as an untyped map, as updateVote does. Its error callback
     * receives a nullable String instead of a Throwable.
     */
    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return defaultViewModel.updateUserInfo()
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateVote(params, onSuccess, onStart, onError)
    }
}

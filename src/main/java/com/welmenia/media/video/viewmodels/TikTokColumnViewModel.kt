/*
 * Pages through a column of videos one step at a time. A column-info request, keyed by the last
 * known video id, yields previous, current and next ids, and dataMerge turns those ids into detail
 * models carrying interaction data. refresh and loadMore both funnel into getAdjacentVideoId,
 * while videoId and page are the state carried between loads. That state is written only after
 * dataMerge finishes, and the finished batch is pushed to listUiState. Every member of
 * DefaultViewModelInterface is forwarded to the default delegate.
 */
package com.welmenia.media.video.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Only refresh, loadMore and the two private helpers hold logic of their own; the remaining
 * overrides forward to delegate.
 */
class TikTokColumnViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * Every DefaultViewModelInterface override below calls through to this instance, including the
     * interaction lookup dataMerge awaits.
     */
    private val delegate = getDefaultViewModel()

    /**
     * Id sent to the column-info request, with null sent as an empty string. It is set to the
     * response's next id, so a response without next leaves it null and the following request
     * again sends an empty id.
     */
    private var videoId: String? = null

    private val _listUiState: MutableStateFlow<UiState<List<VideoDetailModel>>> =
        MutableStateFlow(UiState.None)
    val listUiState: StateFlow<UiState<List<VideoDetailModel>>> = _listUiState.asStateFlow()

    /**
     * Chooses which ids a response contributes: 1 takes pre and cur, any higher value takes only
     * next. It is incremented once per completed merge.
     */
    var page: Int = 1

    override fun refresh() {
        // Resetting page and clearing videoId makes a refresh reload from the starting video.
        page = 1
        videoId = null
        // listUiState keeps its previous value until the new merge completes.
        getAdjacentVideoId()
    }

    override fun loadMore() {
        // videoId changes only inside the merge callback, so calling this before the prior load
        // completes requests the same id again.
        getAdjacentVideoId()
    }

    /**
     * Flow errors are shown as a toast and leave listUiState and page untouched. A null response
     * still produces a list: on page 1 it becomes two failure placeholders.
     */
    private fun getAdjacentVideoId() {
        viewModelScope.launch {
            Api.getService().getTikTokColumnInfo(mapOf("id" to (videoId ?: "")))
                .generateDataOrNullFlow(false)
                .catch { e ->
                    e.message.toast()
                }.collectLatest {
                    // The first page loads the previous and the current video, later pages only the next one
                    val videoIds: MutableList<String?> = mutableListOf()
                    // For example, on page 1 with pre "a", cur "b" and next "c", details for "a"
                    // and "b" are fetched in that order. Then videoId becomes "c" and page becomes
                    // 2.
                    if (page == 1) {
                        videoIds.add(it?.pre)
                        videoIds.add(it?.cur)
                    } else {
                        videoIds.add(it?.next)
                    }
                    // The callback runs after every detail in the batch has been awaited, so
                    // paging state only advances once per full batch.
                    dataMerge(videoIds) { list ->
                        videoId = it?.next
                        page++
                        _listUiState.updateSuccess(list)
                    }
                }
        }
    }

    /**
     * Returns immediately after launching. The produced list has one entry per input id in the
     * same order, and block receives it from viewModelScope once all ids are processed.
     */
    private fun dataMerge(videoIds: List<String?>, block: (List<VideoDetailModel>) -> Unit) {
        viewModelScope.launch {
            val videoDetailList: MutableList<VideoDetailModel> = mutableListOf()
            videoIds.forEach {
                val videoDetailModel: VideoDetailModel? = if (it.isNullOrEmpty()) null else {
                    try {
                        // Detail and interaction requests are awaited one after the other. The
                        // interaction request is made even when the detail result turns out
                        // unsuccessful.
                        val videoInfo = Api.getDetailVideoUrlAsync(it!!).await()
                        val videoInteractionInfo = getInteractionStatusAsync(it).await()
                        val videoInteractionConfig = videoInteractionInfo.data
                        if (videoInfo.isSuccess) {
                            // A successful result with null data still falls back to a failure
                            // model, so callers only see isSuccess = true with real data.
                            videoInfo.data?.copy(
                                isSuccess = true,
                                interactiveModel = videoInteractionConfig
                            ) ?: VideoDetailModel(false)
                        } else {
                            VideoDetailModel(false)
                        }
                    } catch (e: Exception) {
                        VideoDetailModel(false)
                    }

                }
                // A null or empty id also gets a placeholder, keeping positions aligned with the
                // input ids.
                videoDetailList.add(videoDetailModel ?: VideoDetailModel(false))
            }
            block(videoDetailList)
        }
    }

    /**
     * This and every override that follows pass their arguments unchanged to delegate and return
     * its result.
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) {
        delegate.addReadCount(contentId, contentType)
    }

    override fun antiBrushCode(): Flow<String> {
        return delegate.antiBrushCode()
    }

    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String
    ): Flow<AuthCodeModel> {
        return delegate.encryptAuthCode(phone, codeType, encryptCode)
    }

    override fun getConfigs(): Flow<Configs> {
        return delegate.getConfigs()
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return delegate.getContentStatistics(ids)
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return delegate.getInteractionStatus(contentId)
    }

    /**
     * dataMerge awaits this for each video id, reading its data as the video's interactiveModel.
     */
    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return delegate.getInteractionStatusAsync(contentId)
    }

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return delegate.getLinkWhitelist()
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return delegate.getMemberInfo()
    }

    override fun getMyIntegral(): Flow<Int> {
        return delegate.getMyIntegral()
    }

    override suspend fun getShareConfig() {
        delegate.getShareConfig()
    }

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> {
        return delegate.getSkinByTemplateId(templateId)
    }

    override fun getTemplateList(): Flow<List<TemplateModel>> {
        return delegate.getTemplateList()
    }

    override fun getTenantLogo(): Flow<LogoModel> {
        return delegate.getTenantLogo()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return delegate.getThirdBindStatus()
    }

    /**
     * The three callbacks go to delegate as given, so any status change shown to the user is
     * handled there or by the caller.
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
        delegate.updateCollectStatus(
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
     * Unlike the other update calls, this one is not suspend, takes a Context and reports errors
     * as a String.
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit
    ) {
        delegate.updateFollowState(
            context,
            groupId,
            isFollow,
            onSuccess,
            onStart,
            onError
        )
    }

    /**
     * Nothing here writes to listUiState, so like results reach the list only through the caller's
     * onSuccess handling.
     */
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
        delegate.updateLike(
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

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        delegate.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return delegate.updateUserInfo()
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        delegate.updateVote(params, onSuccess, onStart, onError)
    }
}

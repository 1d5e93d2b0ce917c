/*
 * Builds a vertical video feed by following a chain of adjacent-video ids from the server, a few
 * entries per load, and publishes each batch as a UI state flow; all other interface methods are
 * passed straight to a default view model. refresh and loadMore both call getAdjacentVideoId,
 * which asks for the two entries after the current nodeComponentContentId. dataMerge then fetches
 * each entry's detail and interaction status and hands the ordered list back. The callback moves
 * videoId, nodeComponentContentId and page forward, so the next call continues from the last entry
 * loaded. Both ids must be set before the first refresh, or nothing is requested.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class TikTokViewModel: BaseViewModel(), DefaultViewModelInterface {

    /**
     * Receives every DefaultViewModelInterface call below; this class adds only the feed loading
     * on top of it.
     */
    private val defaultViewModel = getDefaultViewModel()

    /**
     * Starts as UiState.None and is only ever given the entries of the latest batch, not the whole
     * feed built so far.
     */
    private val _listUiState =
        MutableStateFlow<UiState<List<VideoDetailModel>>>(UiState.None)
    val listUiState = _listUiState.asStateFlow()

    /**
     * A value of 1 means the starting video has not been emitted yet, so the next batch includes
     * it; any higher value means batches carry only the two following entries.
     */
    var page = 1
    /**
     * Together with nodeComponentContentId, this is the cursor for the next load; after each batch
     * both are set to the second following entry, which may be null and then stops further loads.
     */
    var videoId: String? = null
    var nodeComponentContentId: String? = null

    override fun refresh() {
        // Putting page back to 1 makes the next batch start with the current videoId again,
        // followed by its two neighbours.
        page = 1
        getAdjacentVideoId()
    }

    override fun loadMore() {
        getAdjacentVideoId()
    }

    private fun getAdjacentVideoId() {
        viewModelScope.launch {
            // If either cursor id is null or empty, the coroutine ends with no request and no
            // state change, for example after a batch whose second following entry was missing.
            if (!nodeComponentContentId.isNullOrEmpty() && !videoId.isNullOrEmpty()) {
                Api.getService().getAdjacentVideoId(mapOf("nodeComponentContentId" to (nodeComponentContentId ?: "")))
                    .generateDataOrNullFlow(false)
                    .catch {
                        // Errors from the request are only shown as a toast; the list state and
                        // cursor stay as they were, so loadMore can retry from the same point.
                        it.message.toast()
                    }
                    .collectLatest { data ->
                        /*是否是首次*/
                        val idList = mutableListOf<Pair<String?, String?>>()
                        // On the first page the batch has three pairs (the current video, then the
                        // first and second following); on later pages it has two, because the
                        // current video was already emitted as the previous batch's last entry.
                        if (page == 1) {
                            idList.add(Pair(videoId, nodeComponentContentId))
                            idList.add(Pair(data?.afterFirstJumpId, data?.afterFirstNodeComponentContentId))
                            idList.add(Pair(data?.afterSecondJumpId, data?.afterSecondNodeComponentContentId))
                        } else {
                            idList.add(Pair(data?.afterFirstJumpId, data?.afterFirstNodeComponentContentId))
                            idList.add(Pair(data?.afterSecondJumpId, data?.afterSecondNodeComponentContentId))
                        }
                        // The cursor and page are changed only inside this callback, after every
                        // detail in the batch has been fetched.
                        dataMerge(idList) { dataList ->
                            videoId = data?.afterSecondJumpId
                            nodeComponentContentId = data?.afterSecondNodeComponentContentId
                            page += 1
                            _listUiState.updateSuccess(dataList)
                        }
                    }
            }
        }
    }

    /**
     * Produces one VideoDetailModel per pair, in input order, so the output size always equals the
     * input size. Only the first id of each pair is used. A missing id, an unsuccessful or empty
     * detail response, or any exception gives the placeholder VideoDetailModel(false).
     */
    private fun dataMerge(list: List<Pair<String?, String?>>, action: (List<VideoDetailModel>) -> Unit) {
        viewModelScope.launch {
            val detailList = mutableListOf<VideoDetailModel>()
            list.forEach {
                val contentId = it.first
                if (contentId.isNullOrEmpty()) {
                    detailList.add(VideoDetailModel(false))
                } else {
                    try {
                        // The detail and the interaction status are awaited one after the other
                        // for each entry, so a three-entry batch makes six requests in sequence.
                        val detail = Api.getDetailVideoUrlAsync(contentId).await()
                        val interaction = getInteractionStatusAsync(contentId).await()
                        if (detail.isSuccess) {
                            // Copies the detail with its interaction status attached and isSuccess
                            // set to true; if the response had no data, the placeholder is used
                            // instead.
                            val data = detail.data?.copy(
                                interactiveModel = interaction.data,
                                isSuccess = true
                            ) ?: VideoDetailModel(false)
                            detailList.add(data)
                        } else {
                            detailList.add(VideoDetailModel(false))
                        }
                    } catch (e: Exception) {
                        // An exception from either await affects only this entry, so the rest of
                        // the batch still loads.
                        detailList.add(VideoDetailModel(false))
                    }
                }
            }
            // Called once, after the loop, inside this coroutine.
            action(detailList)
        }
    }

    /**
     * From here on, each override passes its arguments unchanged to defaultViewModel and returns
     * its result as is.
     */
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

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return defaultViewModel.getContentStatistics(ids)
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return defaultViewModel.getInteractionStatus(contentId)
    }

    /**
     * dataMerge also uses this, so the feed's interaction data comes from the default view model.
     */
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

    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The three callbacks are handed over as given, so when each of them fires depends
        // entirely on defaultViewModel.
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
        // isRepeat and virtualLike may be null here; they are forwarded without any check.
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

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateLikeWithoutLogin(
            params,
            onSuccess,
            onStart,
            onError
        )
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
        // Like updateLikeWithoutLogin above, the params map is forwarded without validation, and
        // the result arrives only through the callbacks.
        defaultViewModel.updateVote(
            params,
            onSuccess,
            onStart,
            onError
        )
    }
}

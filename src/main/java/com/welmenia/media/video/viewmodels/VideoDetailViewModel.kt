/*
 * Fetches a video's detail, attaches its interaction status and publishes the merged model through
 * result. Every interface member forwards unchanged to a delegate from getDefaultViewModel.
 * getVideoDetail runs in viewModelScope. It awaits the detail request, then the interaction-status
 * request obtained through this class's own getInteractionStatusAsync, and writes one combined
 * VideoDetailModel. A missing id, an unsuccessful detail response or a thrown exception ends in
 * showError instead of an update, so observers of result only see detail objects that went through
 * the merge.
 */
package com.welmenia.media.video.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel

import kotlinx.coroutines.launch

class VideoDetailViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * Only getVideoDetail writes this. It assigns value directly because viewModelScope launches
     * its coroutines on the main dispatcher.
     */
    private val _liveData = MutableLiveData<VideoDetailModel>()
    val result: LiveData<VideoDetailModel> = _liveData

    /**
     * Created once when the view model is built; every interface override below hands its
     * arguments to this instance.
     */
    private val delegate = getDefaultViewModel()

    /**
     * A null or empty id reports an error at once and starts no coroutine or request.
     */
    fun getVideoDetail(videoId: String?){
        if (!videoId.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    // The two requests run one after the other, so the total wait is the sum of
                    // both; a failure in either throws from await into the catch below.
                    val detailVideoResult = Api.getDetailVideoUrlAsync(videoId)
                    val detailVideo = detailVideoResult.await()

                    // the interaction status is only requested once the detail has arrived
                    val interactionStatusResult = getInteractionStatusAsync(videoId)
                    // If only the interaction request fails, the detail that already loaded is
                    // dropped and the error path runs.
                    val interaction = interactionStatusResult.await()

                    // Both the success flag and non-null data are required. interaction.data is
                    // not checked, so interactiveModel may be set to null.
                    if (detailVideo.isSuccess() && detailVideo.data != null) {
                        // The detail is copied with interactiveModel replaced rather than changed
                        // in place, and that copy is what observers receive.
                        _liveData.value =
                            detailVideo.data!!.copy(interactiveModel = interaction.data)
                    } else {
                        showError()
                    }
                } catch (e: Exception) {
                    // Exceptions from either request or from await land here and are reported the
                    // same way as an unsuccessful response.
                    showError()
                }
            }
        } else {
            showError()
        }
    }

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        delegate.addReadCount(contentId,contentType)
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
        onError: (Throwable) -> Unit,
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
        onError: (String?) -> Unit,
    ) {
        delegate.updateLikeWithoutLogin(
            params,
            onSuccess,
            onStart,
            onError
        )
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit,
    ) {
        delegate.updateVote(
            params,
            onSuccess,
            onStart,
            onError
        )
    }

    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect:Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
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
     * getVideoDetail relies on this override, so changing its delegation changes how the detail
     * screen gets its interaction status.
     */
    override fun getInteractionStatusAsync(contentId: String) =
        delegate.getInteractionStatusAsync(contentId)

    override fun getInteractionStatus(contentId: String) =
        delegate.getInteractionStatus(contentId)

    override fun getContentStatistics(ids: List<String>) =
        delegate.getContentStatistics(ids)

    override fun getMyIntegral() = delegate.getMyIntegral()

    override suspend fun getShareConfig() = delegate.getShareConfig()

    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit
    ) = delegate.updateFollowState(
        context,
        groupId,
        isFollow,
        onSuccess,
        onStart,
        onError
    )

    override fun updateUserInfo() = delegate.updateUserInfo()

    override fun getThirdBindStatus() = delegate.getThirdBindStatus()

    override fun getTemplateList() = delegate.getTemplateList()

    override fun getSkinByTemplateId(templateId: String) =
        delegate.getSkinByTemplateId(templateId)

    override fun getConfigs() = delegate.getConfigs()

    override fun getMemberInfo() = delegate.getMemberInfo()

    override fun getLinkWhitelist() = delegate.getLinkWhitelist()

    override fun getTenantLogo() = delegate.getTenantLogo()

    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String,
    ) = delegate.encryptAuthCode(phone, codeType, encryptCode)

    override fun antiBrushCode() = delegate.antiBrushCode()
}

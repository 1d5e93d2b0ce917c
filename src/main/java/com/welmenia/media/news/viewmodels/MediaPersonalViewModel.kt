/*
 * Backs the self-media personal page by fetching one media account's main info by id. Through
 * DefaultViewModelInterface it also exposes the shared interaction and account operations. Every
 * interface method forwards its arguments unchanged to the DefaultViewModel returned by
 * getDefaultViewModel, so the real behavior of those calls lives in that delegate. The model field
 * is a holder the screen may fill with loaded data; nothing in this class sets or reads it.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * 自媒体个人页面
 */
class MediaPersonalViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * This field starts null and no method here assigns it, so any reader must handle the unloaded
     * case. getMediaDetail hands its result back as a Flow instead of storing it here.
     */
    var model: MediaMainInfoModel? = null

    //默认ViewModel 实现
    private val defaultViewModel: DefaultViewModel = getDefaultViewModel()

    /**
     * The id is sent as the only entry of the request map. Unlike MainViewModel, this method adds
     * no UiState wrapping and no catch. The caller collects the returned Flow directly and chooses
     * its own scope and error handling.
     */
    fun getMediaDetail(id: String): Flow<MediaMainInfoModel> =
        Api.service.getMediaMainInfo(mapOf("id" to id)).generateDataFlow()

    /**
     * This method suspends, so it must be called from a coroutine. The delegate does all the work
     * and nothing is returned.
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
     * Unlike getInteractionStatus, this returns a Deferred of the raw BaseModel wrapper. The
     * caller must await it and unpack the data itself.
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

    /**
     * This returns Unit, so any share configuration it loads is kept by the delegate, not by this
     * class.
     */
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
     * The callbacks are passed through unchanged.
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
        // contentId may be null here; what happens on null is decided by the delegate.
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
        // Unlike the other update methods, this one does not suspend and it needs a Context. Its
        // error callback receives a String rather than a Throwable.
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
        // sourceName comes before contentType here, the reverse of the order in
        // updateCollectStatus. The nullable isRepeat and virtualLike values are forwarded as
        // given.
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
        // This takes a prebuilt parameter map instead of typed arguments, so the caller is
        // responsible for supplying the right keys and values.
        defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return defaultViewModel.updateUserInfo()
    }

    /**
     * Same raw map form as updateLikeWithoutLogin; the success callback receives a
     * LikeStatusModel.
     */
    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateVote(params, onSuccess, onStart, onError)
    }

}

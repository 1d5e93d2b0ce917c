/*
 * Main-screen view model that turns the bottom-tab list into navigation indexes and LiveData,
 * refreshes user info, stores the agreement version and passes any advertisement to AdWorkerUtils.
 * Each of these runs in viewModelScope, so its work is cancelled when the view model is cleared.
 * Errors from these flows are caught and dropped, so callers get no failure signal. Every
 * DefaultViewModelInterface method is forwarded unchanged to one shared default implementation.
 */
package com.welmenia.media.main.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.worker.AdWorkerUtils
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.UserSaved
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel(),
                      DefaultViewModelInterface{

    /**
     * Created once per MainViewModel; every interface override below forwards to this instance, so
     * shared state lives in whatever getDefaultViewModel returns.
     */
    private val defaultViewModel = getDefaultViewModel()

    /**
     * Written only by sendBottomTabModel and only with a non-empty list; because it uses value,
     * that call must happen on the main thread.
     */
    val columnsLiveData = MutableLiveData<List<BottomTabModel>>()

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun getUserInfo(){
        // The flow is collected even though its values are ignored, because a cold flow does no
        // work until collected; logged-out users trigger no request.
        viewModelScope.launch {
            if (UserSaved.isLogin()){
                updateUserInfo()
                    .catch { }
                    .collectLatest { }
            }
        }
    }

    /**
     * Registers every tab position with NavigationIndexHelper before publishing the list. For
     * example, tabs [normal with isStartUp, player, normal] give addIndex(0), addSelected(0),
     * addPlayerTabIndex(1), addIndex(2).
     */
    fun sendBottomTabModel(columns: ArrayList<BottomTabModel>) {
        val bottomColumns = columns
        bottomColumns.forEachIndexed { index, bean ->
            when(bean.isPlayerMode){
                // Only isPlayerMode equal to 1 counts as a player tab; any other value takes the
                // else branch.
                1 -> {
                    NavigationIndexHelper.addPlayerTabIndex(index)
                }
                else -> {
                    NavigationIndexHelper.addIndex(index, bean.jumpId, bean.jumpContentType)
                    // A start-up flag is honoured only on non-player tabs, since player tabs never
                    // reach this check.
                    if (bean.isStartUp){
                        NavigationIndexHelper.addSelected(index)
                    }
                }
            }
        }
        // On an empty list the LiveData is left untouched, so observers keep any earlier tabs
        // while showEmpty switches the page state.
        if (bottomColumns.isNotEmpty())
            columnsLiveData.value = columns
        else
            showEmpty()
    }

    companion object {
        /**
         * Limit in milliseconds for the protocol request in getUpdateProtocol.
         */
        private const val TIMEOUT = 2000L
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun getUpdateProtocol(){
        viewModelScope.launch {
            // With no connection no request is made and the stored agreementVersion keeps its old
            // value.
            if (NetworkTools.isConnected()){
                // If nothing is emitted within TIMEOUT (2000 ms) the timeout operator throws, and
                // the catch below absorbs it, so the stored version is left unchanged.
                Api.getService().getProtocol(5)
                    .timeout(TIMEOUT.milliseconds)
                    .catch { }
                    .collectLatest { model ->
                        if (model.isSuccess){
                            // Runs only for a successful response; a successful response with null
                            // data stores null as the version.
                            MMKVTenantOwner.agreementVersion = model.data?.version
                        }
                    }
            }
        }
    }

    fun updateShareConfig(){
        // getShareConfig is a suspend function, so it needs a coroutine here; its result is
        // discarded.
        viewModelScope.launch { getShareConfig() }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun previewAdvertisement(context: Context){
        // A null advertisement is skipped; a non-null one is handed to AdWorkerUtils.enqueue
        // together with the given context.
        viewModelScope.launch {
            Api.getAdvertisement()
                .catch { }
                .collectLatest { ad ->
                    if (ad != null) AdWorkerUtils.enqueue(context, ad)
                }
        }
    }


    /**
     * All overrides from here on pass their arguments straight to defaultViewModel and return its
     * Flow or Deferred unchanged.
     */
    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> =
        defaultViewModel.getMemberInfo()

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> =
        defaultViewModel.getThirdBindStatus()

    override fun getMyIntegral(): Flow<Int> =
        defaultViewModel.getMyIntegral()

    override fun antiBrushCode(): Flow<String> =
        defaultViewModel.antiBrushCode()

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> =
        defaultViewModel.getInteractionStatusAsync(contentId)

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> =
        defaultViewModel.getInteractionStatus(contentId)

    /**
     * Suspends until the delegate returns; the callbacks are passed through untouched, so their
     * calling order and thread are set by the delegate.
     */
    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (isCollect: Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
    ) =
        defaultViewModel.updateCollectStatus(contentId, contentType, sourceName, isCollect, onSuccess, onStart, onError)

    override suspend fun updateLike(
        contentId: String?,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        onSuccess: (isBefore: Boolean, likeStatus: LikeStatusModel?) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
    ) =
        defaultViewModel.updateLike(contentId, sourceName, contentType, isLike, isRepeat, virtualLike, onSuccess, onStart, onError)

    override fun getConfigs(): Flow<Configs> =
        defaultViewModel.getConfigs()

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> =
        defaultViewModel.getLinkWhitelist()

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> =
        defaultViewModel.getContentStatistics(ids)

    /**
     * Also the flow that getUserInfo collects when the user is logged in.
     */
    override fun updateUserInfo(): Flow<Boolean> =
        defaultViewModel.updateUserInfo()

    /**
     * Invoked by updateShareConfig inside viewModelScope.
     */
    override suspend fun getShareConfig() =
        defaultViewModel.getShareConfig()

    override fun getTemplateList(): Flow<List<TemplateModel>> =
        defaultViewModel.getTemplateList()

    override fun getTenantLogo(): Flow<LogoModel> =
        defaultViewModel.getTenantLogo()

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> =
        defaultViewModel.getSkinByTemplateId(templateId)

    override fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel> =
        defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)

    /**
     * 更新状态
     * [isFollow]：true：关注 false：取关
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (isFollow: Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (msg: String) -> Unit,
    ) =
        defaultViewModel.updateFollowState(context, groupId, isFollow, onSuccess, onStart, onError)

    /**
     * Like the other suspend forwards, this must be called from a coroutine; the view model adds
     * no handling around the callbacks.
     */
    override suspend fun updateVote(params: Map<String, Any>, onSuccess: (data: LikeStatusModel) -> Unit, onStart: () -> Unit, onError: (msg: String?) -> Unit) =
        defaultViewModel.updateVote(params, onSuccess, onStart, onError)

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (data: LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (msg: String?) -> Unit,
    ) =
        defaultViewModel.updateLikeWithoutLogin(params,onSuccess,onStart,onError)

    /**
     * Forwards the read-count update for one piece of content, identified by its id and content
     * type.
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) =
        defaultViewModel.addReadCount(contentId, contentType)
}

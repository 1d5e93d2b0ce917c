/*
 * Provides the settings screen's state and operations: an app upgrade check and the third-party
 * account binding status, each published through LiveData that the screen observes. Both
 * operations launch in viewModelScope, read a Flow, and post the result to a private
 * MutableLiveData that is exposed read-only. The class must also implement the shared
 * DefaultViewModelInterface. Every member of that interface is forwarded unchanged to a single
 * default implementation, so those members behave exactly as that implementation does.
 */
package com.welmenia.media.center.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SettingsViewModel : BaseViewModel(), DefaultViewModelInterface {
    /**
     * Obtained once when the ViewModel is built. Every interface override below calls this same
     * instance, so any state it holds is shared across those calls.
     */
    private val defaultViewModel = getDefaultViewModel()

    /**
     * A nullable result or a failure is posted here as an empty list, so observers only ever
     * receive a non-null list.
     */
    private val _thirdBindLiveData = MutableLiveData<List<ThirdBindStatus>>()
    val thirdBindLiveData: LiveData<List<ThirdBindStatus>> = _thirdBindLiveData

    /**
     * Holds a value only after a check finds an available update. If no check has succeeded,
     * observers receive nothing.
     */
    private val _checkUpdateLiveData = MutableLiveData<UpgradeModel>()
    val checkUpdateLiveData: LiveData<UpgradeModel> = _checkUpdateLiveData

    /**
     * 检查更新
     */
    fun checkUpdate() {
        // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        // Calling this again starts another independent check.
        viewModelScope.launch {
            // The empty catch swallows any upstream error, so a failed check posts nothing.
            // filterNotNull then drops null emissions before they reach the update test.
            DefaultApi.getAppUpgrade().catch {}
                .filterNotNull()
                .collectLatest {
                    // A model that reports no update is ignored, so the LiveData keeps whatever
                    // value it held before.
                    if (it.isHasUpdate()) {
                        // postValue is used because collection may not run on the main thread. If
                        // several values are posted before the main thread handles them, observers
                        // see only the last one.
                        _checkUpdateLiveData.postValue(it)
                    }
                }
        }
    }

    /**
     * 更新第三方绑定状态
     */
    fun updateThirdBindStatus() {
        viewModelScope.launch {
            // The data comes from the getThirdBindStatus override, which forwards to
            // defaultViewModel. The collector handles a null payload, as the elvis operator below
            // shows.
            getThirdBindStatus().generateDataOrNullFlow()
                .catch {
                    // Unlike checkUpdate, a failure here still notifies observers, clearing any
                    // previously shown bindings with an empty list.
                    _thirdBindLiveData.postValue(emptyList())
                }
                .collectLatest {
                    // A null payload becomes an empty list. For example, a response carrying no
                    // data clears the bindings instead of leaving stale ones visible.
                    _thirdBindLiveData.postValue(it ?: emptyList())
                }
        }
    }

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        return defaultViewModel.addReadCount(contentId, contentType)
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
     * This passes through the Deferred it receives and does not await it. Whether and when that
     * work starts is decided by defaultViewModel.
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
        return defaultViewModel.getShareConfig()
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

    /**
     * updateThirdBindStatus depends on this method, so changing this forwarding also changes what
     * the settings screen shows.
     */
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
        return defaultViewModel.updateCollectStatus(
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
     * This is not a suspend function, unlike the other update methods. Outcomes are reported only
     * through the callbacks, with errors given as a String.
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit
    ) {
        return defaultViewModel.updateFollowState(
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
        onSuccess: (Boolean, likeStatusModel: LikeStatusModel?) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        return defaultViewModel.updateLike(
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
     * Results are reported only through the callbacks. The params map is passed to
     * defaultViewModel unchanged.
     */
    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return defaultViewModel.updateUserInfo()
    }

    /**
     * Vote results are reported only through the callbacks, following the same forwarding pattern
     * as updateLikeWithoutLogin.
     */
    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (info: LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return defaultViewModel.updateVote(params, onSuccess, onStart, onError)
    }
}

/*
 * Backs a points-earning screen: it loads page data, the user's point balance and sign-in summary,
 * and performs the daily sign-in. Each result goes out through its own LiveData pair. Every
 * request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Each request
 * becomes a flow via generateDataFlow or generateBaseDataFlow, and any exception is caught inside
 * that flow. initialLoad fetches only the page data, so the balance and sign-in data load only
 * when their public methods are called. All DefaultViewModelInterface members forward unchanged to
 * one delegate.
 */
package com.welmenia.media.mall.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.IntegralModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.SignBean
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class EarnIntegralViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * Delegate that receives every DefaultViewModelInterface call below; it is created once per
     * instance.
     */
    private val defaultViewModel = getDefaultViewModel()

    /**
     * Each mutable holder is private so only this class writes it, while observers get the
     * read-only LiveData view.
     */
    private val _integralLiveData = MutableLiveData<IntegralModel>()
    val integralLiveData: LiveData<IntegralModel> = _integralLiveData

    /**
     * A value of 0 here can mean logged out, a failed request or a real zero balance.
     */
    private val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    private val _signLiveData = MutableLiveData<SignBean>()
    val signLiveData: LiveData<SignBean> = _signLiveData

    /**
     * True only when the sign-in response reports success; false for a failed response or a thrown
     * error.
     */
    private val _signInLiveData = MutableLiveData<Boolean>()
    val signInLiveData: LiveData<Boolean> = _signInLiveData

    override fun initialLoad() {
        getEarnPointPageData()
    }

    private fun getEarnPointPageData() {
        viewModelScope.launch {
            Api.service
                .getEarnPointPageData(emptyMap())
                .generateDataFlow()
                .catch {
                    showError()
                }
                .onCompletion {
                    refreshComplete()
                }
                .collectLatest {
                    // Assigning value requires the main thread, which viewModelScope's main
                    // dispatcher provides.
                    _integralLiveData.value = it
                }
        }
    }

    fun updateMyIntegral() {
        viewModelScope.launch {
            // The login check comes first, so a logged-out user triggers no request and
            // immediately gets 0.
            if (UserSaved.isLogin()) {
                // Calls this class's own override, which goes to the delegate.
                getMyIntegral()
                    .catch {
                        _myIntegralLiveData.value = 0
                    }
                    .collectLatest {
                        _myIntegralLiveData.value = it
                    }
            } else {
                _myIntegralLiveData.value = 0
            }
        }
    }

    /**
     * 我的签到数据（累计天数、每日签到积分）
     */
    fun getMySignInData() {
        viewModelScope.launch {
            // Unlike the page load, this has no onCompletion, so refreshComplete is never called
            // on this path.
            Api.service.getMySignInData()
                .generateDataFlow()
                .catch { showError() }
                .collectLatest { _signLiveData.value = it }
        }
    }

    /**
     * 签到，signInLiveData 为是否签到成功
     */
    fun signIn() {
        viewModelScope.launch {
            // The user id is read at the moment of the call, and dataSource is always sent as 1.
            Api.service.signIn(mapOf("dataSource" to 1, "userId" to UserSaved.getUserId()).toJsonBody())
                .generateBaseDataFlow()
                .catch {
                    // A thrown error shows the exception message and reports false, so observers
                    // see an outcome either way.
                    toast(it.message)
                    _signInLiveData.value = false
                }
                .collectLatest {
                    // On a non-success response the server's msg is shown, then false is
                    // published.
                    if (!it.isSuccess) toast(it.msg)
                    _signInLiveData.value = it.isSuccess
                }
        }
    }

    /**
     * From here on, each override passes its arguments unchanged to the delegate and returns its
     * result, without touching this class's LiveData.
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) {
        defaultViewModel.addReadCount(contentId, contentType)
    }

    override fun antiBrushCode(): Flow<String> {
        return defaultViewModel.antiBrushCode()
    }

    override fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel> {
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

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return defaultViewModel.getInteractionStatusAsync(contentId)
    }

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return defaultViewModel.getLinkWhitelist()
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return defaultViewModel.getMemberInfo()
    }

    /**
     * Also used by updateMyIntegral, which maps errors from this flow to 0.
     */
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
        // The callbacks are handed straight to the delegate, and this class never invokes them
        // itself.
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
        // Not a suspend function, unlike the other update methods, so it can be called outside a
        // coroutine.
        defaultViewModel.updateFollowState(context, groupId, isFollow, onSuccess, onStart, onError)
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

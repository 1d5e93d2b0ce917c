/*
 * Backs a forgot-password screen. It requests a verification code for the entered phone number and
 * then checks the account with that phone and code. Every other shared operation goes straight to
 * a delegate from getDefaultViewModel. The screen writes phone, code and isTimerTicking, then
 * collects codeStatus and longinBtnStatus to decide which buttons are enabled. getAuthCode
 * delivers its result only through authCodeLiveData, while checkAccount returns a flow for the
 * caller to collect, and both requests are tagged with the "forgetPwd" code type.
 */
package com.welmenia.media.center.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.getEncryptCode
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class ForgetPasswordViewModel : BaseViewModel(), DefaultViewModelInterface {
    /**
     * One delegate is created per instance, and every override below forwards to it unchanged, so
     * the behaviour of those members lives in the delegate rather than here.
     */
    private val defaultViewModel: DefaultViewModel = getDefaultViewModel()

    /**
     * Only getAuthCode writes this, through postValue, which may be called from any thread; the
     * screen observes the read-only view.
     */
    private val _authCodeLiveData: MutableLiveData<String> = MutableLiveData()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData
    /**
     * These plain fields are not observed; the flows below read them only at the moment they are
     * collected, and getAuthCode and checkAccount read them when they run.
     */
    var phone = ""
    var code = ""

    /**
     * The caller sets this while a resend countdown runs, and codeStatus uses it to keep the code
     * button disabled until the countdown ends.
     */
    var isTimerTicking = false

    /**
     * Emits a single value and completes, so a change to phone or isTimerTicking shows up only
     * after collecting again; an 11-character phone with isTimerTicking false emits true, while a
     * 10-character phone or a running timer emits false.
     */
    fun codeStatus(): Flow<Boolean> = flow{
        emit(phone.length == 11 && !isTimerTicking)
    }

    /**
     * Uses the same one-shot pattern, so an 11-character phone with code "" emits false, and it
     * emits true once code holds at least one character.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow{
        emit(phone.length == 11 && code.isNotEmpty())
    }

    /**
     * The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun getAuthCode() {
        viewModelScope.launch {
            // Each value from antiBrushCode is turned into an encrypt code and passed on;
            // flatMapConcat waits for one encryptAuthCode flow to finish before starting the next.
            antiBrushCode()
                .flatMapConcat {
                    // phone is read here, when the inner flow is created, not when getAuthCode was
                    // called.
                    encryptAuthCode(phone, "forgetPwd", it.getEncryptCode())
                }.catch {
                    // failures while requesting the code are silently ignored
                }.collectLatest {
                    // collectLatest cancels this block if a newer value arrives first, and
                    // postValue keeps only the last value when several are posted before the main
                    // thread handles them.
                    _authCodeLiveData.postValue(it.authCode)
                }
        }
    }

    /**
     * The map captures phone and code as they are at this call, so later edits do not change the
     * returned flow.
     */
    fun checkAccount(): Flow<String> {
        val params = mapOf(
            "phone" to phone,
            "authCode" to code,
            "authCodeType" to "forgetPwd",
            "grantType" to "forgetPwd",
            "tenant" to GlobalConfig.curTenant
        )
        // On error the message is shown as a toast and the flow completes without emitting, so
        // collectors see no value instead of an exception.
        return generateDataFlow(ApiLogin.checkAccount(params)).catch {
            toast(it.message)
        }
    }

    /**
     * From here on each override passes its arguments, callbacks included, unchanged to
     * defaultViewModel, which decides when those callbacks run.
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) {
        defaultViewModel.addReadCount(contentId, contentType)
    }

    override fun antiBrushCode(): Flow<String> = defaultViewModel.antiBrushCode()

    override fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel> {
        return defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)
    }

    override fun getConfigs(): Flow<Configs> = defaultViewModel.getConfigs()

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> = defaultViewModel.getContentStatistics(ids)

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> = defaultViewModel.getInteractionStatus(contentId)

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> = defaultViewModel.getInteractionStatusAsync(contentId)

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> = defaultViewModel.getLinkWhitelist()

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> = defaultViewModel.getMemberInfo()

    override fun getMyIntegral(): Flow<Int> = defaultViewModel.getMyIntegral()

    override suspend fun getShareConfig() = defaultViewModel.getShareConfig()

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> = defaultViewModel.getSkinByTemplateId(templateId)

    override fun getTemplateList(): Flow<List<TemplateModel>> = defaultViewModel.getTemplateList()

    override fun getTenantLogo(): Flow<LogoModel> = defaultViewModel.getTenantLogo()

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> = defaultViewModel.getThirdBindStatus()

    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        defaultViewModel.updateCollectStatus(contentId, contentType, sourceName, isCollect, onSuccess, onStart, onError)
    }

    override fun updateFollowState(context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit,) = defaultViewModel.updateFollowState(context, groupId, isFollow, onSuccess, onStart, onError)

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
        defaultViewModel.updateLike(contentId, sourceName, contentType, isLike, isRepeat, virtualLike, onSuccess, onStart, onError)
    }

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit,
    ) = defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)

    override fun updateUserInfo(): Flow<Boolean> = defaultViewModel.updateUserInfo()

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit,
    ) = defaultViewModel.updateVote(params, onSuccess, onStart, onError)

}

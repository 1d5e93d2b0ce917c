/*
 * Runs a phone-number login that also binds a third-party account, and fulfils
 * DefaultViewModelInterface by handing every override to a shared delegate. The screen fills the
 * public fields, then collects codeStatus and longinBtnStatus to enable buttons, calls getAuthCode
 * to request a verification code, and finally collects phoneLogin. The flows and the login map
 * read the fields only when they are collected or built, so callers must set phone, code and the
 * third-party fields first. The auth-code request chains two delegate calls: antiBrushCode, then
 * encryptAuthCode.
 */
package com.welmenia.media.center.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.getEncryptCode
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.model.UserInfo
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BindPhoneLoginViewModel: BaseViewModel(), DefaultViewModelInterface {

    /**
     * Delegate obtained once per instance; each interface override below forwards its arguments to
     * it unchanged and returns its result.
     */
    private val defaultViewModel = getDefaultViewModel()

    var phone = ""
    var code = ""
    /**
     * openId, openType and unionId are sent with every login; userName and userIcon are sent only
     * for the "weixin" open type.
     */
    var openId = ""
    var openType = ""
    var unionId = ""
    var userName = ""
    var userIcon = ""

    /**
     * Set by the caller and never changed here; codeStatus reads it to block a new code request
     * while a countdown runs.
     */
    var isTimerTicking = false

    /**
     * The value is computed when the flow is collected, not when this is called. A 10-character
     * phone gives false; an 11-character phone with isTimerTicking false gives true.
     */
    fun codeStatus(): Flow<Boolean>{
        return flow {
            emit(phone.length == 11 && !isTimerTicking)
        }
    }

    /**
     * Only the lengths are checked: exactly 11 characters of phone and any non-empty code enable
     * login.
     */
    fun longinBtnStatus(): Flow<Boolean> {
        return flow {
            emit(phone.length == 11 && code.isNotEmpty())
        }
    }

    /**
     * The map is built from the fields at call time; guid and deviceId both hold the same device
     * id, and isOpenLogin is always "1".
     */
    fun phoneLogin(): Flow<UserInfo>{
        val loginData: HashMap<String, String> = hashMapOf(
            "phone" to phone,
            "authCode" to code,
            "guid" to DeviceUtils.getUniqueDeviceId(),
            "isOpenLogin" to "1",
            "unionId" to unionId,
            "deviceId" to DeviceUtils.getUniqueDeviceId(),
            "openType" to openType,
            "openId" to openId
        )

        // For any other openType the nickname and avatar keys are left out of the request.
        if (openType == "weixin") {
            loginData["openUserNickName"] = userName
            loginData["openUserAvatar"] = userIcon
        }

        // On failure the message is shown as a toast and the flow completes without emitting, so a
        // collector receives no UserInfo instead of an exception.
        return ApiLogin.phoneLogin(loginData).generateDataFlow().catch {
            toast(it.message)
        }
    }

    /**
     * Written only by getAuthCode; the screen observes the read-only authCodeLiveData.
     */
    private val _authCodeLiveData = MutableLiveData<String>()

    val authCodeLiveData: LiveData<String>
        get() = _authCodeLiveData

    /**
     * antiBrushCode emits a string, getEncryptCode transforms it, and encryptAuthCode then
     * requests a code of type "login" for the current phone. flatMapConcat runs each inner request
     * to completion before the next, and postValue lets the result be set from whichever thread
     * collects.
     */
    fun getAuthCode() {
        // The launch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            val authCodeFlow = antiBrushCode()
                .flatMapConcat {
                    encryptAuthCode(phone, "login", it.getEncryptCode())
                }
                // request errors are silently ignored
                .catch {  }

            authCodeFlow.collectLatest {
                _authCodeLiveData.postValue(it.authCode)
            }
        }
    }

    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName:String,
        isCollect: Boolean,
        onSuccess: (isChange: Boolean) -> Unit,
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

    override suspend fun addReadCount(
        contentId: String,
        contentType: Int
    ) {
        defaultViewModel.addReadCount(contentId, contentType)
    }

    /**
     * The only forwarder here that takes a Context and is not suspend; its error callback receives
     * a String rather than a Throwable.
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

    /**
     * Second step of getAuthCode; the encryptCode argument comes from getEncryptCode applied to
     * the antiBrushCode value.
     */
    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String
    ): Flow<AuthCodeModel> {
        return defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateVote(
            params,
            onSuccess,
            onStart,
            onError
        )
    }

    /**
     * First step of getAuthCode; its emitted string is what gets encrypted.
     */
    override fun antiBrushCode(): Flow<String> {
        return defaultViewModel.antiBrushCode()
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return defaultViewModel.updateUserInfo()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return defaultViewModel.getThirdBindStatus()
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return defaultViewModel.getInteractionStatus(contentId)
    }

    override fun getConfigs(): Flow<Configs> {
        return defaultViewModel.getConfigs()
    }

    override fun getTenantLogo(): Flow<LogoModel> {
        return defaultViewModel.getTenantLogo()
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return defaultViewModel.getMemberInfo()
    }

    override fun getMyIntegral(): Flow<Int> {
        return defaultViewModel.getMyIntegral()
    }

    /**
     * Returns the delegate's Unit result; nothing is exposed from this class.
     */
    override suspend fun getShareConfig() {
        return defaultViewModel.getShareConfig()
    }

    /**
     * Hands back the delegate's Deferred directly; the caller decides when to await it.
     */
    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return defaultViewModel.getInteractionStatusAsync(contentId)
    }

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> {
        return defaultViewModel.getSkinByTemplateId(templateId)
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return defaultViewModel.getContentStatistics(ids)
    }

    override fun getTemplateList(): Flow<List<TemplateModel>> {
        return defaultViewModel.getTemplateList()
    }

    /**
     * Last forwarder; like the others, it adds no caching or error handling of its own.
     */
    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return defaultViewModel.getLinkWhitelist()
    }
}

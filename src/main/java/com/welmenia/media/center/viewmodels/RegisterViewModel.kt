/*
 * Holds the state of a phone registration screen: the typed phone number and verification code,
 * plus a flag for whether a resend countdown is running. It exposes one-shot flows that tell the
 * view whether the code button and the submit button should be enabled. Requesting a code first
 * fetches an anti-brush code, then sends an encrypted auth-code request, and posts the result to
 * authCodeLiveData. checkAccount then submits the phone, code, device id and current tenant with a
 * register grant. Every DefaultViewModelInterface member is forwarded to the shared default view
 * model.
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
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel(), DefaultViewModelInterface {

    /**
     * Every interface override at the bottom forwards to this instance, so none of them read this
     * class's phone, code or timer fields.
     */
    private val defaultViewModel = getDefaultViewModel()

    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData

    var phone = ""
    var code = ""

    /**
     * Only codeStatus reads this flag, and only setTimerTicking changes it, so the view must call
     * the setter when its countdown starts and again when it ends.
     */
    private var isTimerTicking = false

    fun isTimerTicking() = isTimerTicking

    fun setTimerTicking(isTicking: Boolean) {
        this.isTimerTicking = isTicking
    }

    /**
     * Each collection emits a single value computed at collection time rather than a live stream.
     * For example, an 11-character phone with no countdown gives true, while the same phone during
     * a countdown gives false.
     */
    fun codeStatus() = flow {
        emit(phone.length == 11 && !isTimerTicking)
    }

    /**
     * Checks only that the phone length is exactly 11 and the code is non-empty; the characters
     * themselves are not checked.
     */
    fun longinBtnStatus() = flow {
        emit(phone.length == 11 && code.isNotEmpty())
    }

    /**
     * The loading indicator is hidden on completion whether the request succeeds or fails. On
     * failure the message is toasted and the flow ends without emitting.
     */
    fun getProtocol(type: Int): Flow<ProtocolModel> = generateDataFlow(
        ApiLogin.getProtocol(mapOf(Pair("type", type.toString())))
    ).onStart { showLoading(true) }
        .onCompletion { showLoading(false) }
        .catch { toast(it.message) }

    /**
     * Reads phone when collection starts, so phone must be set before this is called. The result
     * is delivered through postValue rather than returned.
     */
    fun getAuthCode() {
        viewModelScope.launch {
            // Each anti-brush string is turned into an encryption code by getEncryptCode and
            // passed to encryptAuthCode with type "register". flatMapConcat runs these requests
            // one after another.
            antiBrushCode().flatMapConcat {
                encryptAuthCode(phone, "register", it.getEncryptCode())
            }.catch { }.collectLatest {
                _authCodeLiveData.postValue(it.authCode)
            }
        }
    }

    /**
     * The request map is built when this method is called, so phone and code must already hold the
     * user's input at that point. authCodeType and grantType are both fixed to "register".
     */
    fun checkAccount() = generateDataFlow(
        ApiLogin.checkAccount(
            mapOf(
                Pair("phone", phone),
                Pair("authCode", code),
                Pair("deviceId", DeviceUtils.getUniqueDeviceId()),
                Pair("authCodeType", "register"),
                Pair("grantType", "register"),
                Pair("tenant", GlobalConfig.curTenant)
            )
        )
    ).catch {
        // Errors are shown as a toast and the flow then completes without emitting a result.
        toast(it.message)
    }

    /**
     * 本地实现接口
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) = defaultViewModel.addReadCount(contentId, contentType)

    /**
     * getAuthCode uses this as its first step, before encryptAuthCode.
     */
    override fun antiBrushCode(): Flow<String> = defaultViewModel.antiBrushCode()

    override fun encryptAuthCode(phone: String, codeType: String, encryptCode: String) = defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)

    override fun getConfigs() = defaultViewModel.getConfigs()

    override fun getContentStatistics(ids: List<String>) = defaultViewModel.getContentStatistics(ids)

    override fun getInteractionStatus(contentId: String) = defaultViewModel.getInteractionStatus(contentId)

    override fun getInteractionStatusAsync(contentId: String) = defaultViewModel.getInteractionStatusAsync(contentId)

    override fun getLinkWhitelist() = defaultViewModel.getLinkWhitelist()

    override fun getMemberInfo() = defaultViewModel.getMemberInfo()

    override fun getMyIntegral() = defaultViewModel.getMyIntegral()

    override suspend fun getShareConfig() = defaultViewModel.getShareConfig()

    override fun getSkinByTemplateId(templateId: String) = defaultViewModel.getSkinByTemplateId(templateId)

    override fun getTemplateList() = defaultViewModel.getTemplateList()

    override fun getTenantLogo() = defaultViewModel.getTenantLogo()

    override fun getThirdBindStatus() = defaultViewModel.getThirdBindStatus()

    override suspend fun updateCollectStatus(contentId: String?, contentType: Int, sourceName: String, isCollect: Boolean, onSuccess: (Boolean) -> Unit, onStart: () -> Unit, onError: (Throwable) -> Unit) =
        defaultViewModel.updateCollectStatus(contentId, contentType, sourceName, isCollect, onSuccess, onStart, onError)

    override fun updateFollowState(context: Context, groupId: String, isFollow: Boolean, onSuccess: (Boolean) -> Unit, onStart: () -> Unit, onError: (String) -> Unit) =
        defaultViewModel.updateFollowState(context, groupId, isFollow, onSuccess, onStart, onError)

    override suspend fun updateLike(contentId: String?, sourceName: String, contentType: Int, isLike: Boolean, isRepeat: Boolean?, virtualLike: Int?, onSuccess: (Boolean, LikeStatusModel?) -> Unit, onStart: () -> Unit, onError: (Throwable) -> Unit) =
        defaultViewModel.updateLike(contentId, sourceName, contentType, isLike, isRepeat, virtualLike, onSuccess, onStart, onError)

    override suspend fun updateLikeWithoutLogin(params: Map<String, Any>, onSuccess: (LikeStatusModel) -> Unit, onStart: () -> Unit, onError: (String?) -> Unit) =
        defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)

    override fun updateUserInfo() = defaultViewModel.updateUserInfo()

    override suspend fun updateVote(params: Map<String, Any>, onSuccess: (LikeStatusModel) -> Unit, onStart: () -> Unit, onError: (String?) -> Unit) = defaultViewModel.updateVote(params, onSuccess, onStart, onError)
}

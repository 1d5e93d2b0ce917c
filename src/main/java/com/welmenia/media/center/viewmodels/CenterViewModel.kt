/*
 * Holds the state behind a personal-center screen. It fetches the page configuration, user info,
 * unread message count, points, membership and sign-in data, and exposes the results through
 * LiveData. Each network call runs in viewModelScope as a flow and catches its own errors, so one
 * failed request does not stop the others. The entries with codes PF18, PF19 and PF20 in model's
 * personalFunctionList decide what loadPersonalFunctions fetches and what the isShow getters
 * report. The many interface overrides forward unchanged to a shared default implementation.
 */
package com.welmenia.media.center.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MainConfigModel
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.cacheNotNull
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

/**
 * Implements DefaultViewModelInterface by forwarding every member to delegate, so callers reach
 * the shared content, like, collect and config calls through this view model.
 */
class CenterViewModel : BaseViewModel(), DefaultViewModelInterface {
    /**
     * Shared implementation that receives every interface call; this class adds no logic around
     * those calls.
     */
    private val delegate = defaultViewModel
    /**
     * Page configuration whose personalFunctionList drives the visibility getters and runSignIn.
     * This class only reads it, so while it is null every getter returns false and runSignIn loads
     * nothing.
     */
    var model: MainConfigModel? = null
    /**
     * Filled by loadPersonalFunctions. It is null before loading, after logout or after a failed
     * request, and while null the daily sign-in section is hidden.
     */
    var signModel: SignBean? = null
    /**
     * Points page data shared by the task-center and stay-time getters; it is null under the same
     * conditions as signModel.
     */
    var integralModel: IntegralModel? = null

    /**
     * Backing fields are internal so other code in the module can post to them, while observers
     * get only the read-only LiveData.
     */
    internal val _introLiveData = MutableLiveData<MainConfigModel>()
    val introLiveData: LiveData<MainConfigModel> = _introLiveData

    internal val _userInfoData = MutableLiveData<Boolean>()
    val userInfoLiveData: LiveData<Boolean> = _userInfoData

    private val _messageCountLiveData = MutableLiveData<Int>()
    val messageCountLiveData: LiveData<Int> = _messageCountLiveData

    //我的积分
    internal val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    internal val _signLiveData = MutableLiveData<Boolean>()
    val signLiveData: LiveData<Boolean> = _signLiveData

    internal val _memberLiveData = MutableLiveData<ThirdMemberModel>()
    val memberLiveData: LiveData<ThirdMemberModel> = _memberLiveData

    /**
     * 获取个人主页配置
     */
    fun getMinePage() {
        // The cache key includes the current tenant, so each tenant keeps its own cached page
        // config, and FIRST_REMOTE tries the remote call before the cache. flatMapConcat finishes
        // each emission before starting the next, and any error in the chain goes to showError
        // instead of the collector.
        viewModelScope.launch {
            Api.getMinePage()
                .cacheNotNull(
                    "getMinePage_" + GlobalConfig.curTenant,
                    object : CacheType<BaseModel<MainConfigModel>>() {},
                    CacheStrategy.FIRST_REMOTE
                )
                .flatMapConcat { minePageFlow(it) }
                .catch { showError() }
                .collectLatest { showMinePage(it) }
        }
    }

    /**
     * 登录后加载已启用功能的数据：每日签到（PF18）、任务中心与停留时长（PF19、PF20）
     */
    internal suspend fun loadPersonalFunctions(list: List<PersonalCenterModel>) {
        // Logged-out users get both models cleared, so every isShow getter returns false.
        if (!UserSaved.isLogin()) {
            signModel = null
            integralModel = null
            return
        }
        // A function counts as enabled if any entry with its code is enabled. If PF18 is off,
        // signModel keeps the value it already had; if the request fails, catch swallows the error
        // and firstOrNull yields null.
        if (list.any { it.code == "PF18" && it.isEnable }) {
            signModel = Api.service.getMySignInData().generateDataFlow().catch { }.firstOrNull()
        }
        // One request serves both PF19 and PF20 because both of them read integralModel.
        if (list.any { (it.code == "PF19" || it.code == "PF20") && it.isEnable }) {
            integralModel = Api.service.getEarnPointPageData().generateDataFlow().catch { }.firstOrNull()
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            // Does nothing when logged out, and only a true emission is posted; false results are
            // dropped.
            if (UserSaved.isLogin())
                updateUserInfo()
                    .catch { onUserInfoError() }
                    .collectLatest {
                        if (it) postUserInfo(true)
                    }
        }
    }

    /**
     * 签到，成功后刷新签到与任务数据
     */
    fun signIn() {
        viewModelScope.launch {
            // The loading indicator is shown on start and hidden on completion, whether the call
            // succeeds or fails. A failure is toasted with its message and skips runSignIn.
            Api.service.signIn(
                mapOf(
                    "dataSource" to 1,
                    "userId" to UserSaved.getUserId()
                )
            ).generateDataFlow()
                .onStart { showSignInLoading() }
                .onCompletion { showLoading(false) }
                .catch { toast(it.message) }
                .collectLatest {
                    toast(it)
                    // Runs inside the collector, so the sign and points data are reloaded before
                    // the next emission is handled.
                    runSignIn()
                }
        }
    }

    internal suspend fun runSignIn() {
        // With model null the list is empty, nothing matches, and both models stay as they were.
        // The flag is still set to true afterwards so observers refresh.
        loadPersonalFunctions(model?.personalFunctionList.orEmpty())
        _signLiveData.value = true
    }

    fun getMessageUnreadCount() {
        viewModelScope.launch {
            // Errors are ignored, so the count keeps its last value.
            if (UserSaved.isLogin())
                Api.service.getMessageUnreadCount()
                    .generateDataFlow()
                    .catch { }
                    .collectLatest {
                        _messageCountLiveData.value = it
                    }
        }
    }

    fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin())
                getMyIntegral()
                    .catch { _myIntegralLiveData.value = 0 }
                    .collectLatest {
                        _myIntegralLiveData.value = it
                    }
        }
    }

    /**
     * Only the first entry with code PF18 is checked, unlike the any() match in
     * loadPersonalFunctions. For example, PF18 enabled and logged in, but with a failed sign-in
     * request leaving signModel null, gives false.
     */
    val isShowEverydaySign: Boolean
        get() = model?.personalFunctionList?.firstOrNull { it.code == "PF18" }?.isEnable == true &&
                UserSaved.isLogin() && signModel != null

    val isShowTaskCenter: Boolean
        get() = model?.personalFunctionList?.firstOrNull { it.code == "PF19" }?.isEnable == true &&
                UserSaved.isLogin() && integralModel != null

    /**
     * True only when the task center would show and at least one center rule has ruleType 1 and is
     * enabled. For example, rules of type 2 only, or a single disabled type-1 rule, give false.
     */
    val isRefreshTaskCenter: Boolean
        get() = (model?.personalFunctionList?.firstOrNull { it.code == "PF19" }?.isEnable == true && UserSaved.isLogin()) &&
                (null != integralModel) && (integralModel?.getCenterRuleList()?.any { it.ruleType == 1 && it.isEnable } == true)

    /**
     * Shares integralModel with the task center but is gated by PF20 alone, so it can show while
     * PF19 is off.
     */
    val isShowStayTime: Boolean
        get() = model?.personalFunctionList?.firstOrNull { it.code == "PF20" }?.isEnable == true &&
                UserSaved.isLogin() && integralModel != null

    fun queryMemberInfo() {
        viewModelScope.launch {
            // Errors go to ignoreMemberInfoError instead of ending the coroutine with an
            // exception, and each result goes to handleMemberInfo.
            getMemberInfo()
                .catch { ignoreMemberInfoError(it) }
                .collectLatest { handleMemberInfo(it) }
        }
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return delegate.getMemberInfo()
    }

    /**
     * Feeds updateMyIntegral, which shows 0 when this flow fails.
     */
    override fun getMyIntegral(): Flow<Int> {
        return delegate.getMyIntegral()
    }

    override fun getTemplateList(): Flow<List<TemplateModel>> {
        return delegate.getTemplateList()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return delegate.getThirdBindStatus()
    }

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> {
        return delegate.getSkinByTemplateId(templateId)
    }

    override fun getConfigs(): Flow<Configs> {
        return delegate.getConfigs()
    }

    override fun getTenantLogo(): Flow<LogoModel> {
        return delegate.getTenantLogo()
    }

    /**
     * Feeds getUserInfo, which posts only true results.
     */
    override fun updateUserInfo(): Flow<Boolean> {
        return delegate.updateUserInfo()
    }

    /**
     * Non-suspend variant that reports its outcome through callbacks, which are handed to the
     * delegate by name unchanged.
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (isFollow: Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (errorMsg: String) -> Unit
    ) {
        delegate.updateFollowState(
            context,
            groupId,
            isFollow,
            onSuccess = onSuccess,
            onStart = onStart,
            onError = onError
        )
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

    /**
     * The suspend variants return once the delegate returns, and their results reach the caller
     * only through the callbacks.
     */
    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        delegate.updateVote(params, onSuccess, onStart, onError)
    }

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        delegate.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override suspend fun updateLike(
        contentId: String?,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        onSuccess: (isLiked: Boolean, model: LikeStatusModel?) -> Unit,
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

    override suspend fun getShareConfig() {
        delegate.getShareConfig()
    }

    override suspend fun addReadCount(
        contentId: String,
        contentType: Int
    ) {
        delegate.addReadCount(contentId, contentType)
    }

    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (isCollected: Boolean) -> Unit,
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

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return delegate.getLinkWhitelist()
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return delegate.getInteractionStatus(contentId)
    }

    /**
     * Returns a Deferred rather than a Flow, so the caller awaits one result instead of
     * collecting.
     */
    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return delegate.getInteractionStatusAsync(contentId)
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return delegate.getContentStatistics(ids)
    }
}

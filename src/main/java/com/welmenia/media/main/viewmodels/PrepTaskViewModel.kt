/*
 * Abstract base view model that gives subclasses two startup routines and hands every
 * DefaultViewModelInterface call to a delegate. getPrepConfig collects the tenant logo and the
 * config switches into MMKVTenantOwner. getCurTemplateId fetches the template list and caches it
 * as JSON. It then picks the active template from the stored bottom_navigate_id and the default
 * flag, applies that template's UI style and font, and caches the skin for the chosen template. It
 * emits the reused template id, or null when the default was chosen.
 */
package com.welmenia.media.main.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.logE
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.utils.FontTypefaceUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class PrepTaskViewModel : BaseViewModel(), DefaultViewModelInterface {
    /**
     * Obtained once per instance; each override below passes its arguments straight to this
     * object.
     */
    private val delegate = getDefaultViewModel()

    // 全局配置
    fun getPrepConfig() {
        // 租户Logo
        viewModelScope.launch {
            // The empty catch drops errors, so a failed request keeps whatever logo was cached
            // before.
            getTenantLogo().catch { }.collectLatest {
                // A blank LogoModel is stored only when all four logo fields are null and the
                // tenant is the origin tenant; in every other case the received model is stored as
                // it is.
                if (it?.topNavigateDarkLogo == null
                    && it?.topNavigateLightLogo == null
                    && it?.loginLogo == null
                    && it?.aboutUsLogo == null
                    && GlobalConfig.isOriginTenant
                ) MMKVTenantOwner.logo = LogoModel() else MMKVTenantOwner.logo = it
            }
        }
        // 配置开关
        viewModelScope.launch {
            // Only a non-null result replaces the cached configs; on error the old value stays.
            getConfigs().catch { }.collectLatest {
                it?.let { MMKVTenantOwner.configs = it }
            }
        }
    }


    /**
     * 布局模板 → 用户已选模板
     * 1.是否首次安装APP 如果是→使用默认模板ID
     * 2.如果非首次安装APP，用户已选模板集合是否为空，如果为空 → 使用默认模板ID
     * 3.如果非首次安装APP，用户已选模板集合是否为非空，判断默认模板ID是否为上次选择模板ID，如果是 → 使用默认模板ID
     * 4.如果非首次安装APP，用户已选模板集合是否为非空，如果不是 → 判断上次选择模板启用状态，如果启用状态可以选则上次选择，否则默认
     */
    fun getCurTemplateId(): Flow<String?> =
        getTemplateList().catch { emit(emptyList()) }.flatMapConcat {

            // 模板列表集合存到缓存
            MMKVTenantOwner.templateModel = it?.let { list ->
                GsonBuilder().serializeNulls().create()
                    .toJson(list, GsonUtils.getListType(TemplateModel::class.java))
            }

            // 默认的模板
            val defTemplate = it?.find { m -> m.isDefault }?.id ?: ""
            // 记录当前选中的模板
            var selectedId = defTemplate
            // 沿用上次选择的模板时为其Id，否则为空
            var refreshSkinId: String? = null

            // 首次安装默认模板，非首次安装尝试是否变更模板
            if (MMKVAppSettings.isInitialInstall) {
                // On first install the default template is always used. If no template is flagged
                // default, or the list failed and became empty, the stored id becomes "".
                MMKVTenantOwner.bottom_navigate_id = selectedId // 记录此次选中模板Id
            } else {

                // This is true only when the stored id matches a template flagged default. In that
                // case the stored id is rewritten to the first default found.
                val isDefaultTemplate =
                    it?.find { m -> m.id == MMKVTenantOwner.bottom_navigate_id }?.isDefault == true
                if (isDefaultTemplate) {
                    MMKVTenantOwner.bottom_navigate_id = selectedId // 记录此次选中模板Id
                } else {

                    // Status 1 counts as usable. An id no longer in the list gives a null status
                    // and falls back to the default.
                    val isUseLastSelect =
                        if (it == null) false else it.find { m -> m.id == MMKVTenantOwner.bottom_navigate_id }?.status == 1
                    // 如果上次选中模板可用，显示上次切换（选中）模板，否则显示默认模板
                    if (isUseLastSelect) {
                        selectedId = MMKVTenantOwner.bottom_navigate_id ?: ""
                        // This is the only place refreshSkinId becomes non-null. With templates A
                        // (default) and B (status 1) and stored B, the result is "B"; with stored
                        // C not in the list, A is stored and the result is null.
                        refreshSkinId = MMKVTenantOwner.bottom_navigate_id
                    } else {
                        // 此次展示选中模板Id = 默认模板
                        MMKVTenantOwner.bottom_navigate_id = selectedId
                    }
                }
            }
            logE("已选模板 TemplateId=$selectedId CurTemplateId=$refreshSkinId")
            // If selectedId matches no template, for example "", the UI style and font are left
            // unchanged.
            it?.find { it.id == selectedId }?.let {
                MMKVTenantOwner.uiStyle = it.uiStyle
                // The flag is set before setFont, so only the first call while it is false applies
                // the template font.
                if (!FontTypefaceUtils.isUserSetFont) {
                    FontTypefaceUtils.isUserSetFont = true
                    FontTypefaceUtils.setFont(it.fontType)
                }
            }

            // If fetching the skin fails, the cached skin is emitted again. A null value is stored
            // as an empty SkinModel. Each skin emission is then mapped to refreshSkinId, the value
            // callers receive.
            getSkinByTemplateId(selectedId).catch<SkinModel?> { emit(MMKVTenantOwner.skin) }.onEach {
                // 初始化皮肤缓存
                MMKVTenantOwner.skin = it ?: SkinModel()
            }.map { refreshSkinId }
        }

    /**
     * This and every override below return the delegate's result unchanged and add no caching or
     * error handling.
     */
    override suspend fun getShareConfig() {
        delegate.getShareConfig()
    }

    override fun getTenantLogo(): Flow<LogoModel> {
        return delegate.getTenantLogo()
    }

    override fun getConfigs(): Flow<Configs> {
        return delegate.getConfigs()
    }

    override fun getMyIntegral(): Flow<Int> {
        return delegate.getMyIntegral()
    }

    override fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel> {
        return delegate.encryptAuthCode(phone, codeType, encryptCode)
    }

    override fun antiBrushCode(): Flow<String> {
        return delegate.antiBrushCode()
    }

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return delegate.getLinkWhitelist()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return delegate.getThirdBindStatus()
    }

    override fun getTemplateList(): Flow<List<TemplateModel>> {
        return delegate.getTemplateList()
    }

    override fun getSkinByTemplateId(templateId: String): Flow<SkinModel> {
        return delegate.getSkinByTemplateId(templateId)
    }

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        return delegate.addReadCount(contentId, contentType)
    }

    /**
     * Returns the delegate's Deferred as is; the caller decides when to await it.
     */
    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return delegate.getInteractionStatusAsync(contentId)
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
        // The callbacks go to the delegate untouched; this class never calls them itself.
        return delegate.updateLike(contentId, sourceName, contentType, isLike, isRepeat, virtualLike, onSuccess, onStart, onError)
    }

    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (isLogin: Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (message: String) -> Unit
    ) {
        // Not suspend, unlike the other update calls; the Context is passed through for the
        // delegate's own use.
        return delegate.updateFollowState(context, groupId, isFollow, onSuccess, onStart, onError)
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return delegate.updateVote(params, onSuccess, onStart, onError)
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
        // Argument order differs from updateLike: contentType comes before sourceName here, and is
        // passed on in the same order.
        return delegate.updateCollectStatus(contentId, contentType, sourceName, isCollect, onSuccess, onStart, onError)
    }

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return delegate.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return delegate.getMemberInfo()
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return delegate.getContentStatistics(ids)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return delegate.updateUserInfo()
    }

    /**
     * Flow-returning form for a single content id, beside the Deferred-returning
     * getInteractionStatusAsync above.
     */
    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return delegate.getInteractionStatus(contentId)
    }
}

/*
 * Preloads tenant branding and UI setup: the logo, the remote configuration, the template list,
 * the skin and the bottom-tab columns. Each result is stored in MMKVTenantOwner or Configuration.
 * Both public entry points call loadInternal, which launches one coroutine on the object's scope
 * and runs three concurrent child jobs inside coroutineScope. In the template job, the chosen
 * template id drives the skin request, the kept stored selection drives the bottom-tab request,
 * and both answers are persisted together. onComplete runs only after every child finishes; a
 * failure that a job rethrows cancels the others and goes to onError instead.
 */
package com.welmenia.media.main.viewmodels

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.welmenia.media.exception.NetworkException
import com.welmenia.media.extensions.logE
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.AppScope
import com.welmenia.media.utils.FontTypefaceUtils
import com.welmenia.media.utils.NetworkTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

/**
 * 配置预加载(Logo、配置、模版、皮肤、底部栏)
 */
object ConfigPreload {

    private const val TAG = "ConfigPreload"
    private val scope = AppScope(Dispatchers.Main)

    /**
     * Starts loading without checking connectivity. Its parameters come in the order onComplete,
     * then onError, which is the reverse of loadNotUseCache, so positional callers must match the
     * function they call.
     */
    fun loadNotNull(
        onComplete: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) {
        loadInternal(
            onError = onError,
            onComplete = onComplete,
        )
    }

    fun loadNotUseCache(
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // When offline, nothing is launched, and onError gets a NetworkException right away on the
        // caller's thread.
        if (NetworkTools.isConnected()) loadInternal(
            onError = onError,
            onComplete = onComplete
        ) else {
            onError(NetworkException())
        }
    }

    private fun loadInternal(
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        scope.launch {
            // coroutineScope suspends until all three launches finish. If one of them throws, its
            // siblings are cancelled and the exception leaves this block, so onComplete below is
            // skipped.
            coroutineScope {
                launch {
                    DefaultApi.getTenantLogo()
                        .catch { e ->
                            logE("获取LOGO失败 ${e.message}", TAG)
                            // The error is rethrown rather than swallowed, so a logo failure
                            // cancels the whole preload and reaches onError.
                            throw e
                        }
                        .collectLatest { model ->
                            logE("获取LOGO成功", TAG)
                            // A null model makes all four checks true. For the origin tenant, a
                            // missing or logo-less response then stores an empty LogoModel; for
                            // any other tenant, the model is stored as it is, even when it is
                            // null.
                            if (model?.topNavigateDarkLogo == null &&
                                model?.topNavigateLightLogo == null &&
                                model?.loginLogo == null &&
                                model?.aboutUsLogo == null &&
                                GlobalConfig.isOriginTenant
                            ) {
                                MMKVTenantOwner.logo = LogoModel()
                            } else {
                                MMKVTenantOwner.logo = model
                            }
                        }
                }
                launch {
                    DefaultApi.getConfigs()
                        .catch { e ->
                            logE("获取配置失败 ${e.message}", TAG)
                            throw e
                        }
                        .collectLatest {
                            logE("获取配置成功", TAG)
                            // A null result keeps whatever mConfigs already holds.
                            if (it != null) Configuration.getInstance().mConfigs = it
                        }
                }
                launch {
                    DefaultApi.getTemplateList()
                        .catch { e ->
                            logE("获取模板 error=${e.message}", TAG)
                            // A failed template request falls back to the cached template list (or
                            // an empty list when none is cached), so the skin and bottom-tab
                            // requests below still run.
                            emit(MMKVTenantOwner.templateModel?.let {
                                GsonUtils.fromJson<List<TemplateModel>>(it, GsonUtils.getListType(TemplateModel::class.java))
                            } ?: emptyList())
                        }
                        .flatMapConcat { templateModel ->
                            MMKVTenantOwner.templateModel = templateModel?.let {
                                val gson = GsonBuilder()
                                    .serializeNulls()
                                    .create()
                                gson.toJson(it, GsonUtils.getListType(TemplateModel::class.java))
                            }
                            // The default choice is the first entry flagged isDefault, or an empty
                            // id when there is none.
                            var templateId = templateModel?.firstOrNull { it.isDefault }?.id ?: ""
                            var curTemplateId: String? = null
                            // Except on the first install, the stored id is kept only if it names
                            // a non-default template with status 1. Example: stored "7" with entry
                            // 7 having isDefault false and status 1 gives templateId "7" and
                            // curTemplateId "7". Any other case overwrites the stored id with the
                            // default id and leaves curTemplateId null.
                            if (!MMKVAppSettings.isInitialInstall) {
                                if (templateModel?.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }?.isDefault != true) {
                                    if (templateModel?.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }?.status == 1) {
                                        templateId = MMKVTenantOwner.bottom_navigate_id ?: ""
                                        curTemplateId = MMKVTenantOwner.bottom_navigate_id
                                    } else {
                                        MMKVTenantOwner.bottom_navigate_id = templateId
                                    }
                                } else {
                                    MMKVTenantOwner.bottom_navigate_id = templateId
                                }
                            } else {
                                MMKVTenantOwner.bottom_navigate_id = templateId
                            }
                            logE("已选模板 templateId=$templateId curTemplateId=$curTemplateId", TAG)
                            // If no entry matches templateId, for example an empty id, the uiStyle
                            // and the font are left unchanged.
                            templateModel?.firstOrNull { it.id == templateId }?.let {
                                MMKVTenantOwner.uiStyle = it.uiStyle
                                // 是否没有设置过字体，如果没有设置过，设置为当前模板的字体
                                if (!FontTypefaceUtils.isUserSetFont) {
                                    // The flag is set before the font, so the template font is
                                    // applied only once and later loads never replace it.
                                    FontTypefaceUtils.isUserSetFont = true
                                    FontTypefaceUtils.setFont(it.fontType)
                                }
                            }
                            // The skin request always uses templateId. On failure it falls back to
                            // the cached skin, which may be null.
                            val skinFlow = DefaultApi.getSkinByTemplateId(templateId).catch { e ->
                                logE("获取皮肤 error=${e.message}", TAG)
                                emit(MMKVTenantOwner.skin)
                            }
                            // The bottom-tab request gets curTemplateId, which is null unless a
                            // stored non-default template was kept. combine emits a pair only
                            // after both flows have emitted at least once.
                            Api.getBottomTabByTemplateId(curTemplateId).combine(skinFlow) { bottomTabs, skin ->
                                Pair(bottomTabs, skin)
                            }.catch {
                                logE("获取底部栏 error=${it.message}", TAG)
                                // Unlike a skin failure, a bottom-tab failure has no fallback and
                                // aborts the preload.
                                throw it
                            }
                        }
                        .collectLatest {
                            logE("获取皮肤和底部栏成功", TAG)
                            // Only the columns of the first bottom-tab entry are stored. An empty
                            // or null list stores null.
                            MMKVTenantOwner.preferences_bottom =
                                it.first?.getOrNull(0)?.columns?.let { list ->
                                    val gson = GsonBuilder()
                                        .serializeNulls()
                                        .create()
                                    gson.toJson(
                                        list, GsonUtils.getListType(
                                            BottomTabModel::class.java
                                        )
                                    )
                                }
                            // A missing skin is replaced with a default SkinModel. loadSkinConfig
                            // is called only after both values are persisted.
                            MMKVTenantOwner.skin = it.second ?: SkinModel()
                            LazyInitializer.loadSkinConfig()
                        }
                }
            }
            onComplete()
        }.catch { _, it ->
            logE("ConfigPreload error=${it.message}", TAG)
            // This also receives the rethrown logo, config and bottom-tab failures after the
            // sibling jobs are cancelled.
            onError(it)
        }
    }
}

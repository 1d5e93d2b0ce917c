/*
 * Declares the contract for content interaction and app configuration calls: likes, votes, read
 * counts, collecting, following, statistics, templates, skins, members and auth codes. Two calling
 * styles appear. Write operations are mostly suspend functions that report back through onStart,
 * onSuccess and onError callbacks. Reads return a Flow, or a Deferred in one case.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface DefaultViewModelInterface {

    /**
     * The contentId may be null. onSuccess receives a Boolean plus a LikeStatusModel that may be
     * null. onStart and onError default to empty lambdas, so callers that omit them get no start
     * or failure notice.
     */
    suspend fun updateLike(
        contentId: String?,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        onSuccess: (Boolean, LikeStatusModel?) -> Unit,
        onStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    /**
     * Unlike updateLike, the request arrives as a raw parameter map, and failures come back as a
     * nullable message string rather than a Throwable.
     */
    suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit = {},
        onError: (String?) -> Unit  = {}
    )

    suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit = {},
        onError: (String?) -> Unit  = {}
    )

    /**
     * There is no callback and no return value, so the caller gets no result back.
     */
    suspend fun addReadCount(contentId: String, contentType: Int)

    suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )


    fun updateUserInfo(): Flow<Boolean>


    fun getInteractionStatus(contentId: String): Flow<InteractiveModel>

    /**
     * This is the Deferred counterpart of getInteractionStatus, so a caller can await it alongside
     * other work. Its result stays wrapped in BaseModel.
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>>


    fun antiBrushCode(): Flow<String>


    fun getMyIntegral(): Flow<Int>

    fun getTenantLogo(): Flow<LogoModel>

    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>>


    fun getConfigs(): Flow<Configs>


    fun getTemplateList(): Flow<List<TemplateModel>>

    fun getSkinByTemplateId(templateId: String): Flow<SkinModel>


    /**
     * 获取第三方绑定状态
     *
     * @return Flow<BaseModel<List<ThirdBindStatus>>>
     */
    fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>>

    fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>>

    fun getLinkWhitelist(): Flow<BaseModel<List<String>>>

    fun encryptAuthCode(phone: String, codeType: String, encryptCode: String): Flow<AuthCodeModel>

    /**
     * It returns Unit, so no share configuration is handed back to the caller.
     */
    suspend fun getShareConfig()

    /**
     * Unlike the other write operations this is not suspend and takes a Context. Its onError
     * receives a non-null message string.
     */
    fun updateFollowState(
        context: Context, groupId: String,
        isFollow: Boolean, onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit = {}, onError: (String) -> Unit = {}
    )

}

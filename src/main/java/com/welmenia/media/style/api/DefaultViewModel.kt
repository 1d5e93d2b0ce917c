/*
 * Wraps the DefaultApi calls for user status, login codes, likes, favorites, follows, votes, read
 * counts and tenant configuration, so screens can use them through DefaultViewModelInterface.
 * Requests go out through DefaultApi, and some results pass through generateDataFlow or
 * generateDataOrNullFlow first. The suspend actions collect their flow inside the method and
 * report back through the caller's onStart, onSuccess and onError callbacks. Once a like, favorite
 * or follow succeeds, the same content id and type are recorded with the Sobey, Kjsc and Tfrm
 * statistics managers. Results that are only stored go to UserSaved or MMKVTenantOwner.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.rxkotlin.subscribeBy
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DefaultViewModel : DefaultViewModelInterface {
    /**
     * The catch sits above map, so a failed status request ends the flow with no emission and no
     * error. An exception thrown by UserSaved.updateUserStatusInfo inside map still reaches the
     * collector.
     */
    override fun updateUserInfo() = generateDataFlow(
        originFlow = DefaultApi.getService().getUserStatusInfo(),
    ).catch {
    }
        .map {
            UserSaved.updateUserStatusInfo(it)
        }

    override fun getMyIntegral() = DefaultApi.getMyIntegral()

    override fun encryptAuthCode(
        phone: String,
        codeType: String,
        encryptCode: String
    ): Flow<AuthCodeModel> {
        // The tenant is read from GlobalConfig.curTenant each time the method is called, so a
        // tenant switch affects the next request.
        val params = mapOf(
            "phone" to phone, "authCodeType" to codeType,
            "tenant" to GlobalConfig.curTenant,
            "encryptCode" to encryptCode
        )
        // A failure shows its message as a toast and then completes the flow, so the collector
        // receives no AuthCodeModel instead of an exception.
        return generateDataFlow(DefaultApi.getService().encryptAuthCode(params)).catch {
            toast(it.message)
        }
    }

    override fun antiBrushCode(): Flow<String> {
        // Uses the same pattern as encryptAuthCode: an error is shown as a toast and the flow
        // completes without emitting a value.
        return generateDataFlow(DefaultApi.getService().antiBrushCode()).catch {
            toast(it.message)
        }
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
        // A null contentId is sent as an empty string, and the trackers get the same empty string
        // through orEmpty.
        val params = mutableMapOf<String, Any>()
        params["contentId"] = contentId.orEmpty()
        params["contentType"] = contentType
        // The server flag is 1 when isRepeat is true, even if isLike is false. For example,
        // isLike=false with isRepeat=true sends 1, while onSuccess and every tracker still receive
        // false.
        params["isLike"] = 1.takeIf { isRepeat == true || isLike } ?: 0
        // virtualLike is added to the request only when the caller supplies it.
        if (virtualLike != null) {
            params["virtualLike"] = virtualLike
        }

        // catch only covers the request and onStart. An exception thrown by onSuccess or a tracker
        // inside collectLatest propagates out of this suspend call.
        DefaultApi.updateLike(isRepeat, params)
            .onStart {
                onStart()
            }.catch {
                onError(it)
                toast(R.string.txt_operation_failed)
                LogUtils.e(it.message)
            }
            .collectLatest {
                onSuccess(isLike, it)
                SobeyStatisticsManager.getInstance()
                    .trackLike(contentId.orEmpty(), sourceName, isLike, contentType)

                // isLike here is the value passed in, so true is tracked under the like event
                // name; the tracker names are chosen from the same flag passed to onSuccess.
                KjscStatisticsManager.getInstance().trackClick(
                    event = if (isLike) "点赞" else "取消点赞",
                    contentId = contentId, contentType = contentType
                )
                TfrmStatisticsManager.getInstance().trackLike(
                    sourceId = contentId,
                    sourceName = sourceName,
                    sourceType = contentType,
                    isLike = isLike
                )
            }
    }

    /**
     * isCollect is the current state, and the request asks for the opposite one. For example,
     * isCollect=true sends isCollect=0, and then onSuccess(false) runs.
     */
    override suspend fun updateCollectStatus(
        contentId: String?,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = HashMap<String, Any?>()
        params["contentId"] = contentId
        // Only the request body maps content type 30 to 1. For example, contentType=30 is sent as
        // 1, but all three trackers still record 30.
        params["contentType"] = if (contentType == 30) 1 else contentType
        params["isCollect"] = if (!isCollect) 1 else 0

        // As in updateLike, an error is reported through onError and a toast. Callers never
        // receive a thrown exception from the request itself.
        DefaultApi.updateCollectStatus(params)
            .onStart {
                onStart()
            }.catch {
                onError(it)
                toast(R.string.txt_operation_failed)
            }
            .collectLatest {
                onSuccess(!isCollect)
                SobeyStatisticsManager.getInstance()
                    .trackCollect(contentId.orEmpty(), sourceName, contentType, !isCollect)

                KjscStatisticsManager.getInstance().trackClick(
                    event = if (isCollect) "取消收藏" else "收藏",
                    contentId = contentId, contentType = contentType
                )

                TfrmStatisticsManager.getInstance().trackCollect(
                    sourceId = contentId,
                    sourceName = sourceName,
                    sourceType = contentType,
                    isCollect = !isCollect
                )
            }
    }

    override suspend fun addReadCount(contentId: String, contentType: Int) {
        DefaultApi.addReadCount(contentId, contentType)
    }

    override fun getContentStatistics(ids: List<String>) =
        DefaultApi.getContentStatistics(ids)

    override fun getInteractionStatus(contentId: String) =
        DefaultApi.getInteractionStatus(contentId)

    /**
     * A failure is ignored, and a null config is not stored, so MMKVTenantOwner.shareConfig keeps
     * its previous value. The method returns only after the flow completes.
     */
    override suspend fun getShareConfig() {
        generateDataOrNullFlow(DefaultApi.getShareConfig(), false).catch {

        }.collectLatest {
            it?.let {
                MMKVTenantOwner.shareConfig = it
            }
        }
    }

    override fun getInteractionStatusAsync(contentId: String) =
        DefaultApi.getInteractionStatusAsync(contentId)

    /**
     * isFollow is the current follow state. Unfollowing waits for the user to confirm in a dialog,
     * so onStart and the request run only from positiveAction. Dismissing the dialog calls none of
     * the callbacks.
     */
    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String) -> Unit,
    ) {
        if (isFollow) {
            DialogManager.showMessageDialog(
                context, message = toText(R.string.is_cancel_follow),
                positiveAction = {
                    onStart()
                    DefaultApi.cancelUserFocuslist(groupId)
                        .subscribeBy(
                            onError = {
                                toast(R.string.txt_operation_failed)
                                onError(it.message.orEmpty())
                            },
                            onSuccess = {
                                if (it.isSuccess) {
                                    // onSuccess receives the new state, so a successful unfollow
                                    // reports false.
                                    onSuccess(false)
                                    KjscStatisticsManager.getInstance().trackAppSubs(
                                        false,
                                        programid = groupId
                                    )
                                } else {
                                    // The call itself succeeded but the response is not
                                    // successful. The server's msg goes to onError, and the
                                    // generic failure text is shown.
                                    toast(R.string.txt_operation_failed)
                                    onError(it.msg)
                                }
                            })
                }
            )
        } else {
            // Following needs no confirmation, so onStart and the save request run right away.
            onStart()
            DefaultApi.saveUserFocuslist(groupId)
                .subscribeBy(
                    onError = {
                        toast(R.string.txt_operation_failed)
                        onError(it.message.orEmpty())
                    },
                    onSuccess = {
                        if (it.isSuccess) {
                            onSuccess(true)
                            KjscStatisticsManager.getInstance().trackAppSubs(
                                true,
                                programid = groupId
                            )
                        } else {
                            toast(R.string.txt_operation_failed)
                            onError(it.msg)
                        }
                    })
        }
    }

    /**
     * Unlike updateLike, no toast or tracking happens here. onError gets the exception message,
     * which can be null.
     */
    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        DefaultApi.updateVote(params)
            .onStart {
                onStart()
            }.catch {
                onError(it.message)
            }
            .collectLatest {
                onSuccess(it)
            }
    }

    /**
     * Uses the same flow handling as updateVote, but calls the endpoint that takes no login. The
     * caller builds the whole request map.
     */
    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        DefaultApi.updateLikeWithoutLogin(params)
            .onStart {
                onStart()
            }.catch {
                onError(it.message)
            }
            .collectLatest {
                onSuccess(it)
            }
    }

    override fun getLinkWhitelist() = DefaultApi.getLinkWhitelist()

    /**
     * The user id is read from UserSaved on each call, so the call must come after login state is
     * available.
     */
    override fun getThirdBindStatus() = DefaultApi.getThirdBindStatus(UserSaved.getUserId())

    override fun getMemberInfo() = DefaultApi.getMemberInfo()

    /**
     * filterNotNull drops null emissions, so a logo flow that emits only null delivers nothing to
     * collectors and simply completes.
     */
    override fun getTenantLogo() = DefaultApi.getTenantLogo().filterNotNull()

    /**
     * Uses the same null filtering as getTenantLogo, so collectors only ever see non-null configs.
     */
    override fun getConfigs() = DefaultApi.getConfigs().filterNotNull()

    override fun getTemplateList() = DefaultApi.getTemplateList().filterNotNull()

    /**
     * The template id goes straight to DefaultApi, and any null result for it is filtered out
     * before collection.
     */
    override fun getSkinByTemplateId(templateId: String) = DefaultApi.getSkinByTemplateId(templateId).filterNotNull()
}

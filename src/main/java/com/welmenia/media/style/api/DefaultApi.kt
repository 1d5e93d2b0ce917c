/*
 * Wraps the backend endpoints used by the style module in one object. Each method builds its
 * parameter map from its arguments and from global state (the GlobalConfig tenant and URLs, the
 * UserSaved user id and token, device and app info), then asks Spider for a service on that call.
 * Most methods hand back the Flow, Observable or Deferred to the caller to collect. addReadCount,
 * addShareCount, silentRegister, saveUserBlacklist and saveUserShieldlist collect inside
 * themselves and report through callbacks or toasts. Some methods also have side effects: caching
 * points in MMKVTenantOwner, clearing it when a tenant switch fails, or showing a failure toast.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.ShareConfigModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Holds no fields, so every call reads GlobalConfig and UserSaved afresh rather than keeping
 * values from an earlier call.
 */
object DefaultApi {

    fun getGroupStatistics(ids: List<String>): Flow<List<GroupStatistics?>> {
        return getService().getGroupStatistics(ids).generateDataFlow()
    }

    fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return getService().getContentStatistics(ids).generateDataFlow()
    }

    fun getAppUpgrade(): Flow<UpgradeModel?> {
        // The request is made only when the network is up and functions are not closed for a
        // tenant switch. Otherwise emptyFlow completes without emitting, so collectors get no
        // value at all rather than a null UpgradeModel.
        return if (NetworkTools.isConnected() && !GlobalConfig.isCloseFunctionWhenSwitchTenant) {
            getService().getAppUpgradeInfo(
                mapOf(
                    "appType" to "0",
                    "versionCodeOfAndroid" to AppUtils.getAppVersionCode().toString()
                )
            ).generateDataFlow()
        } else {
            emptyFlow()
        }
    }

    fun getShareConfig(): Flow<BaseModel<ShareConfigModel>> {
        // This is the only method that goes through the static base URL. The BaseModel is returned
        // as is, without the data unwrapping the other calls apply.
        return getStaticService().getShareConfig(GlobalConfig.tenantDecode)
    }

    fun getMyIntegral(): Flow<Int> {
        // catch sits before map, so a failed request emits nothing. map then never runs, and the
        // cached my_integral keeps its previous value.
        return getService().getMyIntegral().generateDataFlow().catch {
        }.map {
            // an empty value counts as zero points; the result is cached per tenant
            val point = if (it.isEmpty()) {
                0
            } else {
                it.toInt()
            }
            // The value is cached for the current tenant before being emitted, for example "12"
            // stores and emits 12.
            MMKVTenantOwner.my_integral = point
            point
        }
    }

    fun oneKeyLogin(loginToken: String): Flow<BaseModel<UserInfo>> {
        return getService().oneKeyLogin(mapOf("loginToken" to loginToken).toJsonBody())
    }

    /**
     * The same unique device id is sent under both guid and deviceId, and isOpenLogin is fixed at
     * "1".
     */
    fun thirdPartyLogin(openId: String, openType: String): Flow<BaseModel<UserInfo>> {
        return getService().thirdPartyLogin(
            mapOf(
                "openId" to openId,
                "openType" to openType,
                "isOpenLogin" to "1",
                "guid" to DeviceUtils.getUniqueDeviceId(),
                "deviceId" to DeviceUtils.getUniqueDeviceId()
            ).toJsonBody()
        )
    }

    fun getPopupByNodeId(columnId: String): Flow<ColumnPopupModel?> {
        return getService().getPopupByNodeId(mapOf("nodeId" to columnId)).generateDataFlow()
    }

    fun bindThirdPartyInfo(
        openId: String,
        openType: String,
        nickname: String,
        userIcon: String,
        unionId: String
    ): Flow<BaseModel<String>> {
        // A mutable map is used so the WeChat-only fields can be added below.
        val map = hashMapOf(
            "openId" to openId,
            "openType" to openType,
            "userId" to UserSaved.getUserId(),
            "unionId" to unionId
        )
        // The nickname and avatar arguments are sent only when openType is "weixin"; for any other
        // type they are ignored.
        if (openType == "weixin") {
            map["openUserNickName"] = nickname
            map["openUserAvatar"] = userIcon
        }
        return getService().bindThirdPartyInfo(map)
            .generateBaseDataFlow()
            .catch {
                toast(R.string.txt_operation_failed)
            }
    }

    fun unBindThirdPartyInfo(openType: String): Flow<String?> {
        return getService().unBindThirdPartyInfo(
            mapOf("openType" to openType, "userId" to UserSaved.getUserId())
        ).generateDataFlow().catch {
            toast(R.string.txt_operation_failed)
        }
    }

    /**
     * This is the Deferred counterpart of getInteractionStatus, for callers that await a result
     * instead of collecting. It returns the raw BaseModel.
     */
    fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return getService().getInteractionStatusAsync(mapOf("contentId" to contentId))
    }

    fun getInteractionStatus(contentId: String): Flow<InteractiveModel> {
        return getService().getInteractionStatus(mapOf("contentId" to contentId))
            .generateDataFlow()
    }

    /**
     * A null refreshToken is still put into the map as a null value rather than being dropped.
     */
    fun refreshToken(refreshToken: String?): Flow<UserInfo?> {
        return getService().refreshToken(
            mapOf(
                "grantType" to "refresh_token",
                "refreshToken" to refreshToken
            )
        ).generateDataFlow(false)
    }

    fun updateLike(isRepeat: Boolean?, params: Map<String, Any?>): Flow<LikeStatusModel> {
        // Only an explicit true selects the repeat endpoint; both null and false go to
        // updateLikeStatus.
        return if (isRepeat == true) {
            getService().repeatLikeStatus(params).generateDataFlow()
        } else {
            getService().updateLikeStatus(params).generateDataFlow()
        }
    }

    fun updateVote(params: Map<String, Any?>): Flow<LikeStatusModel> {
        return getService().updateVoteStatus(params).generateDataFlow()
    }

    fun updateLikeWithoutLogin(params: Map<String, Any?>): Flow<LikeStatusModel> {
        return getService().updateLikeWithoutLogin(params).generateDataFlow()
    }

    fun updateCollectStatus(map: Map<String, Any?>): Flow<String?> {
        return getService().updateCollectStatusByFlow(map).generateDataOrNullFlow()
    }

    /**
     * Suspends until the request flow finishes. Errors are swallowed and any emitted value is
     * ignored, so the caller gets no result either way.
     */
    suspend fun addReadCount(contentId: String, contentType: Int) {
        val map = mapOf(
            "contentId" to contentId,
            "contentType" to contentType
        )
        getService().addReadCountFlow(map).catch {
        }.collectLatest { }
    }

    fun getCommentList(
        contentId: String?,
        commentId: String?,
        page: Int
    ): Flow<BaseModel<ReplyInfoCommentPage>> {
        // Whatever page number is given is passed to PagedCreator.current, with the query model
        // attached alongside it.
        val model = QueryCommentParamModel(commentId, contentId, true)
        val creator = PagedCreator().apply {
            current(page)
            model(model)
        }
        return getService().getCommentList(creator)
    }

    /**
     * Null ids are sent as empty strings instead of being left out.
     */
    fun deleteComment(commentId: String?, topId: String?): Flow<String?> {
        return getService().deleteComment(
            mapOf(
                "commentId" to commentId.orEmpty(),
                "topId" to topId.orEmpty()
            )
        ).generateDataFlow()
    }

    suspend fun addShareCount(contentId: String?) {
        // A null or empty contentId returns at once and sends no request.
        if (contentId.isNullOrEmpty()) return
        getService().addShareCount(mapOf("contentId" to contentId)).generateDataFlow()
            .catch { }
            .collectLatest { }
    }

    fun getTenantByAreaCode(areaCode: String): Flow<TenantModel?> {
        // Errors are swallowed before map, so a failure emits nothing instead of null.
        return getService().getTenantByAreaCode(mapOf("areaCode" to areaCode)).generateDataFlow()
            .catch {
            }.map {
                // Takes the first tenant of the list. A null list or an empty list both emit null.
                it?.getOrNull(0)
            }
    }

    suspend fun silentRegister(
        newTenant: String,
        onStart: () -> Unit,
        onSuccess: (UserInfo?) -> Unit
    ) {
        // The current tenant and its bearer token are exchanged for a token on newTenant.
        getService().getNewTenantToken(
            mapOf(
                "sourceTenant" to GlobalConfig.curTenant,
                "sourceToken" to UserSaved.getBearerToken(),
                "targetTenant" to newTenant
            )
        ).generateDataFlow().catch {
            // On an error the tenant cache is cleared and onSuccess is called with null. A null
            // result below does the same, so callers must handle null as failure.
            MMKVTenantOwner.clear()
            onSuccess(null)
        }.onStart {
            // onStart runs before the request begins, so UI such as a loading state can be shown
            // first.
            onStart()
        }.collectLatest {
            if (it != null) {
                onSuccess(it)
            } else {
                MMKVTenantOwner.clear()
                onSuccess(null)
            }
        }
    }

    //取消拉黑
    fun cancelUserBlacklist(userId: String): Observable<BaseModel<String>> {
        // Removing a blacklist entry uses relationType "1"; the shield removal uses "2" and the
        // focus removal uses "3". All three go through userRelationRemove with a single targetId.
        val map = mapOf(
            "relationType" to "1",
            "targetId" to userId,
            "targetType" to "1",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        return getService().userRelationRemove(map).generateBaseData()
    }

    //取消屏蔽
    fun cancelUserShieldlist(userId: String): Observable<BaseModel<String>> {
        val map = mapOf(
            "relationType" to "2",
            "targetId" to userId,
            "targetType" to "1",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        return getService().userRelationRemove(map).generateBaseData()
    }

    //取消关注
    fun cancelUserFocuslist(groupId: String): Observable<BaseModel<String>> {
        // The id here is a group, so targetType is "2" rather than "1".
        val map = mapOf(
            "relationType" to "3",
            "targetId" to groupId,
            "targetType" to "2",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        return getService().userRelationRemove(map).generateBaseData()
    }

    //主动拉黑
    suspend fun saveUserBlacklist(userId: String, action: () -> Unit = {}) {
        // Saving a relation takes a list under targetIds, whereas removal sends a single targetId.
        val map = mapOf(
            "relationType" to "1",
            "targetIds" to listOf(userId),
            "targetType" to "1",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        // The signature is computed over this exact map, so the map is built first and then sent
        // unchanged along with the sign and SignHelper.signUniqueId.
        val sign = SignHelper.handleParamToSign(map)
        getService().userRelationSaveBySign(map, sign, SignHelper.signUniqueId)
            .generateDataOrNullFlow().catch {
                // Failures show a toast and are swallowed. The success toast, the action and the
                // click tracking run only for a value that is actually emitted.
                toast(R.string.txt_operation_failed)
            }.collectLatest {
                toast(R.string.txt_black_success)
                action()
                KjscStatisticsManager.getInstance().trackClick("拉黑", userId)
            }
    }

    //主动屏蔽
    suspend fun saveUserShieldlist(userId: String, action: () -> Unit = {}) {
        val map = mapOf(
            "relationType" to "2",
            "targetIds" to listOf(userId),
            "targetType" to "1",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        // Signed the same way as saveUserBlacklist, differing only in relationType "2" and the
        // success message.
        val sign = SignHelper.handleParamToSign(map)
        getService().userRelationSaveBySign(map, sign, SignHelper.signUniqueId)
            .generateDataOrNullFlow().catch {
                toast(R.string.txt_operation_failed)
            }.collectLatest {
                toast(R.string.txt_block_success)
                action()
                KjscStatisticsManager.getInstance().trackClick("屏蔽", userId)
            }
    }

    //关注小组
    fun saveUserFocuslist(groupId: String): Observable<BaseModel<String>> {
        val map = mapOf(
            "relationType" to "3",
            "targetIds" to listOf(groupId),
            "targetType" to "2",  //1：用户、2：小组
            "userId" to UserSaved.getUserId()
        )
        // Unlike the blacklist and shield saves, following a group goes through the unsigned
        // userRelationSave.
        return getService().userRelationSave(map).generateBaseData()
    }

    fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return getService().getLinkWhitelist()
    }

    fun getThirdBindStatus(userId: String): Flow<BaseModel<List<ThirdBindStatus>>> {
        return getService().getThirdBindStatus(userId)
    }

    fun reportAdEvent(positionId: String, channelId: String): Flow<BaseModel<Boolean>> {
        // NetworkUtils.getIPAddress(true) asks for an IPv4 address of the device.
        val ipAddress = NetworkUtils.getIPAddress(true)
        // Milliseconds are converted to whole seconds by integer division, for example 1234567 ms
        // becomes 1234.
        val clientTime = TimeUtils.getNowMills() / 1000
        val params = mapOf(
            "postionId" to positionId.toIntOrNull(),
            "channelId" to channelId.toIntOrNull(),
            "myselfCbEventType" to "click",
            "clientIp" to ipAddress,
            "clientTime" to clientTime
        )
        return getService().reportAdEvent(params)
    }

    fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return getService().getMemberInfo(UserSaved.getUserId())
    }

    fun getTenantLogo(): Flow<LogoModel?> {
        // The logo is looked up by the decoded tenant, so it follows whatever tenant GlobalConfig
        // holds at call time.
        return getService().getTenantLogo(GlobalConfig.tenantDecode).generateDataOrNullFlow()
    }

    fun getConfigs(): Flow<Configs?> {
        return getService().getConfigs(GlobalConfig.tenantDecode).generateDataOrNullFlow()
    }


    fun getTemplateList(): Flow<List<TemplateModel>?> {
        return getService().getTemplateList().generateDataOrNullFlow()
    }

    fun getSkinByTemplateId(templateId: String): Flow<SkinModel?> {
        return getService().getSkinByTemplateId(mapOf("id" to templateId)).generateDataOrNullFlow()
    }


    fun getService(): ApiService {
        // A service is requested from Spider on every call using the current GlobalConfig.baseUrl,
        // so a change to the base URL applies from the next request.
        return Spider.create(GlobalConfig.baseUrl, ApiService::class.java)
    }

    private fun getStaticService(): StaticService {
        // Used only by getShareConfig; it reads GlobalConfig.baseStaticUrl on each call.
        return Spider.create(GlobalConfig.baseStaticUrl, StaticService::class.java)
    }

}

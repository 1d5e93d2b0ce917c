/*
 * Wraps five backend calls (collect, comment or reply, protocol lookup, follow, and points record)
 * so callers pass plain values and get results back through lambdas. Each method builds a request
 * map or model, calls DefaultApi, and subscribes. Collect, comment and follow show a DialogManager
 * wait dialog first, so every outcome path must call waitDismiss to pair with it. Successful
 * collect, comment and follow calls also report to the Sobey, Kjsc and Tfrm statistics managers.
 * The object keeps no state of its own.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.welmenia.media.extensions.rxkotlin.subscribeBy
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

object DefaultRepository {

    // 更新收藏状态
    fun updateCollectStatus(
            context: Context?,
            contentId: String,
            sourceName: String,
            contentType: Int,
            isCollect: Boolean,
            action: (collection: Boolean) -> Unit = {}
    ) {
        // The map, dialog and request are all created inside the block handed to withLogin, so
        // none of it happens unless that block is invoked.
        withLogin(context) {

            // isCollect is the current state, so the flag sends the target state: true sends 0 and
            // false sends 1. A contentType of 30 is sent as 1 and every other value is sent
            // unchanged. For example, contentType 30 with isCollect false gives contentType 1 and
            // isCollect 1.
            val map = mapOf(
                    "contentId" to contentId,
                    "contentType" to if (contentType == 30) 1 else contentType,
                    "isCollect" to if (isCollect) 0 else 1
            )
            // Every branch of the subscription below dismisses this dialog.
            DialogManager.wait(context!!)
            DefaultApi.getService().updateCollectStatus(map).generateBaseData()
                    .subscribeBy(
                            onError = {
                                DialogManager.waitDismiss()
                                toast(R.string.txt_operation_failed)
                            },
                            onSuccess = {
                                if (it.isSuccess) {
                                    DialogManager.waitDismiss()
                                    // The callback receives the new state, the inverse of
                                    // isCollect.
                                    action.invoke(!isCollect)

                                    // The toast and all three statistics calls describe the new
                                    // state. The statistics calls get the original contentType, so
                                    // a 30 is reported as 30 even though the server was sent 1.
                                    if (!isCollect) toast(R.string.str_collect_success)
                                    else toast(R.string.str_cancel_collect_success)

                                    //Sobey统计收藏
                                    SobeyStatisticsManager.getInstance().trackCollect(contentId, sourceName, contentType, !isCollect)

                                    //Kjsc统计收藏
                                    KjscStatisticsManager.getInstance().trackClick(if (isCollect) "取消收藏" else "收藏", contentId, contentType)

                                    //Tfrm统计收藏
                                    TfrmStatisticsManager.getInstance().trackCollect(contentId, sourceName, contentType, !isCollect)

                                } else {
                                    // When the server reports failure, the dialog is dismissed, a
                                    // generic toast is shown and the callback is not called.
                                    DialogManager.waitDismiss()
                                    toast(R.string.txt_operation_failed)
                                }
                            }
                    )
        }
    }


    // 添加评论或回复
    fun addCommentOrReply(
            context: Context,
            model: CommentParamModel,
            contentType: Int,
            successAction: () -> Unit = {},
            errorAction: (msg: String?) -> Unit = {}
    ) {
        // Unlike updateCollectStatus, this shows the dialog and sends the request without going
        // through withLogin.
        DialogManager.wait(context)
        // errorAction receives the throwable's message on a request error, or the server's msg
        // when isSuccess is false. successAction runs before the statistics calls.
        DefaultApi.getService().addCommentOrReply(model).generateBaseData().subscribeBy(
                onError = {
                    DialogManager.waitDismiss()
                    errorAction.invoke(it.message)
                },
                onComplete = {},
                onSuccess = { resultData ->
                    DialogManager.waitDismiss()
                    if (resultData.isSuccess) {
                        // The wait dialog is dismissed in onError and at the start of onSuccess,
                        // whatever the result.
                        successAction.invoke()

                        //Sobey统计评论
                        SobeyStatisticsManager.getInstance().trackComment(model.contentId, model.sourceName, model.content, contentType)

                        //Kjsc统计评论
                        KjscStatisticsManager.getInstance().trackClick("发布评论", model.contentId, contentType, model.content)

                        //Tfrm统计评论
                        TfrmStatisticsManager.getInstance().trackComment(model.contentId, model.sourceName, contentType, model.content)

                    } else errorAction.invoke(resultData.msg)

                }
        )
    }

    //获取协议
    fun getProtocol(type: Int, action: (protocolModel: ProtocolModel?) -> Unit = {}) {
        // The type is sent as a string under "type". No dialog is shown. On error the callback
        // gets null; on success it gets it.data without isSuccess being checked, so that value can
        // also be null.
        DefaultApi.getService().getProtocol(mapOf("type" to type.toString()))
                .generateBaseData()
                .subscribeBy(onError = { action.invoke(null) }, onSuccess = { action.invoke(it.data) })
    }


    //更新关注状态
    fun updateFollowState(context: Context, isFollow: Boolean, groupId: String, action: (followed: Boolean) -> Unit = {}) {

        // isFollow is the current state: true unfollows without going through withLogin, and false
        // follows inside the withLogin block.
        if (isFollow) {
            DialogManager.wait(context)
            DefaultApi.cancelUserFocuslist(groupId).subscribeBy(
                    onError = {
                        DialogManager.waitDismiss()
                        toast(R.string.txt_operation_failed)
                    },
                    onSuccess = {
                        DialogManager.waitDismiss()
                        if (it.isSuccess) {
                            // After unfollowing, the callback reports false, the new state.
                            action.invoke(false)
                            //Kjsc统计取消订阅
                            KjscStatisticsManager.getInstance().trackAppSubs(false, programid = groupId)
                        } else toast(R.string.txt_operation_failed)
                    }
            )
        } else {
            withLogin(context) {
                DialogManager.wait(context)
                DefaultApi.saveUserFocuslist(groupId).subscribeBy(
                        onError = {
                            DialogManager.waitDismiss()
                            toast(R.string.txt_operation_failed)
                        },
                        onSuccess = {
                            DialogManager.waitDismiss()
                            if (it.isSuccess) {
                                // After following, the callback reports true.
                                action.invoke(true)
                                //Kjsc统计订阅
                                KjscStatisticsManager.getInstance().trackAppSubs(true, programid = groupId)
                            } else toast(R.string.txt_operation_failed)
                        }
                )
            }
        }

    }

    //添加取得积分记录
    fun addIntegralRecord(integralRule: Int, contentId: String?, stage: Int? = null, action: (add: Int) -> Unit = {}) {
        // When the user is not logged in, nothing is sent and action is never called.
        if (UserSaved.isLogin()) {

            // A null contentId is sent as an empty string.
            val data = hashMapOf("dataSource" to integralRule, "userId" to UserSaved.getUserId(), "contentId" to contentId.orEmpty())
            // "step" is added only when stage is non-null. For example, rule 3, a null contentId
            // and stage 2 give dataSource 3, contentId "" and step 2, plus the userId.
            stage?.apply { data["step"] = this }

            // Request errors are ignored silently.
            DefaultApi.getService().addIntegralRecord(data).generateBaseData().subscribeBy(
                    onError = {},
                    onSuccess = {
                        if (it.isSuccess) with(it.data) {
                            // Only a data string that parses to a positive Int reaches action.
                            // "10" calls action(10), while "0", "-5" and "abc" are dropped.
                            if (this.isNullOrEmpty().not()) {
                                // toIntOrNull returns null rather than throwing, so this catch
                                // mainly handles exceptions thrown from inside action.
                                try {
                                    this?.toIntOrNull()?.let { intValue ->
                                        if (intValue > 0) {
                                            action.invoke(intValue)
                                        }
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
            )
        }

    }

}

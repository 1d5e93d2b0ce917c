/*
 * Handles the outcome of a login attempt. On success it resets the login counter and saves the
 * user. It then sends a tracking message through UiMessageUtils, turns the avatar into an absolute
 * path and posts the user on a LiveEventBus channel before running the caller's block. The object
 * registers itself as a UiMessageUtils listener on first access, so the message sent in onSuccess
 * comes back to handleMessage, which chooses the statistics calls by message id.
 */
package com.welmenia.media.style.utils

import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.UiMessageUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.times
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved

/**
 * 登陆成功后的逻辑
 */
object LoginHelper : UiMessageUtils.UiMessageCallback {

    /**
     * Message id that handleMessage routes to the login trackers.
     */
    private const val MSG_LOGIN_TRACKER = 1

    /**
     * Message id that handleMessage routes to the registration tracker.
     */
    private const val MSG_REGISTER_TRACKER = 2

    /**
     * Runs once, on first access to the object; without this registration the ids sent from
     * onSuccess would have no handler here.
     */
    init {
        UiMessageUtils.getInstance().addListener(this)
    }

    fun onFailure() {

    }

    /**
     * A null user or a failed save skips tracking, the event and the block, yet the authorization
     * page is dismissed in every case.
     */
    fun onSuccess(userInfo: UserInfo?, isRegister: Boolean = false, block: () -> Unit = {}) {
        if (userInfo != null) {
            //清空登录次数
            times = 0

            if (UserSaved.saveUserInfo(userInfo)) {
                //发送登陆成功埋点
                UiMessageUtils.getInstance().send(if (isRegister) MSG_REGISTER_TRACKER else MSG_LOGIN_TRACKER)
                //登陆成功
                userInfo.avatar = PathUtils.absolutePath(userInfo.avatar)

                // Posted after 50 ms; observers get the rewritten absolute avatar path because the
                // rewrite happens first.
                LiveEventBus.get("event_key_login_all", UserInfo::class.java).postDelay(userInfo, 50)

                block()
            }
        }

        JVerificationInterface.dismissLoginAuthActivity()
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // Any other id is ignored.
        if (localMessage.id == MSG_LOGIN_TRACKER) {
            SobeyStatisticsManager.getInstance().trackLogin()//登陆成功统计
            TfrmStatisticsManager.getInstance().trackLogin()//登陆成功统计
        } else if (localMessage.id == MSG_REGISTER_TRACKER) {
            KjscStatisticsManager.getInstance().trackUserRegister()//用户注册埋点
        }
    }

    fun onCancel() {
        // Observers get only a signal after 50 ms; the payload carries no data.
        LiveEventBus.get("event_key_login_cancel", String::class.java).postDelay("", 50)
    }
}

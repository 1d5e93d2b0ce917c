/*
 * Turns JPush callbacks into app actions. Custom messages and registration ids are rebroadcast
 * inside the app on the "sctv.jpush.message" action. Opened notifications launch
 * NotifyFilterActivity with their extras, and arrived notifications are parsed and reported to
 * Tfrm statistics. parserMessage decodes the extras in two stages: an outer JSON object holds a
 * string field that is itself JSON for the message model. The remaining callbacks log, call the
 * superclass or do nothing.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.style.model.NotificationExtraKey
import com.welmenia.media.style.model.NotificationMsgModel
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.activity.NotifyFilterActivity

class PushMessageReceiver : JPushMessageReceiver() {

    companion object {
        private const val TAG = "PushMessageReceiver"

        /**
         * Returns null at any failing stage: a syntax error in either parse, a missing extras
         * field, or a null message, which Gson parses to null. Any other throwable is printed and
         * also mapped to null.
         */
        fun parserMessage(message: String?): NotificationMsgModel? {
            return try {
                // serializeNulls only affects writing JSON; this instance is used solely for
                // parsing.
                val gson = GsonBuilder()
                    .serializeNulls()//null序列化
                    .create()
                val model = try {
                    gson.fromJson(message, NotificationExtraKey::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                // Second stage: the extras field is a JSON string, parsed again into
                // NotificationMsgModel.
                model?.androidNotification_extras_key?.let { extra ->
                    try {
                        gson.fromJson(extra, NotificationMsgModel::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
            } catch (e1: Throwable) {
                e1.printStackTrace()
                null
            }
        }
    }


    override fun onMessage(context: Context, customMessage: CustomMessage) {
        // setPackage limits delivery to this app's own receivers; the payload travels under
        // "message".
        val intent = Intent("sctv.jpush.message")
        intent.putExtra("message", customMessage.message)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        LogUtils.eTag(TAG, "onNotifyMessageOpened $message")
        try {
            val intent = Intent(context, NotifyFilterActivity::class.java)
            val bundle = Bundle()
            // The raw extras string is passed on unparsed, unlike onNotifyMessageArrived.
            bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras)
            intent.putExtras(bundle)
            // NEW_TASK is required because a receiver context is not an activity; CLEAR_TOP drops
            // activities above an existing NotifyFilterActivity in its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        LogUtils.eTag(TAG, "onNotifyMessageArrived $message")
        // When parsing fails nothing is tracked; a null jumpId is sent as an empty string, while
        // the other fields and the trailing 1 pass through unchanged.
        parserMessage(message.notificationExtras)?.run {
            TfrmStatisticsManager.getInstance()
                .trackPush(
                    jumpId ?: "", jumpTitle, jumpType, jumpContentType, 1
                )
        }
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
    }

    override fun onRegister(context: Context, registrationId: String) {
        // Same action and package as onMessage but with the extra "rid", so a listener tells the
        // two apart by which extra is present.
        val intent = Intent("sctv.jpush.message")
        intent.putExtra("rid", registrationId)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        LogUtils.eTag(TAG, "onConnected $isConnected")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // The superclass runs first; the result is then only logged.
        super.onTagOperatorResult(context, jPushMessage)
        LogUtils.eTag(TAG, "onTagOperatorResult $jPushMessage")
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        LogUtils.eTag(TAG, "onCheckTagOperatorResult $jPushMessage")
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
    }

}

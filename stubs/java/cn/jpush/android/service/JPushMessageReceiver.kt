// Stand-in for JPush: receiver of push callbacks. It turns JPush's broadcasts (JPushInterface.ACTION_*,
// with their EXTRA_* values) into the callbacks; nothing here sends them, as there is no push service.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {
    /**
     * Only five callbacks are reached here. Dismiss, command, tag, alias, mobile number,
     * settings-check and multi-action callbacks are never called, unlike JPush, which delivers
     * them.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        val notification = NotificationMessage(intent.getStringExtra(JPushInterface.EXTRA_EXTRA))
        when (intent.action) {
            JPushInterface.ACTION_NOTIFICATION_OPENED -> onNotifyMessageOpened(context, notification)
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> onNotifyMessageArrived(context, notification)
            JPushInterface.ACTION_MESSAGE_RECEIVED ->
                onMessage(context, CustomMessage(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)))
            JPushInterface.ACTION_REGISTRATION_ID ->
                intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID)?.let { onRegister(context, it) }
            JPushInterface.ACTION_CONNECTION_CHANGE ->
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false))
        }
    }

    open fun onMessage(context: Context, customMessage: CustomMessage) {}
    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {}
    open fun onRegister(context: Context, registrationId: String) {}
    open fun onConnected(context: Context, isConnected: Boolean) {}
    open fun onCommandResult(context: Context, cmdMessage: CmdMessage) {}
    open fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {}
    open fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {}
    open fun onMultiActionClicked(context: Context, intent: Intent) {}
}

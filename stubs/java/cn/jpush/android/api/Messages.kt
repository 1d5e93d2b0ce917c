// Stand-in for JPush: messages handed to JPushMessageReceiver.
package cn.jpush.android.api

data class CustomMessage(var message: String? = null)

data class NotificationMessage(var notificationExtras: String? = null)

class CmdMessage

class JPushMessage

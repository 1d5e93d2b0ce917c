/*
 * Acts as a pass-through screen for notification taps. It reads the JPush extra string from the
 * launch intent and decodes it in two JSON passes into a NotificationMsgModel. For the origin
 * tenant it then opens the matching detail page and records the push. It finishes itself in every
 * case.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.NotificationExtraKey
import com.welmenia.media.style.model.NotificationMsgModel
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager

/**
 * 通知过滤
 * 解析 JPush 通知附加数据并跳转详情
 * */
class NotifyFilterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (startAppFirst() && bundle != null) {
            val originExtrasStr = bundle.getString("cn.jpush.android.EXTRA")
            // The outer JSON holds the message JSON as a string field, so a second pass decodes
            // it. If either pass fails or the field is missing, msgModel is null and null jump
            // values are passed on.
            val originExtra = originExtrasStr?.fromJSON<NotificationExtraKey>()
            val msgExtra = originExtra?.androidNotification_extras_key
            val msgModel = if (originExtra != null && msgExtra != null) {
                msgExtra.fromJSON<NotificationMsgModel>()
            } else null
            if (GlobalConfig.isOriginTenant) {
                startDetails(
                    this,
                    msgModel?.jumpType,
                    msgModel?.jumpContentType,
                    msgModel?.jumpId,
                    msgModel?.jumpUrl
                )
                TfrmStatisticsManager.getInstance().trackPush(
                    msgModel?.jumpId.orEmpty(),
                    msgModel?.jumpTitle,
                    msgModel?.jumpType,
                    msgModel?.jumpContentType,
                    2
                )
            }
        }
        finish()
    }
}

// 解析 JSON，格式错误时返回 null
private inline fun <reified T> String.fromJSON(): T? =
    try {
        // reified T makes T::class.java usable here. Only JsonSyntaxException is caught, so other
        // Gson errors still propagate to the caller.
        GsonBuilder().serializeNulls().create().fromJson(this, T::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }

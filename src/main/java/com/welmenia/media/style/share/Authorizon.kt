/*
 * Runs third-party login through ShareSDK and builds the lists of login entries shown to the user.
 * A platform-name string starts authorization and passes the user id, name, icon and union id to a
 * callback. The login list always holds WeChat and the phone-account entry, and holds Weibo and QQ
 * only when their config flags are on. That list is split into third-party entries and the
 * phone-account entry, and each part is rendered into a RecyclerView. A clicked position is mapped
 * back to its entry by rebuilding the same filtered list.
 */
package com.welmenia.media.style.share

import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.JsonUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R

/**
 * The receiver must be a ShareSDK platform name. removeAccount(true) drops any stored
 * authorization, so each call authorizes again. The listener is set before showUser(null) starts
 * the request, so that every result reaches it.
 */
fun String.thirdLoginCallback(error: (() -> Unit)? = null, success: (userId: String, screenName: String, iconUrl: String, unionId: String) -> Unit) {
    ShareSDK.getPlatform(this@thirdLoginCallback).apply {
        removeAccount(true)
        SSOSetting(false)
        setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                // A null platform db counts as failure. The union id is read from the "unionid"
                // key of the exported JSON, and is empty when that key is missing.
                platform.db?.let { db ->
                    success(db.userId, db.userName, db.userIcon, JsonUtils.getString(db.exportData(), "unionid", ""))
                } ?: error?.invoke()
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                // The caller's error callback runs before the toast in both the error and cancel
                // paths.
                error?.invoke()
                toast("授权错误")
            }

            override fun onCancel(platform: Platform, action: Int) {
                error?.invoke()
                toast("取消授权")
            }
        })
        showUser(null)
    }
}

// 获取登录平台
private fun getLoginItems() : List<SharePlatform> {
    // The order of the entries sets the click positions: WeChat, then Weibo and QQ if enabled,
    // then the phone account last.
    return ArrayList<SharePlatform>().apply {
        addItem(R.mipmap.pic_login_wx, R.string.txt_wx.toText(), Wechat.NAME)
        if (GlobalConfig.isAuthWeibo) {
            addItem(R.mipmap.pic_login_wb, R.string.txt_wb.toText(), SinaWeibo.NAME)
        }
        if (GlobalConfig.isAuthQQ) {
            addItem(R.mipmap.pic_login_qq, R.string.qq_friends.toText(), QQ.NAME)
        }
        addItem(R.mipmap.pic_login_phone,R.string.other_phone_num.toText(), SharePlatformType.SHARE_ACCOUNT)
    }
}

// 常规登录第三方
private fun getLoginCommonItems(): List<SharePlatform> {
    // With both flags on, the four entries shrink to three here, and the phone-account entry is
    // dropped.
    return getLoginItems().filter {
        it.type != SharePlatformType.SHARE_ACCOUNT
    }
}

// 快速登录第三方
private fun getFastLoginItems(): List<SharePlatform> {
    return getLoginItems().filter {
        it.type == SharePlatformType.SHARE_ACCOUNT
    }
}

/**
 * Any type not listed, SHARE_ACCOUNT among them, maps to an empty string.
 */
fun SharePlatform.mapToServiceType(): String {
    return when (type) {
        Wechat.NAME -> {
            "weixin"
        }
        QQ.NAME -> {
            "qq"
        }
        SinaWeibo.NAME -> {
            "weibo"
        }
        else -> ""
    }
}

fun RecyclerView.thirdLogin(action: (platform: SharePlatform) -> Unit) {
    getLoginCommonItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.let {
        // The click handler indexes a freshly built list, so GlobalConfig flags must not change
        // between building and clicking.
        ThirdPartyBuilder.Builder().add(it).apply {
            drawablePadding(6f.dp2px().toInt())
            textSize(14)
        }.build().buildInPageRecyclerView(this@thirdLogin) { position ->
            action(getLoginCommonItems()[position])
        }
    }
}

/**
 * The list holds only the phone-account entry, so the only click position is 0.
 */
fun RecyclerView.thirdLoginWithFast(action: (platform: SharePlatform) -> Unit) {
    getFastLoginItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.let {
        ThirdPartyBuilder.Builder().add(it).apply {
            drawablePadding(6f.dp2px().toInt())
            textSize(14)
        }.build().buildInPageRecyclerView(this@thirdLoginWithFast) { position ->
            action(getFastLoginItems()[position])
        }
    }
}

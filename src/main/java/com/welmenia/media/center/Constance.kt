/*
 * Holds shared keys, event names and the code-to-icon table for the personal centre, plus a debug
 * menu that opens test pages. showDebugDialog shows a list dialog and, depending on the tapped
 * index, starts the web container, a store page behind withLogin, or one of the router services.
 */
package com.welmenia.media.center

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.listItems
import com.welmenia.media.extensions.showAlertDialog
import com.welmenia.media.provider.webview.startWebContainer
import com.welmenia.media.provider.youzan.startYouZanActivity
import com.welmenia.media.router.assistantService
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.ui.popup.withLogin

/**
 * Keys and event names shared by senders and receivers, so both sides must use these constants and
 * not literal strings.
 */
const val FRAGMENT_DATA = "fragment_data"
const val FRAGMENT_TYPE = "fragment_type"
const val BUNDLE_HELP_MODEL = "model"
const val EVENT_CLEAR_ALL = "message_clear"
const val EVENT_MESSAGE_READ_ALL = "message_read_all"
const val APPOINTMENT_TYPE_LIVING = 1


/**
 * Covers only the twelve codes PF01 to PF12; looking up any other code, such as INTEGRAL or SIGN,
 * returns null.
 */
val iconMap = mapOf(
    CenterType.APPOINTMENT to R.mipmap.icon_mine_reservation,
    CenterType.FAVORITES to R.mipmap.icon_mine_favorites,
    CenterType.COMMENT to R.mipmap.icon_mine_comment,
    CenterType.HISTORY to R.mipmap.icon_mine_history,
    CenterType.APPEAL to R.mipmap.icon_mine_appeal,
    CenterType.CODE to R.mipmap.icon_mine_code,
    CenterType.LIVE to R.mipmap.icon_mine_live,
    CenterType.PHONE to R.mipmap.icon_mine_phone,
    CenterType.HELP to R.mipmap.icon_mine_help,
    CenterType.FEEDBACK to R.mipmap.icon_mine_feedback,
    CenterType.SHIELD to R.mipmap.icon_mine_shield,
    CenterType.FOLLOW to R.mipmap.icon_mine_follow,
)

fun FragmentActivity.showDebugDialog() {
    showAlertDialog {
        // The index passed to the callback follows the order of this list, so the when branches
        // below must keep the same order whenever items change.
        listItems(items = listOf("WebView", "有赞", "语音助手","UniApp","FinclipApp","支付宝国际化")) { _, index ->
            when (index) {
                0 -> {
                    startWebContainer {
                        withString(
                            "jumpUrl",
                            "file:///android_asset/webpage/sample.html"
                        )
                    }
                }
                1 -> {
                    // The store page is started only from inside withLogin.
                    withLogin {
                        startYouZanActivity {
                            withString(
                                "jumpUrl",
                                "https://h5.youzan.com/v2/feature/4yw3K5VASF?showRetailComps=1&shopAutoEnter=1&kdt_id=YOUR_KDT_ID"
                            )
                        }
                    }
                }
                // The service references are nullable; when one is null, ?. skips the call and the
                // tap has no effect.
                2 -> assistantService?.openAssistantPage(this@showDebugDialog)
                3 -> uniappService?.openUniApp(this@showDebugDialog,"YOUR_UNIAPP_ID")
                4 ->{
                    finclipAppService?.openApp(this@showDebugDialog,"YOUR_FINCLIP_APP_ID")
                }
                5 ->{
                    startWebContainer {
                        withString(
                            "jumpUrl",
                            "https://ds.alipay.com"
                        )
                    }
                }
            }
        }

    }

}

/*
 * Turns a pair of string codes, jumpType and jumpContentType, into a navigation action.
 * startDetails picks a family by jumpType and hands off to jumpDetails, jumpLink, jumpNativePage
 * or jumpThirdParty, which pick the concrete screen or outside app by jumpContentType. Each screen
 * route is started through a builder block that stores extras under the key constants declared
 * here, so senders and readers must agree on those strings. Targets that need an account go
 * through handleLoginAd, where isAdJump chooses between the general login flow and a direct check
 * of the saved login state. The web helpers make the URL absolute with PathUtils first, and send
 * PDF links to a document preview instead of the web container.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.browse
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.provider.main.startMainIndex
import com.welmenia.media.provider.mall.startIntegralRecord
import com.welmenia.media.provider.mall.startMyOrder
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.provider.music.startAlbum
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.provider.news.startAtlas
import com.welmenia.media.provider.news.startColumnEject
import com.welmenia.media.provider.news.startHeadLineDetail
import com.welmenia.media.provider.news.startLiveDetail
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.provider.news.startNewsDetail
import com.welmenia.media.provider.news.startNewsDetailH5
import com.welmenia.media.provider.news.startPlayLiving
import com.welmenia.media.provider.news.startTopic
import com.welmenia.media.provider.news.startTvDetail
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.provider.service.startServerContact
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.provider.video.startVideoDetail
import com.welmenia.media.provider.webview.startBrowser
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.provider.webview.startPrivacy
import com.welmenia.media.provider.webview.startWebColumn
import com.welmenia.media.provider.webview.startWebContainer
import com.welmenia.media.provider.youzan.startYouZanActivity
import com.welmenia.media.router.assistantService
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.share.ShareUtils
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Each constant is an extras key string. The stored value is what a receiving screen must look up,
 * so changing a value (not the constant name) changes the contract with every reader.
 */
const val BOTTOM_COLUMN = "bottom_column"
const val CENTER_OPEN_TYPE = "center_open_type"
const val COLUMN_ID = "columnId"
const val COLUMN_NAME = "columnName"
const val COMMENT_CONTENT_TYPE = "comment_content_type"
const val COMMENT_ID = "commentId"
const val CONTENT_TAG = "jumpTag"
/**
 * The detail routes below write this as an Int. It is a fixed code per route, not the incoming
 * jumpContentType: for example, content type "4" stores 30 and "25" stores 4.
 */
const val CONTENT_TYPE = "contentType"
const val JUMP_CONTENT_TYPE = "jumpContentType"
/**
 * JUMP_ID, JUMP_TITLE and JUMP_URL carry the caller's values unchanged. The one exception is the
 * web helpers, which store the URL after PathUtils.absolutePath.
 */
const val JUMP_ID = "jumpId"
const val JUMP_INVITATION_ACTIVITY_ID = "jumpInvitationActivityId"
const val JUMP_INVITATION_SOURCE = "jumpInvitationSource"
const val JUMP_NODE_COMPONENT_CONTENT_ID = "nodeComponentContentId"
const val JUMP_TITLE = "jumpTitle"
const val JUMP_TYPE = "jumpType"
const val JUMP_URL = "jumpUrl"
const val JUMP_VIDEO_URL = "jumpVideoUrl"
const val KEY_AD_CHANNEL_ID = "channelId"
const val KEY_AD_POSITION_ID = "positionId"
const val KEY_BATCH_CODE = "batch_code"
const val KEY_CAN_COMMENT_FLAG = "canComment"
const val KEY_CAN_LIKE_FLAG = "canLike"
const val KEY_COMPONENT_PAGED = "component_paged"
const val KEY_IMMERSION = "key_immersion"
const val KEY_IS_BOTTOM_NAVIGATION = "isBottomNavigation"
const val KEY_IS_CLICKED = "isClicked"
const val KEY_IS_HOME = "isStartUp"
const val KEY_IS_MINE = "isMine"
const val KEY_KEYWORD = "keyword"
const val KEY_LABEL_ID = "labelId"
const val KEY_PAGE_ORIGIN = "page_origin"
const val KEY_PLATFORM_TYPE = "platform_type"
const val KEY_PLAY_LIST_ALL = "playAlbumListAll"
const val KEY_PLAY_LIST_ORDER = "playAlbumListOrder"
const val KEY_PLAY_ONLY_OPEN = "openByBottom"
const val KEY_SHOW_DATE = "keyShowDate"
const val KEY_SHOW_FOCUS_TITLE = "show_focus_title"
const val KEY_SHOW_INTERACTION = "showInteraction"
const val KEY_SHOW_LOCATION = "showLocation"
/**
 * Only startCommonWebFragment writes this key here, and it defaults to false.
 */
const val KEY_SNAPSHOT_ENABLE = "snapshotEnable"
const val KEY_THIRD_AD = "isThirdPartyAd"
const val KEY_TITLE_POSITION = "itemTitlePosition"
const val KEY_TOP_SEARCH = "key_top_search"
const val KEY_TRACKER_ENABLE = "tracker_enable"
const val NODE_ID = "nodeId"
const val SORT_NUM = "sortNum"

/**
 * 跳转到详情页
 *
 * @param context 上下文
 * @param jumpType 跳转类型
 * @param jumpContentType 详情类型
 * @param jumpId Id
 * @param jumpUrl Url
 * @param jumpTitle 标题
 * @param columnId 栏目Id
 * @param columnName 栏目名称
 * @param commentId 评论Id
 * canComment 是否可以评论
 * canLike 是否可以点赞
 * @param isAdJump 是否广告跳转
 */
fun startDetails(
    context: Context,
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String? = null,
    jumpUrl: String? = null,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    canComment: Boolean = true,
    canLike: Boolean = true,
    batchCode: String? = null,
    isAdJump: Boolean = false
) {
    //详情跳转的 JumpType
    when (jumpType) {
        //1 首页
        "1" -> {
            // Any jumpType outside "1" to "6", including null, matches no branch, and the call
            // returns without doing anything. This branch passes only jumpId and jumpContentType;
            // the URL, title, column and comment arguments are dropped.
            startMainIndex(jumpId, jumpContentType, false)
        }
        //2 详情
        "2" -> {
            // context and isAdJump are not forwarded, so content details never pass through the
            // login gate. The comment and like flags and batchCode are used by only some content
            // types inside.
            jumpDetails(
                jumpContentType,
                jumpId,
                jumpUrl,
                jumpTitle,
                columnId,
                columnName,
                commentId,
                canComment,
                canLike,
                batchCode
            )
        }
        //3 频道
        "3" -> {
            // The column route receives the raw jumpContentType string under JUMP_CONTENT_TYPE.
            // The detail routes instead store a fixed Int under CONTENT_TYPE.
            startColumnEject {
                withString(JUMP_ID, jumpId)
                withString(JUMP_URL, jumpUrl)
                withString(JUMP_TITLE, jumpTitle)
                withString(JUMP_CONTENT_TYPE, jumpContentType)
            }
        }
        //4 链接
        "4" -> {
            // Link jumps are the only family that receives both the column id and name and the ad
            // flag. Internal links pass the column details on to the web container.
            jumpLink(context, jumpContentType, jumpUrl, jumpId, jumpTitle, columnId, columnName, isAdJump)
        }
        //5 本地功能页
        "5" -> {
            // Native pages get no URL. jumpId can carry a payload, as in the invitation-code case,
            // which splits it.
            jumpNativePage(context, jumpContentType, jumpId, jumpTitle, isAdJump)
        }
        //6 第三方服务
        "6" -> {
            // Third-party services get only the content type, the URL and the ad flag; jumpId and
            // the title are not used.
            jumpThirdParty(context, jumpContentType, jumpUrl, isAdJump)
        }
    }
}

/**
 * 以 Context 为接收者的跳转，title 即 jumpTitle
 */
fun Context.startDetails(
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String? = null,
    jumpUrl: String? = null,
    title: String? = null
) = startDetails(this, jumpType, jumpContentType, jumpId, jumpUrl, title)

/**
 * 详情跳转 ：jumpType = 2
 */
private fun jumpDetails(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    canComment: Boolean,
    canLike: Boolean,
    batchCode: String? = null
) {
    // Null or unrecognised content types fall through with no navigation. Every route here stores
    // JUMP_ID, JUMP_TITLE, COLUMN_ID and COLUMN_NAME, and only a few add more.
    when (jumpContentType) {
        //单图新闻
        "1" -> {
            startNewsDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 1)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                // batchCode is forwarded only on the single-image news route; every other content
                // type ignores it.
                withString(KEY_BATCH_CODE, batchCode)
            }
        }
        //视频
        "2" -> {
            startVideoDetail {
                withString(JUMP_ID, jumpId)
                // Video and the "23" headline route are the only detail routes here that also
                // carry jumpUrl.
                withString(JUMP_URL, jumpUrl)
                withInt(CONTENT_TYPE, 2)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //直播
        "3", "30" -> {
            // Both "3" and "30" open the live detail, and both store CONTENT_TYPE 3 whichever key
            // arrived.
            startLiveDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 3)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //图集
        "4" -> {
            startAtlas {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 30)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //h5新闻
        "5" -> {
            startNewsDetailH5 {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 1)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //专题
        "15" -> {
            startTopic {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 15)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //门户首页下一条新闻
        "23" -> {
            startHeadLineDetail {
                withString(JUMP_URL, jumpUrl)
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 23)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //媒体个人页
        "24" -> {
            startMediaPersonal {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 22)
            }
        }
        //平台申请
        "25" -> {
            startPlatformApplyDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 4)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //政务订阅
        "26" -> {
            startPlatformReportDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 5)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //评论
        "27" -> {
            // Commenting is allowed only if both the caller and the global configuration allow it:
            // canComment true with a global false gives false. canLike is passed through without
            // any global check.
            val canCommentFlag = canComment && Configuration.getInstance().globalCanComment()
            startCommentDetail {
                withString(JUMP_ID, jumpId)
                withString(COMMENT_ID, commentId)
                // This path always stores -1 here. commentId is forwarded on this route only.
                withInt(COMMENT_CONTENT_TYPE, -1)
                withInt(CONTENT_TYPE, 21)
                withBoolean(KEY_CAN_COMMENT_FLAG, canCommentFlag)
                withBoolean(KEY_CAN_LIKE_FLAG, canLike)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //服务热线
        "28" -> {
            // Like "36", this route stores no CONTENT_TYPE extra.
            startServerContact {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        //社会化（民生-圈子相关）
        "29" -> {
            startSocialDetail {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 31)
            }
        }
        "32" -> {
            startPlayMusic {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 32)
            }
        }
        "33" -> {
            startRadioStation {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 33)
            }
        }
        "34" -> {
            startAlbum {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 34)
            }
        }
        "35" -> {
            // "35" also stores CONTENT_TYPE 3, the same code the live detail route uses.
            startPlayLiving {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 3)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "36" -> {
            startTvDetail {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
    }
}

/**
 * 链接跳转 ：jumpType = 4
 */
private fun jumpLink(
    context: Context,
    jumpContentType: String?,
    jumpUrl: String?,
    jumpId: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    isAdJump: Boolean = false
) {
    // Codes "4" to "10" and "13" need a non-empty jumpId and return without feedback otherwise.
    // Codes "1", "3", "11" and "12" do not check jumpUrl before opening. Unknown codes do nothing.
    when (jumpContentType) {
        //内部链接
        "1" -> {
            startCommonWebActivity(jumpUrl, jumpId, jumpTitle, columnId, columnName)
        }
        //外部链接
        "2" -> {
            // A null or empty URL ends the jump here. Otherwise the URL is made absolute before it
            // is handed to browse.
            if (jumpUrl.isNullOrEmpty()) return
            context.browse(PathUtils.absolutePath(jumpUrl), true)
        }
        //内部链接从login携带token访问
        "3" -> {
            // The token URL is built inside the callback, so it is computed only when
            // handleLoginAd lets the callback run. For a non-ad jump that happens through
            // withLogin.
            handleLoginAd(context, isAdJump) {
                startCommonWebActivity(PathUtils.withTokenUrl(jumpUrl), jumpId, jumpTitle, columnId, columnName)
            }
        }
        //抖音小程序
        "4" -> {
            if (jumpId.isNullOrEmpty()) return
            // A normal jump passes the open call to DialogManager as a callback, so nothing opens
            // unless the dialog invokes it. An ad jump skips the dialog and opens at once. Cases
            // "5" to "9" follow the same pattern.
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    openTikTokProfile(context, jumpId)
                }, null)
            else
                openTikTokProfile(context, jumpId)
        }
        //快手小程序
        "5" -> {
            if (jumpId.isNullOrEmpty()) return
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    openKwaiProfile(context, jumpId)
                }, null)
            else
                openKwaiProfile(context, jumpId)
        }
        //微博
        "6" -> {
            if (jumpId.isNullOrEmpty()) return
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    openWeiboProfile(context, jumpId)
                }, null)
            else
                openWeiboProfile(context, jumpId)
        }
        //今日头条
        "7" -> {
            if (jumpId.isNullOrEmpty()) return
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    openToutiaoProfile(context, jumpId)
                }, null)
            else
                openToutiaoProfile(context, jumpId)
        }
        //微信小程序
        "8" -> {
            if (jumpId.isNullOrEmpty()) return
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    // jumpUrl is reused here as the page path inside the mini program, not as a
                    // web address.
                    openWechatProgram(context, jumpId, jumpUrl)
                }, null)
            else
                openWechatProgram(context, jumpId, jumpUrl)
        }
        //支付宝小程序
        "9" -> {
            if (jumpId.isNullOrEmpty()) return
            if (!isAdJump)
                DialogManager.showMessageDialog(context, toText(R.string.str_request_query_package), null, null, {
                    openAlipayProgram(context, jumpId)
                }, null)
            else
                openAlipayProgram(context, jumpId)
        }
        //uniapp小程序
        "10" -> {
            if (jumpId.isNullOrEmpty()) return
            // If uniappService is null, the safe call makes this a no-op; the same holds for
            // finclipAppService in "13".
            uniappService?.openUniApp(context, jumpId)
        }
        //91tv
        "11" -> {
            // Unlike "12", this opens the browser route with no login requirement. The URL is
            // stored without PathUtils normalisation.
            startBrowser {
                withString(JUMP_URL, jumpUrl)
            }
        }
        //91tv从登录开始
        "12" -> {
            handleLoginAd(context, isAdJump) {
                startBrowser {
                    withString(JUMP_URL, jumpUrl)
                }
            }
        }
        //finclip
        "13" -> {
            if (jumpId.isNullOrEmpty()) return
            finclipAppService?.openApp(context, jumpId)
        }
    }
}

/**
 * 本地跳转 ：jumpType = 5
 */
private fun jumpNativePage(
    context: Context,
    jumpContentType: String?,
    jumpId: String?,
    jumpTitle: String? = null,
    isAdJump: Boolean = false
) {
    // Null or unknown content types do nothing. Cases "1", "2", "3", "7" and "22" pass a
    // predefined value straight through as the callback to run after the login gate.
    when (jumpContentType) {
        //发布诉求
        "1" -> handleLoginAd(context, isAdJump, ApplyCommitPage)
        //发布爆料
        "2" -> handleLoginAd(context, isAdJump, ReportCommitPage)
        //发布社交动态
        "3" -> handleLoginAd(context, isAdJump, SocialCommitPage)
        //融媒号主页
        "4" -> {
            // Falls back to a fixed default title when jumpTitle is null or empty, so the media
            // route always gets a non-empty title.
            val title = if (jumpTitle.isNullOrEmpty()) "融媒号更多" else jumpTitle
            startMedia {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, title)
            }
        }
        //个人中心
        "5" -> {
            // The account centre and settings ("11") open without the login gate.
            startCenterAccount()
        }
        //我的订单
        "6" -> {
            handleLoginAd(context, isAdJump) {
                startMyOrder()
            }
        }
        //赚积分（任务中心）
        "7", "22" -> handleLoginAd(context, isAdJump, EarnIntegralPage)
        //我的邀请码
        "8" -> {
            handleLoginAd(context, isAdJump) {
                // jumpId is split on underscores. "12_abc" gives exactly two parts, stored as
                // activity id "12" and source "abc". A null jumpId, "12" or "a_b_c" do not give
                // exactly two parts, so the invitation screen opens with no extras.
                val invitationCode = jumpId?.split("_")?.toTypedArray()
                if (invitationCode?.size == 2) {
                    startCenterInvitationCode {
                        withString(JUMP_INVITATION_ACTIVITY_ID, invitationCode[0])
                        withString(JUMP_INVITATION_SOURCE, invitationCode[1])
                    }
                } else {
                    startCenterInvitationCode()
                }
            }
        }
        //签到
        "9" -> {
            handleLoginAd(context, isAdJump) {
                startSignIn {
                    withString(JUMP_TITLE, jumpTitle)
                }
            }
        }
        //积分记录
        "10" -> {
            handleLoginAd(context, isAdJump) {
                startIntegralRecord {
                    withString(JUMP_TITLE, jumpTitle)
                }
            }
        }
        //设置
        "11" -> {
            startSetting()
        }
    }
}

/**
 * 第三方服务 ：jumpType = 6
 */
private fun jumpThirdParty(context: Context, jumpContentType: String?, jumpUrl: String?, isAdJump: Boolean = false) {
    // Only two codes are handled; anything else is ignored.
    when (jumpContentType) {
        //有赞商城
        "1" -> {
            // The store route is login gated and receives jumpUrl as is, without PathUtils
            // normalisation.
            handleLoginAd(context, isAdJump) {
                startYouZanActivity {
                    withString(JUMP_URL, jumpUrl)
                }
            }
        }
        //智服系统
        "2" -> {
            // This route has no login gate, and a null assistantService means nothing happens.
            assistantService?.openAssistantPage(context)
        }
    }
}

/**
 * 公用的web 页面 跳转内容
 */
fun startCommonWebFragment(
    jumpUrl: String?,
    jumpId: String? = null,
    jumpTitle: String? = null,
    isBottomNavigation: Boolean = false,
    snapshotEnable: Boolean = false
): Fragment {
    // Returns the fragment built by the web column route rather than starting a screen. The URL is
    // made absolute, but unlike startCommonWebActivity there is no PDF check, so a PDF link goes
    // to the web column like any other URL.
    return startWebColumn {
        withString(JUMP_ID, jumpId)
        withString(JUMP_URL, PathUtils.absolutePath(jumpUrl))
        withString(JUMP_TITLE, jumpTitle)
        withBoolean(KEY_SNAPSHOT_ENABLE, snapshotEnable)
        withBoolean(KEY_IS_BOTTOM_NAVIGATION, isBottomNavigation)
    }
}

/**
 * 公用链接跳转
 */
fun startCommonWebActivity(
    jumpUrl: String?,
    jumpId: String? = null,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null
) {
    // urlMix is the absolute form of jumpUrl. The PDF test runs on this normalised value, so a
    // relative PDF path is also previewed.
    val urlMix = PathUtils.absolutePath(jumpUrl)
    //如果是pdf，则采用pdf预览，否则使用内置webView
    if (urlMix.isPdfIgnoreCase()) {
        // The document preview gets only the URL and title; jumpId and the column details are
        // dropped on this branch.
        startDocPreview {
            withString(JUMP_URL, urlMix)
            withString(
                JUMP_TITLE, jumpTitle
            )
        }
    } else {
        startWebContainer {
            withString(JUMP_ID, jumpId)
            withString(JUMP_URL, urlMix)
            withString(
                JUMP_TITLE, jumpTitle
            )
            withString(COLUMN_ID, columnId)
            withString(COLUMN_NAME, columnName)
            //加载webview
            withInt(CONTENT_TYPE, 7)
        }
    }
}

/**
 * 公用链接跳转
 */
fun startWebPrivacy(jumpUrl: String?, jumpTitle: String? = null) {
    // Routes the same way as startCommonWebActivity. The non-PDF branch opens the privacy route
    // and carries no id, column or CONTENT_TYPE extras.
    val urlMix = PathUtils.absolutePath(jumpUrl)
    //如果是pdf，则采用pdf预览，否则使用内置webView
    if (urlMix.isPdfIgnoreCase()) {
        startDocPreview {
            withString(JUMP_URL, urlMix)
            withString(
                JUMP_TITLE, jumpTitle
            )
        }
    } else {
        startPrivacy {
            withString(JUMP_URL, urlMix)
            withString(
                JUMP_TITLE, jumpTitle
            )
        }
    }
}

/**
 * 需要登录
 * isAdJump == true 广告跳转 特殊处理跳转
 */
private fun handleLoginAd(context: Context, isAdJump: Boolean = false, callback: () -> Unit) {
    // Ordinary jumps hand the callback to withLogin, which decides when to run it. Ad jumps check
    // UserSaved directly: if logged in, the callback runs now. If logged out, the login screen
    // opens and the callback is dropped, so this code does not open the original target
    // afterwards.
    if (!isAdJump) {
        withLogin(context) {
            callback.invoke()
        }
    } else if (UserSaved.isLogin()) {
        callback.invoke()
    } else {
        startLogin()
    }
}

/**
 * 抖音小程序
 */
private fun openTikTokProfile(context: Context, userId: String?) {
    // Checks that the package named in the string is installed before firing an ACTION_VIEW intent
    // on that app's own URI scheme, with userId in the path. Otherwise only a toast is shown.
    // Callers check that userId is non-empty first, so the literal "null" never reaches the URI
    // from these paths.
    if ("com.ss.android.ugc.aweme".isInstalled()) {//判断是否安装抖音app
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("snssdk1128://user/profile/${userId}")
        intent.data = uri
        context.startActivity(intent)
    } else {
        "您未安装抖音app".toast()
    }
}

/**
 * 快手小程序
 */
private fun openKwaiProfile(context: Context, userId: String?) {
    // Same install check, scheme intent and toast fallback as the previous opener, with the id in
    // a path-style profile URI.
    if ("com.smile.gifmaker".isInstalled()) {//判断是否安装快手app
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("kwai://profile/${userId}")
        intent.data = uri
        context.startActivity(intent)
    } else {
        "您未安装快手app".toast()
    }
}

/**
 * 微博
 */
private fun openWeiboProfile(context: Context, userId: String?) {
    // Same pattern, except the id goes into a uid query parameter rather than the path.
    if ("com.sina.weibo".isInstalled()) {//判断是否安装微博app
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("sinaweibo://userinfo?uid=${userId}")
        intent.data = uri
        context.startActivity(intent)
    } else {
        "您未安装微博app".toast()
    }
}

/**
 * 今日头条
 */
private fun openToutiaoProfile(context: Context, userId: String?) {
    // Same pattern, again passing the id as a uid query parameter.
    if ("com.ss.android.article.news".isInstalled()) {//判断是否安装字节跳动旗下的app(微头条)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("snssdk141://profile?uid=${userId}")
        intent.data = uri
        context.startActivity(intent)
    } else {
        "您未安装今日头条app".toast()
    }
}

/**
 * 微信小程序
 */
private fun openWechatProgram(context: Context, programId: String?, path: String?) {
    // Creates a WeChat OpenSDK API instance with the app id from ShareUtils on every call. There
    // is no install check, and the boolean returned by sendReq is not read.
    val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, ShareUtils.wechatAppId)

    val req = WXLaunchMiniProgram.Req()
    // Callers reach this only after checking that programId is non-empty, even though the
    // parameter type allows null.
    req.userName = programId // 填小程序的原始 id
    if (!path.isNullOrEmpty()) {
        req.path = path// 拉起小程序页面的可带参路径，不填默认拉起小程序首页
    }
    iwxapi.sendReq(req)
}

/**
 * 支付宝小程序
 */
private fun openAlipayProgram(context: Context, appId: String?) {
    val tnyIntent = Intent(Intent.ACTION_VIEW)
    // Builds the scheme URI with appId as a query parameter.
    tnyIntent.data = Uri.parse("alipays://platformapi/startapp?appId=${appId}");
    // isInstallByIntent decides whether any app can handle the intent. If none can, a fixed web
    // page opens through browse instead.
    if (context.isInstallByIntent(tnyIntent)) {
        context.startActivity(tnyIntent)
    } else {
        context.browse("https://ds.alipay.com/?scheme=", true)
    }
}

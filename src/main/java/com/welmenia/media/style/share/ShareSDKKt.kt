/*
 * Builds menus of share targets and extra actions, shows them in several share dialogs, and sends
 * each picked entry to one of four actions: copy the link, open feedback after login, save an
 * image, or share to a ShareSDK platform. The list builders and the dialog callbacks work by
 * position: each callback rebuilds the same list and indexes it, so both calls must produce the
 * same order. Every third-party share ends in share, which fills Platform.ShareParams from the
 * ShareModel and reports the outcome through an optional callback. Successful content shares then
 * add points, raise the server share count and send statistics through trackerShareOnSuccess. Most
 * entry points first check GlobalConfig.isCloseFunctionWhenSwitchTenant and, when it is set, only
 * show a toast.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeNet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.appIconBitmap
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.DownloadImage
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.WriteToPicturesUtils
import java.io.File
import kotlin.math.min

/**
 * Appends one entry. The type string is what the callbacks below match on, and for platform
 * entries it is also passed to ShareSDK.getPlatform.
 */
fun MutableList<SharePlatform>.addItem(@DrawableRes iconId: Int, title: String, type: String) {
    add(SharePlatform(iconId, title, type))
}

/**
 * Base list used by every menu except the shield one. WeChat friends and Moments always come
 * first, and QQ and Weibo follow only when their GlobalConfig flags are on. The list therefore
 * holds two to four entries, and later entries move up when a flag is off.
 */
fun getShareCommonItems(): MutableList<SharePlatform> {
    return mutableListOf<SharePlatform>().apply {
        addItem(R.mipmap.icon_share_wx, com.welmenia.media.style.R.string.weixin_friends.toText(), Wechat.NAME)
        addItem(R.mipmap.icon_share_pyq, com.welmenia.media.style.R.string.weixin_pyq.toText(), WechatMoments.NAME)
        if (GlobalConfig.isAuthQQ) {
            addItem(R.mipmap.icon_share_qq, com.welmenia.media.style.R.string.qq_friends.toText(), QQ.NAME)
        }
        if (GlobalConfig.isAuthWeibo) {
            addItem(R.mipmap.icon_share_wb, com.welmenia.media.style.R.string.sina_weibo.toText(), SinaWeibo.NAME)
        }
    }
}

/**
 * Full menu for links and content. With QQ and Weibo both enabled the positions are WeChat 0,
 * Moments 1, QQ 2, Weibo 3, Copy 4 and Complain 5. With QQ off, Copy becomes 3 and Complain 4, so
 * callbacks rebuild this list rather than use fixed indexes.
 */
fun getShareItems(): MutableList<SharePlatform> {
    return getShareCommonItems().apply {
        addItem(R.mipmap.icon_share_copy_link, com.welmenia.media.style.R.string.str_share_copy_link.toText(), "Copy")
        addItem(R.mipmap.icon_com_report, com.welmenia.media.style.R.string.txt_complain_report.toText(), "Complain")
    }
}

/**
 * Menu for interaction content: the common platforms plus Copy, with no Complain. Complain is
 * offered through the shield list instead whenever that list is shown.
 */
private fun getShareInteractItems(): MutableList<SharePlatform> {
    return getShareCommonItems().apply {
        addItem(R.mipmap.icon_share_copy_link, com.welmenia.media.style.R.string.str_share_copy_link.toText(), "Copy")
    }
}

/**
 * Web image menu: the platforms, then Download, then Copy. shareWebImage relies on this order when
 * it indexes a rebuilt copy.
 */
private fun getShareWebImageItems(): MutableList<SharePlatform> {
    return getShareCommonItems().apply {
        addItem(R.mipmap.icon_share_save_pic, com.welmenia.media.style.R.string.str_download_image.toText(), "Download")
        addItem(R.mipmap.icon_share_copy_link, com.welmenia.media.style.R.string.str_share_copy_link.toText(), "Copy")
    }
}

/**
 * Snapshot menu: the platforms plus Download, with no Copy entry. shareNewspapers handles only
 * Download and platform shares.
 */
private fun getShareSnapshotItems(): MutableList<SharePlatform> {
    return getShareCommonItems().apply {
        addItem(R.mipmap.icon_share_save_pic, com.welmenia.media.style.R.string.str_download_image.toText(), "Download")
    }
}

/**
 * Fixed three-entry list for blocking, blacklisting and complaining. shareInteract shows it only
 * to a logged-in user viewing someone else's post, and hands the picked item to its block.
 */
private fun getShareShieldItems(): MutableList<SharePlatform> {
    return mutableListOf<SharePlatform>().apply {
        addItem(R.mipmap.icon_com_shield, com.welmenia.media.style.R.string.txt_block.toText(), "Shield")
        addItem(R.mipmap.icon_com_pull_black, com.welmenia.media.style.R.string.txt_blacklist.toText(), "Black")
        addItem(R.mipmap.icon_com_report, com.welmenia.media.style.R.string.txt_complain_report.toText(), "Complain")
    }
}

/**
 * Poster menu. Poster is inserted at index 0 after the other entries are added, so every other
 * entry moves down by one. With QQ and Weibo enabled the order is Poster 0, WeChat 1, Moments 2,
 * QQ 3, Weibo 4, Copy 5, Complain 6.
 */
fun getSharePosterItems(): MutableList<SharePlatform> {
    return getShareCommonItems().apply {
        addItem(R.mipmap.icon_share_copy_link, com.welmenia.media.style.R.string.str_share_copy_link.toText(), "Copy")
        addItem(R.mipmap.icon_com_report, com.welmenia.media.style.R.string.txt_complain_report.toText(), "Complain")
        add(0, SharePlatform(R.mipmap.icon_share_poster_24, com.welmenia.media.style.R.string.str_share_poster.toText(), "Poster"))
    }
}

/**
 * Exactly one of activity or fragment must be given. The dialog opens only after the storage
 * permission is granted; when both or neither are passed, nothing is shown and an error is logged.
 * The bitmap may be null and is handed to ShareScreenDialog as it is. Unlike the other entry
 * points, this one has no tenant-switch check.
 */
fun shareScreenshot(activity: FragmentActivity? = null, fragment: Fragment? = null, bitmap: Bitmap?) {
    if (activity != null && fragment == null) {
        requestPermission(activity, "storage") {
            onGranted {
                ShareScreenDialog(activity, bitmap).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }
        }
    } else if (fragment != null && activity == null) {
        requestPermission(fragment, "storage") {
            onGranted {
                // requireContext is read inside onGranted, so the fragment must still be attached
                // when the permission result arrives, or it throws.
                ShareScreenDialog(fragment.requireContext(), bitmap).apply {
                    setCanceledOnTouchOutside(true)
                }.show()
            }
        }
    } else {
        logE("activity和fragment不能同时为空")
    }
}

/**
 * Shares a local image file straight to the given platform, with no menu. Both isMustUseConfig and
 * isUseDigest are false, so no tenant config is consulted.
 */
fun shareImagePath(imagePath: String?, sharePlatform: SharePlatform) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    if (imagePath.isNullOrEmpty()) {
        com.welmenia.media.style.R.string.str_share_link_invalid.toast()
    } else {
        val imagePathShareModel = ShareModel.createImagePathShareModel(imagePath)
        // The outcome decides only tracking. The delayed toast is queued on success, error and
        // cancel alike.
        share(sharePlatform, imagePathShareModel, false, false) { successd, _ ->
            //延迟1s显示透明Toast
            runOnUIThread(1000) {
                ToastUtils.make().setBgColor(0x00000000).show(" ")
            }
            if (successd) {
                KjscStatisticsManager.getInstance().trackClick("转发")
            }
        }
    }
}

/**
 * Shows the web image dialog and acts on the picked position. The URL is checked once before the
 * dialog opens, so the callback does not check it again. Download, Copy and a successful platform
 * share are all tracked with the same poster label, while Complain only opens feedback after
 * login.
 */
fun shareWebImage(context: Context, imageUrl: String?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    if (imageUrl.isNullOrEmpty()) {
        com.welmenia.media.style.R.string.str_share_link_invalid.toast()
    } else {
        ShareWebImageDialog.show(context, getShareWebImageItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }, imageUrl) { position ->
            val imageUrlShareModel = ShareModel.createImageUrlShareModel(imageUrl)
            // Rebuilt rather than captured, so it matches the displayed list only while the QQ and
            // Weibo flags stay unchanged.
            val shareItem = getShareWebImageItems()[position]
            when (shareItem.type) {
                "Download" -> {
                    DownloadImage.download2Pictures(context.getActivity(), imageUrl)
                    KjscStatisticsManager.getInstance().trackClick("海报分享")
                }

                "Copy" -> {
                    shareCopyLink(imageUrl)
                    KjscStatisticsManager.getInstance().trackClick("海报分享")
                }

                "Complain" -> {
                    context.withLogin {
                        startCenterUserFeedBack()
                    }
                }

                else -> {
                    share(shareItem, imageUrlShareModel, false, false) { successd, _ ->
                        if (successd) {
                            KjscStatisticsManager.getInstance().trackClick("海报分享")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plain link share. The dialog reports an index and a position, and only index 0 is handled. The
 * URL is checked at click time, so an empty shareUrl still opens the menu but every pick just
 * shows a toast. Platform shares pass isMustUseConfig true so the tenant share config can replace
 * the text and image. A success tracks a click with no content details.
 */
fun shareLink(context: Context, shareData: ShareModel) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareDialog.show(
        context, getShareItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }) { index, position ->
        when (index) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    com.welmenia.media.style.R.string.str_share_link_invalid.toast()
                } else {
                    val shareItem = getShareItems()[position]
                    when (shareItem.type) {
                        "Copy" -> {
                            shareCopyLink(shareData.shareUrl)
                            KjscStatisticsManager.getInstance().trackClick("转发")
                        }

                        "Complain" -> {
                            context.withLogin {
                                startCenterUserFeedBack()
                            }
                        }

                        else -> {
                            share(shareItem, shareData, true, false) { success, _ ->
                                if (success) {
                                    KjscStatisticsManager.getInstance().trackClick("转发")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the snapshot dialog over the page bitmap and the QR bitmap. The dialog returns a file
 * path. Download copies that file into the pictures collection and reports success without
 * checking the copy result; any other entry shares the file by path.
 */
fun shareNewspapers(context: Context, snapBitmap: Bitmap, qrBitmap: Bitmap) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareSnapshotDialog.show(
        context, getShareSnapshotItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        },
        snapBitmap, qrBitmap
    ) { position, path, _ ->
        val pathShareModel = ShareModel.createImagePathShareModel(path)
        val shareItem = getShareSnapshotItems()[position]
        if (shareItem.type == "Download") {
            WriteToPicturesUtils.copyToPictures(context, File(path))
            com.welmenia.media.style.R.string.txt_save_successful.toText().longToast()
            KjscStatisticsManager.getInstance().trackClick("转发")
        } else {
            share(shareItem, pathShareModel, false, false) { success, _ ->
                if (success) {
                    KjscStatisticsManager.getInstance().trackClick("转发")
                }
            }
        }
    }
}

/**
 * Video variant. It uses the same getShareItems menu but a dialog that reports only a position,
 * and contentId is non-null here, unlike in shareContent. Copy is tracked without a platform name,
 * so only the Sobey and Tfrm trackers record it.
 */
fun shareTiktok(
    context: Context, contentId: String, contentType: Int, shareData: ShareModel,
    isUseDigest: Boolean = false
) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareVideoDialog.show(
        context, getShareItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }
    ) { position ->
        if (shareData.shareUrl.isNullOrEmpty()) {
            com.welmenia.media.style.R.string.str_share_link_invalid.toast()
        } else {
            val shareItem = getShareItems()[position]
            when (shareItem.type) {
                "Copy" -> {
                    shareCopyLink(shareData.shareUrl)
                    trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                }

                "Complain" -> {
                    context.withLogin {
                        startCenterUserFeedBack()
                    }
                    // When the context resolves to an activity, a feedback_result event observed
                    // with that activity's lifecycle shows an empty transparent toast.
                    context.getActivity()?.let {
                        LiveEventBus.get("feedback_result", Boolean::class.java)
                            .observe(it) {
                                ToastUtils.make().setBgColor(0x00000000).show(" ")
                            }
                    }
                }

                else -> {
                    // The delayed toast runs on every outcome. Points, the server count and full
                    // tracking with the platform type follow only on success.
                    share(shareItem, shareData, true, isUseDigest) { success, _ ->
                        //延迟1s显示透明Toast
                        runOnUIThread(1000) {
                            ToastUtils.make().setBgColor(0x00000000).show(" ")
                        }
                        if (success) {
                            IntegralManager().addIntegralShare(contentId)
                            increaseNumberShare(contentId)
                            trackerShareOnSuccess(
                                contentId,
                                contentType,
                                shareData.shareTitle,
                                shareItem.type
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Main content share. It follows the same flow as shareLink, but Copy and platform shares pass the
 * content fields to trackerShareOnSuccess, and a successful platform share also adds points and
 * raises the server share count. isUseDigest matters in getShareContent only when isMustUseConfig
 * is true, which it is here.
 */
fun shareContent(context: Context, contentId: String?, contentType: Int?, shareData: ShareModel,
                 isUseDigest: Boolean = false) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareDialog.show(
        context, getShareItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }) { index, position ->
        when (index) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    com.welmenia.media.style.R.string.str_share_link_invalid.toast()
                } else {
                    val shareItem = getShareItems()[position]
                    when (shareItem.type) {
                        "Copy" -> {
                            shareCopyLink(shareData.shareUrl)
                            trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                        }

                        "Complain" -> {
                            context.withLogin {
                                startCenterUserFeedBack()
                            }
                        }

                        else -> {
                            share(shareItem, shareData, true, isUseDigest) { success, _ ->
                                if (success) {
                                    IntegralManager().addIntegralShare(contentId)
                                    increaseNumberShare(contentId)
                                    trackerShareOnSuccess(
                                        contentId,
                                        contentType,
                                        shareData.shareTitle,
                                        shareItem.type
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Content share with a Poster entry at the head of the menu. Poster opens SharePosterDialog, which
 * returns its own platform and model. That share is sent with isMustUseConfig false, so
 * getShareContent and setShareImage ignore the tenant config. On success it adds points, raises
 * the count and tracks a poster click instead of calling trackerShareOnSuccess.
 */
fun shareContentPoster(context: Context, contentId: String?, contentType: Int?, shareData: ShareModel,
                       isUseDigest: Boolean = false) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareDialog.show(
        context, getSharePosterItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }) { index, position ->
        when (index) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    com.welmenia.media.style.R.string.str_share_link_invalid.toast()
                } else {
                    val shareItem = getSharePosterItems()[position]
                    when (shareItem.type) {
                        "Copy" -> {
                            shareCopyLink(shareData.shareUrl)
                            trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                        }

                        "Complain" -> {
                            context.withLogin {
                                startCenterUserFeedBack()
                            }
                        }

                        "Poster" -> {
                            // The lambda's shareData shadows the outer parameter, so the share
                            // uses the model the poster dialog supplies.
                            SharePosterDialog.show(context, shareData) { sharePlatform, shareData ->
                                share(sharePlatform, shareData, false, false) { suc, _ ->
                                    if (suc) {
                                        IntegralManager().addIntegralShare(contentId)
                                        increaseNumberShare(contentId)
                                        KjscStatisticsManager.getInstance().trackClick("海报分享")
                                    }
                                }
                            }
                        }

                        else -> {
                            share(shareItem, shareData, true, isUseDigest) { success, _ ->
                                if (success) {
                                    IntegralManager().addIntegralShare(contentId)
                                    increaseNumberShare(contentId)
                                    trackerShareOnSuccess(
                                        contentId,
                                        contentType,
                                        shareData.shareTitle,
                                        shareItem.type
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Web page share with the poster menu, called on a Context. Poster does not use SharePosterDialog
 * here; it opens the snapshot dialog through shareNewspapers with the given bitmaps, which runs
 * its own tenant check and menu. The other branches track only a plain click and add no points.
 */
fun Context.shareFromWebView(snapBitmap: Bitmap, qrBitmap: Bitmap, shareData: ShareModel) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    ShareDialog.show(
        this, getSharePosterItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }) { index, position ->
        when (index) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    com.welmenia.media.style.R.string.str_share_link_invalid.toast()
                } else {
                    val shareItem = getSharePosterItems()[position]
                    when (shareItem.type) {
                        "Copy" -> {
                            shareCopyLink(shareData.shareUrl)
                            KjscStatisticsManager.getInstance().trackClick("转发")
                        }

                        "Complain" -> {
                            withLogin {
                                startCenterUserFeedBack()
                            }
                        }

                        "Poster" -> {
                            shareNewspapers(this, snapBitmap, qrBitmap)
                        }

                        else -> {
                            share(shareItem, shareData, true, false) { success, _ ->
                                if (success) {
                                    KjscStatisticsManager.getInstance().trackClick("转发")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Interaction share. The extra shield list exists only for a logged-in user who is not the
 * publisher. Otherwise the call falls back to shareContent with the full menu, including Complain,
 * and with isUseDigest false.
 */
fun shareInteract(context: Context, contentId: String?, contentType: Int, publishUserId: String?,
                  shareData: ShareModel, block: ((Boolean, SharePlatform) -> Unit)? = null) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        com.welmenia.media.style.R.string.can_not_share.toast()
        return
    }
    val list = getShareInteractItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    // Both conditions must hold: a logged-out user, or the author of the content, gets the empty
    // list.
    val shieldList = if (UserSaved.isLogin() && publishUserId != UserSaved.getUserId()) getShareShieldItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    } else {
        emptyList()
    }
    if (shieldList.isEmpty()) {
        shareContent(context, contentId, contentType, shareData, false)
    } else {
        // Index 0 picks come from list and index 1 picks from shieldList. Each is looked up by
        // position in a rebuilt copy of its own list.
        ShareDialog.show(context, list, shieldList) { index, position ->
            when (index) {
                0 -> {
                    if (shareData.shareUrl.isNullOrEmpty()) {
                        com.welmenia.media.style.R.string.str_share_link_invalid.toast()
                    } else {
                        // The interact list has no Complain entry, so only Copy and platform
                        // shares reach here.
                        val shareItem = getShareInteractItems()[position]
                        when (shareItem.type) {
                            "Copy" -> {
                                shareCopyLink(shareData.shareUrl)
                                trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                            }

                            else -> {
                                // Share results are tracked here but never passed to block.
                                share(shareItem, shareData, true, false) { success, _ ->
                                    if (success) {
                                        IntegralManager().addIntegralShare(contentId)
                                        increaseNumberShare(contentId)
                                        trackerShareOnSuccess(
                                            contentId,
                                            contentType,
                                            shareData.shareTitle,
                                            shareItem.type
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> {
                    // Shield actions reach the caller only through block. The flag is always
                    // false, and the item carries the chosen type: Shield, Black or Complain.
                    block?.invoke(false, getShareShieldItems()[position])
                }
            }
        }
    }
}

/**
 * Sends one share through ShareSDK. The platform is looked up by the entry's type, so that type
 * must be a ShareSDK platform name; action keys such as Copy are handled before this point. The
 * params depend on shareData.shareType: one code shares a local image path, one an image URL, and
 * one a webpage with title, text, image and URL. Any other code leaves the params null.
 */
fun share(
    sharePlatform: SharePlatform, shareData: ShareModel, isMustUseConfig: Boolean,
    isUseDigest: Boolean, block: ((Boolean, SharePlatform) -> Unit)? = null
) {
    val cnPlatform: Platform = ShareSDK.getPlatform(sharePlatform.type)
    val shareParams = when (shareData.shareType) {
        680 -> {
            Platform.ShareParams().apply {
                imagePath = shareData.shareImagePath
                shareType = Platform.SHARE_IMAGE
            }
        }

        749 -> {
            Platform.ShareParams().apply {
                imageUrl = shareData.shareImageUrl
                shareType = Platform.SHARE_IMAGE
            }
        }

        // Only this branch uses isMustUseConfig and isUseDigest, and only it trims text per
        // platform through getShareTitle and getShareContent.
        837 -> {
            Platform.ShareParams().apply {
                title = shareData.getShareTitle(sharePlatform)
                text = shareData.getShareContent(sharePlatform, isMustUseConfig, isUseDigest)
                shareData.setShareImage(this, isMustUseConfig)
                // Both link fields get the same value produced by PathUtils.absolutePath.
                url = PathUtils.absolutePath(shareData.shareUrl)
                titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                shareType = Platform.SHARE_WEBPAGE
            }
        }

        else -> {
            null
        }
    }
    // The listener is set before share is called so the result reaches block. Only onComplete
    // reports true; errors and cancels both report false with no detail, and the result map and
    // the throwable are dropped.
    cnPlatform.setPlatformActionListener(object : PlatformActionListener {
        override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
            block?.invoke(true, sharePlatform)
        }

        override fun onError(platform: Platform, action: Int, throwable: Throwable) {
            block?.invoke(false, sharePlatform)
        }

        override fun onCancel(platform: Platform, action: Int) {
            block?.invoke(false, sharePlatform)
        }
    })

    cnPlatform.share(shareParams)
}


/**
 * 增加分享次数
 */
fun increaseNumberShare(contentId: String?) {
    // Request runs in a Net scope and the caller gets no result. A null contentId is passed on as
    // it is.
    scopeNet {
        DefaultApi.addShareCount(contentId)
    }
}

fun trackerShareOnSuccess(
    contentId: String? = null, contentType: Int? = null, shareTitle: String? = null,
    platformName: String? = null
) {
    // Sobey and Tfrm receive every call. Kjsc is told only when platformName is set, so the Copy
    // branches, which pass no platform, reach only two trackers.
    SobeyStatisticsManager.getInstance().trackShare(contentId, shareTitle, platformName, contentType)
    if (platformName != null) {
        KjscStatisticsManager.getInstance().trackClick(
            "转发", contentId, contentType, shareType = platformName
        )
    }
    TfrmStatisticsManager.getInstance().trackShare(contentId, shareTitle, contentType, platformName)
}

/**
 * 分享-复制链接
 */
fun shareCopyLink(url: String?) {
    // A null or empty url only shows the failure toast. Otherwise the value from
    // PathUtils.absolutePath, not the raw url, is what lands on the clipboard.
    if (url.isNullOrEmpty()) {
        ToastUtils.showLong(com.welmenia.media.style.R.string.txt_copy_failed.toText())
    } else {
        ClipboardUtils.copyText(PathUtils.absolutePath(url))
        ToastUtils.showLong(com.welmenia.media.style.R.string.txt_copy_success.toText())
    }
}

/**
 * 按平台截取分享标题
 */
fun ShareModel.getShareTitle(platform: SharePlatform): String {
    // Trimmed by subShareText, so a 40-character title reaches QQ as its first 30 characters and
    // reaches Weibo unchanged.
    return shareTitle.subShareText(platform)
}


/**
 * Chooses the share text, then trims it per platform. The tenant config applies only when
 * isMustUseConfig is true and a config is stored. With isUseContentText on, the digest is used
 * when isUseDigest is true and the config allows digests, otherwise the description; with it off,
 * the config's own shareContent is used. Any empty choice falls back to the app name. Example:
 * isMustUseConfig false with an empty description gives the app name, cut to 30 characters for QQ.
 */
fun ShareModel.getShareContent(
    platform: SharePlatform, isMustUseConfig: Boolean = false, isUseDigest: Boolean = false
): String {
    // Read once, so every check below sees the same stored config.
    val shareConfig = MMKVTenantOwner.shareConfig
    val shareContent = if (isMustUseConfig && shareConfig != null) {
        if (shareConfig?.isUseContentText == true) {
            if (isUseDigest && shareConfig?.isDigestShow() == true) {
                shareDigest.orEmpty().ifEmpty {
                    AppUtils.getAppName()
                }
            } else {
                shareDescription.orEmpty().ifEmpty { AppUtils.getAppName() }
            }
        } else {
            shareConfig?.shareContent.orEmpty().ifEmpty { AppUtils.getAppName() }
        }
    } else {
        shareDescription.orEmpty().ifEmpty { AppUtils.getAppName() }
    }

    return shareContent.subShareText(platform)
}

/**
 * Picks the share image behind the same config gate as getShareContent. With the config applied,
 * isUseContentImage decides between the model's image and the config's image URL; without it, the
 * model's image is used. Every branch sets either imageUrl, made absolute, or the app icon bitmap
 * as imageData, so the params always carry an image.
 */
fun ShareModel.setShareImage(
    shareParams: Platform.ShareParams,
    isMustUseConfig: Boolean = false
) {
    val shareConfig = MMKVTenantOwner.shareConfig
    if (isMustUseConfig && shareConfig != null) {
        if (shareConfig?.isUseContentImage == true) {
            if (shareImageUrl.isNullOrEmpty()) {
                shareParams.imageData = appIconBitmap
            } else {
                shareParams.imageUrl = PathUtils.absolutePath(shareImageUrl)
            }
        } else {
            // The config URL is tested with isNullOrBlank, so a value of only spaces also falls
            // back to the icon. The model URL checks use isNullOrEmpty.
            if (shareConfig?.shareImageUrl.isNullOrBlank()) {
                shareParams.imageData = appIconBitmap
            } else {
                shareParams.imageUrl = PathUtils.absolutePath(shareConfig?.shareImageUrl)
            }
        }
    } else {
        if (shareImageUrl.isNullOrEmpty()) {
            shareParams.imageData = appIconBitmap
        } else {
            shareParams.imageUrl = PathUtils.absolutePath(shareImageUrl)
        }
    }
}

/**
 * 考虑到不同的平台，立即破坏超出不同平台的字符长度
 */
fun String.subShareText(platform: SharePlatform): String {
    // The entry type is matched against QQ.NAME, and min keeps substring within range. A
    // 12-character string comes back whole, an empty one stays empty, and a 350-character text
    // becomes 300 characters for WeChat and 30 for QQ.
    return if (platform.type == QQ.NAME) {
        substring(0, min(30, length))
    } else {
        substring(0, min(300, length))
    }
}

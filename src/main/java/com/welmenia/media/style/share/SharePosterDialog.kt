/*
 * Shows a bottom popup the size of the full display that lays out a share poster from a
 * ShareModel. The poster holds the cover image, the title, an optional digest, the app icon and
 * name, and a QR code of the share URL. When a share target is tapped, the poster content view is
 * drawn to a bitmap and saved to a file. The chosen platform and an image-path ShareModel then go
 * to the caller, and the dialog closes. The cancel button closes the dialog without calling the
 * caller.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap

import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getAppIconBitmap
import com.welmenia.media.extensions.getDisplayHeight
import com.welmenia.media.extensions.getDisplayWidth
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSharePosterBinding
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.StatusBarUtil
import com.welmenia.media.utils.saveBitmapToDir

object SharePosterDialog {

    fun show(context: Context, shareModel: ShareModel, action: (platform: SharePlatform, substituteShare: ShareModel) -> Unit) {
        DialogEngine<DialogSharePosterBinding>(context)
            .setPopupType(PopupType.BOTTOM)
            .setViewBinding(DialogSharePosterBinding::inflate)
            .isViewMode(true)
            .moveUpToKeyboard(false)
            .enableDrag(false)
            .setWidth(context.getDisplayWidth())
            .setHeight(context.getDisplayHeight())
            .setOnCreateListener { ui, manager ->
                ui.clContent.let {
                    // The popup covers the whole display height, so the content is pushed down by
                    // the status bar height to keep it clear of the bar.
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context)
                    it.layoutParams = layoutParams
                }
                // A null or empty cover URL falls back to the tenant's poster placeholder. The
                // errorId drawable shows if loading fails.
                ui.image.loadImage(if (shareModel.coverBigImageUrl.isNullOrEmpty()) MMKVTenantOwner.shareConfig?.posterPlaceholder else shareModel.coverBigImageUrl, errorId = R.drawable.icon_news_poster_ph)

                ui.tvTitle.apply {
                    setTypeface(typeface, Typeface.BOLD)
                    text = shareModel.shareTitle
                    // Without a digest the title may use three lines. With a digest it gets two
                    // and the description takes the rest of the space.
                    maxLines = if (shareModel.shareDigest.isNullOrEmpty()) 3 else 2
                }
                ui.tvDesc.apply {
                    visibility = if (shareModel.shareDigest.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = shareModel.shareDigest
                }

                // The same icon bitmap serves as the launcher image and as the logo inside the QR
                // code.
                val appIconBitmap = getAppIconBitmap()
                ui.ivLauncher.setImageBitmap(appIconBitmap)
                ui.tvAppName.text = AppUtils.getAppName()

                // The QR code encodes the absolute form of shareUrl at 60dp, with the app icon
                // embedded at a 0.25 ratio.
                CodeUtils.createQRCode(
                    PathUtils.absolutePath(shareModel.shareUrl),
                    60f.dp2px().toInt(),
                    appIconBitmap,
                    0.25F
                ).let {
                    ui.ivQrcode.setImageBitmap(it)
                }

                getShareCommonItems().map {
                    ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
                }.let {
                    ThirdPartyBuilder.Builder().add(it).apply {
                        textColor(R.color.app_main_text_color_90.toColorInt())
                        // Three or fewer targets get 50dp spacing and more get 40dp. For example,
                        // 3 items give 50dp and 5 give 40dp.
                        spacing((if (it.size <= 3) 50f else 40f).dp2px().toInt())
                    }.build().buildInPageRecyclerView(ui.recyclerView) { position ->
                        getShareCommonItems()[position].let { platform ->
                            ui.clContent.drawToBitmap(Bitmap.Config.RGB_565).saveBitmapToDir("poster_") { isOk, path ->
                                if (isOk) {
                                    // The caller is called only when the save succeeds. A failed
                                    // save leaves the dialog open and calls nothing. The bitmap is
                                    // RGB_565, so it has no alpha.
                                    ShareModel.createImagePathShareModel(path).let { imagePathShareModel ->
                                        action(platform, imagePathShareModel)
                                        // The dialog closes only after the caller has received the
                                        // image-path model.
                                        manager.dismiss(0L)
                                    }
                                }
                            }
                        }
                    }
                }

                // The throttled click ignores rapid repeat taps on the cancel button.
                ui.btnCancel.throttleClick {
                    manager.dismiss(0L)
                }
            }.show()
    }
}

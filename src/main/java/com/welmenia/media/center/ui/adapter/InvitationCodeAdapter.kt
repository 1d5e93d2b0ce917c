/*
 * Banner pages that each show an invitation card with the user's avatar, nickname, app name, a
 * background image from the list and a QR code of the invitation code. The root of each bound page
 * is kept for later lookup.
 */
package com.welmenia.media.center.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterCodeItemBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getAppIconBitmap
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.utils.UserSaved

/**
 * 邀请码
 */
class InvitationCodeAdapter(val list: MutableList<String>, val code: String) :
    BannerBindingAdapter<String, CenterCodeItemBinding>(list) {

    //按位置保存 item 的根布局
    private val viewHolders = SparseArray<ViewGroup>()
    /**
     * Maps the banner position through getRealPosition before the lookup. Returns null if nothing
     * was stored under that key.
     */
    fun getViewHolder(position: Int): ViewGroup? {
        return viewHolders[getRealPosition(position)]
    }

    override fun onBind(binding: CenterCodeItemBinding, data: String, position: Int) {

        binding.avatar.loadImage(
            UserSaved.getAvatar(),
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.title.text = toText(R.string.center_i_am) + UserSaved.getNickName()
        binding.subTitle.text =
            toText(R.string.center_i_am_using) + AppUtils.getAppName() + toText(R.string.center_i_am_inviting)

        binding.imageView.loadImage(
            data,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )

        val launcherIcon = getAppIconBitmap()
        // The QR code is 80 dp square converted to pixels, carries the app icon at a 0.25 ratio,
        // and is rebuilt on every bind.
        val bitmap = CodeUtils.createQRCode(
            code,
            80f.dp2px().toInt(),
            launcherIcon,
            0.25f
        )
        binding.codeView.setImageBitmap(bitmap)
        // Replaces any earlier root stored for the same position.
        viewHolders.put(position, binding.root)
    }


}

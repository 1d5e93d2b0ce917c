/*
 * Collects a nickname, gender and avatar for a user finishing sign-up, then logs in and opens the
 * interests screen. The phone, password and code arrive as fragment arguments and are copied onto
 * the view model in init. The view model is the shared state: the gender radio group writes sex
 * and a default bitmap, the nickname watcher writes nickName, and the picker launcher writes
 * avatar after an upload. An empty avatar means no image has been uploaded, so gender changes keep
 * swapping the default picture. The next button checks the nickname, then collects
 * viewModel.login() and hands each result to LoginHelper.
 */
package com.welmenia.media.center.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginEditUserinfoFragmentBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.viewmodels.EditUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadRoundedImage
import com.welmenia.media.factory.imagepicker.cameraAndCrop
import com.welmenia.media.factory.imagepicker.pickerImageCrop
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.deleteFile
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult
import kotlinx.coroutines.launch

class EditUserInfoFragment : BaseFragment(R.layout.center_login_edit_userinfo_fragment) {

    companion object {
        /**
         * PASSWORD is the argument key for the password; MAN and WOMAN are the values written to
         * viewModel.sex.
         */
        const val PASSWORD = "password"
        const val MAN = "M"
        const val WOMAN = "W"
    }

    internal val viewModel by viewModels<EditUserInfoViewModel>()

    internal val binding by viewBinding<CenterLoginEditUserinfoFragmentBinding>()

    private val mRadioDrawable: Drawable = tintCheckedDrawable(
        R.mipmap.icon_login_sel_gender_16,
        R.mipmap.icon_login_unsel_16
    )
    /**
     * Each radio button gets its own Drawable built from the same icon pair, instead of both
     * sharing one object.
     */
    private val mRadioDrawable1: Drawable = tintCheckedDrawable(
        R.mipmap.icon_login_sel_gender_16,
        R.mipmap.icon_login_unsel_16
    )
    /**
     * This is registered in a property initializer because AndroidX requires result launchers to
     * be registered before the fragment reaches STARTED.
     */
    private val mPickerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerStartActivityForResult()) {
            // A cancelled or empty pick ends the callback without uploading, and only the first
            // picked item is used.
            val localImage = it.firstOrNull() ?: return@registerForActivityResult
            lifecycleScope.upload(localImage) {
                onSuccess { result ->
                    binding.ivHead.loadRoundedImage(result?.url, radius = SizeUtils.dp2px(12f).toFloat())
                    // A null result stores an empty avatar, which onRadioChange treats as no
                    // upload.
                    viewModel.avatar = result?.url ?: ""
                }
                onFailure { message ->
                    toast(message)
                    // Clearing the avatar on failure lets gender changes show the default pictures
                    // again.
                    viewModel.avatar = ""
                }
            }
        }

    override fun init() {
        // Missing arguments become empty strings, so the view model never holds null here.
        viewModel.phone = arguments?.getString("phone") ?: ""
        viewModel.password = arguments?.getString(PASSWORD) ?: ""
        val code = arguments?.getString("code") ?: ""
        viewModel.code = code

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.btNext.drawableBackground(alpha = 0.37f)
        binding.btn0.setCompoundDrawableStart(mRadioDrawable)
        binding.btn1.setCompoundDrawableStart(mRadioDrawable1)
        // The listener is attached first, so checking btn_0 sets the default sex and bitmap.
        binding.rgSex.onCheckedChange { _, checkedId -> onRadioChange(checkedId) }
        // This runs after the listener is attached, so the initial check also fills in sex and
        // bitmap.
        defaultRadio()
        binding.rePicChoose.throttleClick { selectionImage() }

        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.nickName = s?.toString() ?: ""
                // Every edit launches a new collection of nexBtnStatus in lifecycleScope, and each
                // emitted value sets whether the button is enabled.
                nextBtnStatus()
            }

        })

        binding.btNext.throttleClick {
            // The length is counted in UTF-16 chars and must be 2 to 10 inclusive. For example,
            // "Al" passes, while "A" and an 11-letter name are rejected.
            if (viewModel.nickName.length < 2 || viewModel.nickName.length > 10) {
                toast(R.string.txt_nickname_tips.toText())
                return@throttleClick
            }

            // Nickname may only contain Latin letters and Chinese characters
            if (!RegexUtils.isMatch("^[A-Za-z\\u4e00-\\u9fa5]+$", viewModel.nickName)) {
                toast(R.string.txt_nickname_tips.toText())
                return@throttleClick
            }

            lifecycleScope.launch {
                // Navigation happens inside LoginHelper.onSuccess's callback, and isFinish = true
                // also closes the current activity.
                viewModel.login().collect { userInfo ->
                    LoginHelper.onSuccess(userInfo, true) {
                        requireActivity().navigate(R.id.login_interest, isFinish = true)
                    }
                }
            }
        }
    }

    private fun defaultRadio() {
        binding.rgSex.check(R.id.btn_0)
        // This loads the boy default directly, even though the check above has already run
        // onRadioChange.
        binding.ivHead.loadRoundedImage(R.mipmap.pic_login_avatar_def_b, SizeUtils.dp2px(12f).toFloat())
    }

    private fun nextBtnStatus() {
        lifecycleScope.launch {
            viewModel.nexBtnStatus().collect {
                binding.btNext.isEnabled = it
            }
        }
    }

    internal fun saveDefaultImg() {
        // The file is written from viewModel.bitmap, which is whichever default onRadioChange
        // picked last. If the save fails, nothing is uploaded and no message is shown.
        viewModel.bitmap.saveBitmapToDir("head_") { isSuc, path ->
            if (isSuc) {
                val localMedia = LocalMedia().apply {
                    this.path = path
                    mimeType = PictureMimeType.ofJPEG()
                }
                lifecycleScope.upload(localMedia) {
                    onSuccess { result ->
                        deleteFile(path)
                        viewModel.avatar = result?.url ?: ""
                    }
                    onFailure { message ->
                        toast(message)
                    }
                }
            }
        }
    }

    /**
     * Sex and bitmap are always updated. Example: btn_1 gives "W" and the girl default, while any
     * other id, including btn_0, gives "M" and the boy default.
     */
    private fun onRadioChange(checkedId: Int) {
        val res = when (checkedId) {
            R.id.btn_1 -> {
                viewModel.sex = WOMAN
                viewModel.bitmap =
                    ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
                R.mipmap.pic_login_avatar_def_g
            }

            else -> {
                viewModel.sex = MAN
                viewModel.bitmap =
                    ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
                R.mipmap.pic_login_avatar_def_b
            }
        }
        // An uploaded avatar stays on screen, so gender changes only affect the image while no
        // upload is stored.
        if (viewModel.avatar.isNotEmpty()) {
            return
        }
        binding.ivHead.loadRoundedImage(res, SizeUtils.dp2px(12f).toFloat())
    }

    private fun selectionImage() {
        // The soft keyboard is hidden before the picture dialog opens.
        KeyboardUtils.hideSoftInput(requireActivity())
        DialogManager.showPictureAlbumDialog(requireActivity()) {
            // 1: take a photo, 3: pick from the album
            when (it) {
                1 -> {
                    requireActivity().cameraAndCrop {
                        mPickerResultLauncher.launch(it)
                    }
                }

                3 -> {
                    requireActivity().pickerImageCrop {
                        mPickerResultLauncher.launch(it)
                    }
                }
            }
        }
    }
}

/*
 * Lets the user edit nickname, gender and avatar, starting from the values in UserSaved. The text
 * and gender listeners set change flags on the view model and call checkNextBtnStatus, whose flow
 * decides whether Next is enabled. A picked image goes through the picker launcher and is
 * uploaded, and PickerUploadSuccessCallback stores its URL in mSelectedImageUploadAvatar, which
 * Next then sends; with no avatar, a gender default is uploaded first. updateUserInfo opens a wait
 * dialog that the resultLiveData observer closes, finishing the screen only on a true result.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RegexUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityModifyUserInfoBinding
import com.welmenia.media.center.viewmodels.ModifyUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.hideSoftInput
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imagepicker.cameraAndCrop
import com.welmenia.media.factory.imagepicker.pickerImageCrop
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class ModifyUserInfoActivity : BaseActivity(R.layout.center_activity_modify_user_info) {

    /**
     * Internal so the callback classes in this package can reach the views and change flags.
     */
    internal val binding: CenterActivityModifyUserInfoBinding by viewBinding()

    internal val viewModel: ModifyUserInfoViewModel by viewModels()

    /**
     * Each gender button gets its own instance of the same selected/unselected icon pair.
     */
    private val mMaleDrawable =
        tintCheckedDrawable(
            R.mipmap.icon_login_sel_gender_16,
            R.mipmap.icon_login_unsel_16
        )

    private val mFemaleDrawable =
        tintCheckedDrawable(
            R.mipmap.icon_login_sel_gender_16,
            R.mipmap.icon_login_unsel_16
        )

    // 已经选择的用户上传的头像
    internal var mSelectedImageUploadAvatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.etNikeName.setText(UserSaved.getNickName())
        // Puts the cursor after the prefilled name; a null text gives position 0.
        binding.etNikeName.setSelection(binding.etNikeName.text?.length ?: 0)

        // 用户头像
        mSelectedImageUploadAvatar = UserSaved.getAvatar()

        // 加载头像
        binding.ivHead.loadImage(
            UserSaved.getAvatar(),
            R.mipmap.pic_login_avatar_def_b,
            R.mipmap.pic_login_avatar_def_b
        )

        // 性别
        createRadioGroup()

        // 打开键盘
        binding.etNikeName.showSoftInput()

        // 昵称变化，检查是否激活按钮
        binding.etNikeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.nickName = s.toString()
                // Compares with the saved name, so typing the original name back clears the flag.
                viewModel.isNickNameChanged = s?.toString() != UserSaved.getNickName()
                checkNextBtnStatus()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 选择图片
        binding.rePicChoose.throttleClick { selectionImage() }

        // 下一步按钮
        binding.btNext.throttleClick {
            // Checks run in order and stop at the first failure, e.g. "A" fails the 2 to 10 length
            // rule, while "Tom1" passes length but fails the letters-or-Chinese-only pattern.
            val nickName = binding.etNikeName.text.toString()
            when {
                nickName.isEmpty() -> {
                    toast(R.string.txt_nickname_null)
                    return@throttleClick
                }

                // Length counts UTF-16 chars, so a two-character Chinese name such as "张三" is
                // length 2 and passes.
                nickName.length < 2 || nickName.length > 10 -> {
                    toast(R.string.txt_nickname_tips)
                    return@throttleClick
                }

                !RegexUtils.isMatch("^[A-Za-z\\u4e00-\\u9fa5]+$", nickName) -> {
                    toast(R.string.txt_nickname_tips)
                    return@throttleClick
                }

                // A RadioGroup reports -1 when nothing is checked, which this catches.
                binding.rgSex.checkedRadioButtonId <= 0 -> {
                    toast(R.string.txt_select_gender)
                    return@throttleClick
                }

                else -> if (!mSelectedImageUploadAvatar.isNullOrEmpty()) {
                    updateUserInfo(mSelectedImageUploadAvatar!!, nickName)
                } else {
                    // 用户没有上传头像，则上传默认的头像
                    uploadDefaultAvatar { updateUserInfo(it, nickName) }
                }
            }
        }

        // 检查下一步按钮状态
        checkNextBtnStatus()

        // 检查结果
        viewModel.resultLiveData.observe(this) { result ->
            if (result) {
                finish()
            }
            // The wait dialog closes on both results; only true leaves the screen.
            DialogManager.waitDismiss()
        }
    }


    /**
     * Each call launches a coroutine that runs while resumed and writes every emitted value of the
     * view model flow to the Next button's enabled state.
     */
    internal fun checkNextBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.nextBtnStatus().collect { binding.btNext.isEnabled = it }
        }
    }

    private fun createRadioGroup() {
        binding.btn0.setCompoundDrawableStart(mMaleDrawable)
        binding.btn1.setCompoundDrawableStart(mFemaleDrawable)
        // Only the saved value "女" selects btn_1; any other value, including null, selects btn_0.
        if (UserSaved.getGender() == "女") {
            binding.rgSex.check(R.id.btn_1)
        } else {
            // 默认性别是男性
            binding.rgSex.check(R.id.btn_0)
        }
        binding.rgSex.onCheckedChange { group, checkedId ->
            viewModel.isSexChanged = sex != UserSaved.getGender()
            checkNextBtnStatus()
            // 判断用户是否选择过照片
            if (mSelectedImageUploadAvatar.isNullOrEmpty()) {
                // Swaps the gender placeholder only while no avatar URL is held, so an uploaded
                // photo is never replaced.
                binding.ivHead.loadImage(if (checkedId == R.id.btn_1) R.mipmap.pic_login_avatar_def_g else R.mipmap.pic_login_avatar_def_b)
            }
        }
    }

    internal fun updateUserInfo(avatar: String, nikeName: String) {
        // The dialog stays open until resultLiveData emits.
        DialogManager.wait(this, toText(R.string.center_wait_while_modifying))
        viewModel.updateUserDetail(avatar, nikeName, sex)
    }

    private val sex: String
        get() = toText(if (binding.btn0.isChecked) R.string.center_male else R.string.center_female)


    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; only the first picked item is uploaded, success stores its
     * URL and failure shows the message.
     */
    private val mPickerResultLauncher = registerForActivityResult(
        PickerStartActivityForResult()
    ) { result ->
        result.firstOrNull()?.run {
            upload(lifecycleScope, this) {
                onSuccess(PickerUploadSuccessCallback(this@ModifyUserInfoActivity))
                onFailure(PickerToastCallback)
            }
        }
    }


    private fun uploadDefaultAvatar(block: (String) -> Unit) {
        // With a saved avatar no upload is needed; otherwise the default image for the checked
        // gender is written to a "head_" file and uploaded as JPEG.
        if (UserSaved.getAvatar().isNullOrEmpty()) {
            val bitmap = if (binding.btn0.isChecked) {
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
            } else {
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
            }
            bitmap.saveBitmapToDir("head_") { success, path ->
                if (success) {
                    LocalMedia().apply {
                        this.path = path
                        this.mimeType = PictureMimeType.ofJPEG()
                    }.run {
                        upload(lifecycleScope, this) {
                            onSuccess(DefaultAvatarDeleteCallback(path, this@ModifyUserInfoActivity, block))
                        }
                    }
                }
            }
        } else {
            // The non-null assertion holds because the branch runs only for a non-empty saved
            // avatar.
            block(UserSaved.getAvatar()!!)
        }
    }

    /**
     * 选择相册
     */
    private fun selectionImage() {
        // Hides the keyboard opened in onCreate so it does not cover the dialog.
        hideSoftInput()
        DialogManager.showPictureAlbumDialog(this) {
            // Choice 1 opens camera with crop, 3 opens the album with crop; other values do
            // nothing.
            when (it) {
                1 -> {
                    cameraAndCrop(this) {
                        mPickerResultLauncher.launch(it)
                    }
                }
                3 -> {
                    pickerImageCrop(this) {
                        mPickerResultLauncher.launch(it)
                    }
                }
            }
        }
    }
}

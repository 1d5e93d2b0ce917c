/*
 * Lets the user pick one of three font scales, 1.0, 1.1 or 1.2, and previews each one at 12, 15 or
 * 18 sp. mCurFontScale holds the pending choice and isChanged records whether it differs from
 * FontScaleUtils.getFontScale(). checkSaveBtnStatus enables the save button only while they
 * differ. Saving stores the scale and relaunches the app. The title and buttons are given fixed sp
 * sizes in code.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFontScaleActivityBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.FontScaleUtils
import kotlin.LazyThreadSafetyMode

class FontScaleActivity : BaseActivity(R.layout.center_font_scale_activity) {

    private var mCurFontScale: Float = 1.0f
    private var isChanged = false
    /**
     * Bound to the first child of the content view; reading it before BaseActivity sets the layout
     * throws IllegalStateException.
     */
    private val binding: CenterFontScaleActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        CenterFontScaleActivityBinding.bind(
            this.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        binding.btnNormal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnLarge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnOversize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.btnSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setCheckedDrawable(binding.btnNormal)
        setCheckedDrawable(binding.btnLarge)
        setCheckedDrawable(binding.btnOversize)

        // The stored scale is matched by exact float equality. A value other than 1.0f, 1.1f or
        // 1.2f leaves every radio button and the preview as the layout set them, while
        // mCurFontScale keeps that value.
        mCurFontScale = FontScaleUtils.getFontScale()
        if (mCurFontScale == 1.0f) {
            binding.btnNormal.isChecked = true
            binding.btnLarge.isChecked = false
            binding.btnOversize.isChecked = false
            binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else if (mCurFontScale == 1.1f) {
            binding.btnNormal.isChecked = false
            binding.btnLarge.isChecked = true
            binding.btnOversize.isChecked = false
            binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } else if (mCurFontScale == 1.2f) {
            binding.btnNormal.isChecked = false
            binding.btnLarge.isChecked = false
            binding.btnOversize.isChecked = true
            binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        // isChanged is still false here, so the save button starts disabled and dimmed.
        checkSaveBtnStatus(isChanged)
        // The listener is attached after the initial isChecked assignments, so those assignments
        // do not run it. For example, with a stored 1.1, tapping Oversize sets 1.2, shows an 18 sp
        // preview and enables save. Tapping Large again makes isChanged false and disables save.
        binding.rgFontScale.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.btn_normal) {
                mCurFontScale = 1.0f;
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else if (checkedId == R.id.btn_large) {
                mCurFontScale = 1.1f;
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            } else if (checkedId == R.id.btn_oversize) {
                mCurFontScale = 1.2f;
                binding.tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            isChanged = mCurFontScale != FontScaleUtils.getFontScale()
            checkSaveBtnStatus(isChanged)
        }
        // relaunchApp(true) restarts the app and also asks AppUtils to kill the current process.
        binding.btnSave.throttleClick {
            FontScaleUtils.setFontScale(mCurFontScale)
            AppUtils.relaunchApp(true)
        }
    }

    private fun checkSaveBtnStatus(changed: Boolean) {
        // Alpha is 1 when there is a change and 0.37 otherwise; isEnabled and isClickable both
        // follow the same flag.
        binding.btnSave.drawableBackground(alpha = if (changed) 1f else 0.37f)
        binding.btnSave.isEnabled = changed
        binding.btnSave.isClickable = changed
    }

    /**
     * Builds a state background with 6 dp corners and a 0.5 dp stroke. When checked, the stroke
     * uses the skin's primary color and the fill is that color at 6% alpha. When unchecked, the
     * stroke is grey and the fill is transparent.
     */
    private fun setCheckedDrawable(radioButton: AppCompatRadioButton) {
        radioButton.background = DrawableCreator.Builder()
            .setCheckedDrawable(DrawableCreator.Builder().apply {
                setCornersRadius(6f.dp2px())
                setStrokeWidth(0.5f.dp2px())
                setStrokeColor(SkinTheme.colorPrimary())
                setSolidColor(SkinTheme.colorPrimary().applyAlpha(0.06f))
            }.build())
            .setUnCheckedDrawable(
                DrawableCreator.Builder().apply {
                    setCornersRadius(6f.dp2px())
                    setStrokeWidth(0.5f.dp2px())
                    setStrokeColor(R.color.color_D9D9D9.toColorInt())
                    setSolidColor(R.color.transparent.toColorInt())
                }.build())
            .build()
    }
}

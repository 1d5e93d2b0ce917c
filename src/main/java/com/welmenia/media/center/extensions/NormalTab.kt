/*
 * A text-only bottom tab whose look comes from an inflated layout with a title and an indicator
 * bar. The navigation controller drives it through setChecked and setTitle, and getTitle reads the
 * text back from the same view.
 */
package com.welmenia.media.center.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginNormalTabBinding
import com.welmenia.media.extensions.getLayoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.theme.SkinTheme

class NormalTab(
    context: Context,
) : BaseTabItem(context) {

    /**
     * Inflated with attach set to true, so the layout becomes a child of this tab view.
     */
    private val binding = CenterLoginNormalTabBinding.inflate(context.getLayoutInflater(), this, true)

    /**
     * The indicator color is read from the theme on every call, so a skin change shows up on the
     * next check toggle.
     */
    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.indicator.setBackgroundColor(SkinTheme.colorPrimary())
        if (checked) {
            binding.indicator.visibility = View.VISIBLE
            binding.tvTitle.setTextColor(SkinTheme.colorPrimary())
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift
            // between states.
            binding.indicator.visibility = View.INVISIBLE
            binding.tvTitle.setTextColor(R.color.app_main_text_color_60.toColorInt())
        }
    }

    override fun setMessageNumber(number: Int) {

    }

    override fun setHasMessage(hasMessage: Boolean) {

    }

    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable) {

    }

    override fun setSelectedDrawable(drawable: Drawable) {

    }

    /**
     * Returns whatever text the title view currently shows, empty if setTitle was never called.
     */
    override fun getTitle(): String {
        return binding.tvTitle.text.toString()
    }

}

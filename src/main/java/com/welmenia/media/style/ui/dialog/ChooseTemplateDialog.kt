/*
 * Centered popup that lists templates as tappable rows. The companion show sets items and the
 * selection callback on a new instance before XPopup shows it, and onCreate reads both once to
 * inflate one row per item. The row whose id matches the stored bottom_navigate_id is filled with
 * the primary skin color and gets a white check icon, while other rows get a grey outline. Tapping
 * a row passes the model and this popup to the callback, which decides what happens next,
 * including dismissal.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTemplateBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

class ChooseTemplateDialog(context: Context) : CenterPopupView(context) {

    /**
     * Must be set before the popup is created, because onCreate builds the rows once and later
     * changes are not redrawn; null gives an empty list.
     */
    var items: List<TemplateModel>? = null

    /**
     * Defaults to a no-op and receives the popup so the caller can dismiss it.
     */
    var onSelectItem: (TemplateModel, BasePopupView) -> Unit = { _, _ -> }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_template
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTemplateBinding.bind(popupImplView)
        binding.flClose.throttleClick { dismiss() }
        val template = ResourcesCompat.getTemplateTopPic()
        // With a top picture, only the top corners are rounded, the divider shows and the text
        // title hides; without one, all four corners round at 16dp.
        if (template != null) {
            binding.ivTop.loadImage(template)
            binding.divider.isVisible = true
            binding.tvTitle.isGone = true
            binding.llRadius.background = DrawableCreator.Builder().apply {
                setCornersRadius(16f.dp2px(), 16f.dp2px(), 0f, 0f)
                setSolidColor(R.color.white.toColorInt())
            }.build()
        } else {
            binding.llRadius.background = DrawableCreator.Builder().apply {
                setCornersRadius(16f.dp2px())
                setSolidColor(R.color.white.toColorInt())
            }.build()
        }
        items?.forEach { model ->
            LayoutInflater.from(context).inflate(
                R.layout.item_diaolog_template, binding.llContainer, false
            )?.let { it as? FrameLayout }?.apply {
                val tvName = findViewById<TextView>(R.id.tv_name)
                if (MMKVTenantOwner.bottom_navigate_id == model.id) {
                    background = DrawableCreator.Builder().apply {
                        setCornersRadius(20f.dp2px())
                        setSolidColor(SkinTheme.colorPrimary())
                    }.build()
                    setPadding(0, 8f.dp2px().toInt(), 0, 8f.dp2px().toInt())
                    tvName.setTextColor(R.color.white.toColorInt())
                    tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.icon_list_followed_white_24.toDrawable(), null, null, null
                    )
                } else {
                    background = DrawableCreator.Builder().apply {
                        setCornersRadius(20f.dp2px())
                        setStrokeColor(R.color.color_666666.toColorInt())
                        setStrokeWidth(1f.dp2px())
                    }.build()
                    setPadding(0, 11f.dp2px().toInt(), 0, 11f.dp2px().toInt())
                    tvName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                }
                // A name longer than 10 characters is cut to its first 10 plus "...", so a
                // 12-character name shows 10 characters and the ellipsis; name must be non-null
                // because of the !!.
                tvName.text = if (model.name!!.length > 10) {
                    model.name!!.subSequence(0, 10).toString() + "..."
                } else {
                    model.name
                }
                throttleClick { onSelectItem.invoke(model, this@ChooseTemplateDialog) }
                binding.llContainer.addView(this)
            }
        }
    }

    companion object {
        fun show(
            context: Context, data: List<TemplateModel>?,
            onSelectItem: ((TemplateModel, BasePopupView) -> Unit)
        ) {
            val dialog = ChooseTemplateDialog(context)
            dialog.items = data
            dialog.onSelectItem = onSelectItem
            // Dragging and outside touches are disabled, so the close button or the callback
            // dismisses it, and destroy-on-dismiss discards the view afterwards.
            XPopup.Builder(context)
                .enableDrag(false).isViewMode(false).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog).show()
        }
    }
}

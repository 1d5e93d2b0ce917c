/*
 * Binds each SwitchCity to a row with its name, a marker shown only for the current tenant, and a
 * throttled click handler. Tapping any other city opens a confirmation message dialog. Its
 * positive action is a ChangeTenantAction built from this adapter and the tapped item.
 */
package com.welmenia.media.main.ui.adapter

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainItemSwitchTenantBinding
import com.welmenia.media.main.model.SwitchCity
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 描述：切换租户城市列表，点击确认后切换到该城市租户
 */
class SwitchTenantAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseBindingAdapter4<SwitchCity, MainItemSwitchTenantBinding>() {

    override fun onBindViewHolder(binding: MainItemSwitchTenantBinding, position: Int, item: SwitchCity?) {
        // A null item returns before any view of the row is touched.
        item ?: return
        binding.tvName.text = item.name
        binding.tvCurrent.isVisible = item.isCurrent
        binding.root.throttleClick {
            // Tapping the current tenant's row does nothing. A missing name is formatted into the
            // message as an empty string.
            if (!item.isCurrent) {
                DialogManager.showMessageDialog(
                    context,
                    context.getString(R.string.main_switch_tenant_confirm, item.name.orEmpty()),
                    positiveAction = ChangeTenantAction(this@SwitchTenantAdapter, item)
                )
            }
        }
    }
}

/*
 * Callable action that switches tenant, passing the adapter's context and lifecycle owner plus the
 * tenant GlobalConfig builds from the city's Base64-encoded code.
 */
package com.welmenia.media.main.ui.adapter

import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.SwitchTenantHelper
import com.welmenia.media.main.model.SwitchCity

internal class ChangeTenantAction(private val adapter: SwitchTenantAdapter, private val city: SwitchCity) : () -> Unit {
    override fun invoke() {
        SwitchTenantHelper.changeTenant(adapter.context, adapter.lifecycleOwner, GlobalConfig.getNewTenant(city.code.base64Encode()))
    }
}

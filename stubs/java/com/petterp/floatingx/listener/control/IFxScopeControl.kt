// Stand-in for FloatingX 2.x com.petterp.floatingx.listener.control.IFxScopeControl (not served by the registry).
package com.petterp.floatingx.listener.control

import com.petterp.floatingx.view.FxViewHolder

/**
 * Controls a float inside one page; the float is created on the first show().
 */
interface IFxScopeControl {
    /**
     * FloatingX's hide, cancel and isShow are absent here.
     */
    fun show()
    fun updateViewContent(provider: (FxViewHolder) -> Unit)
}

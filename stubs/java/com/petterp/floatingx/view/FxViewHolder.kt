// Stand-in for FloatingX 2.x com.petterp.floatingx.view.FxViewHolder (not served by the registry).
package com.petterp.floatingx.view

import android.view.View
import androidx.annotation.IdRes

/**
 * Finds views in the float's content.
 */
class FxViewHolder(val itemView: View) {
    /**
     * FxViewHolder in FloatingX also has getView, which is absent here.
     */
    fun <T : View> getViewOrNull(@IdRes id: Int): T? = itemView.findViewById(id)
}

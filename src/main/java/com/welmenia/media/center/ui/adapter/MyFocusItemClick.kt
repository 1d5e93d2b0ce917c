/*
 * A click handler for followed items. Invoking it with the clicked view opens details for the
 * item's id, using fixed jump values "2" and "24" and the institutionName as title.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import com.welmenia.media.center.model.MyFocusItemModel
import com.welmenia.media.style.common.startDetails

internal class MyFocusItemClick(private val item: MyFocusItemModel) :
    (View) -> Unit {
    override fun invoke(view: View) {
        startDetails(
            view.context,
            "2",
            "24",
            item.id,
            jumpTitle = item.institutionName
        )
    }
}

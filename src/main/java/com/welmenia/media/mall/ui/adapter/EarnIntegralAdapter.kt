/*
 * Picks each row's layout from the model's itemViewType: type 1 uses the rule provider with the
 * sign-in flag, and type 2 uses the stay-time card.
 */
package com.welmenia.media.mall.ui.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.style.model.EarnIntegralModel

class EarnIntegralAdapter(hasSignIn: Boolean) : BaseMultiItemAdapter<EarnIntegralModel>() {

    init {
        onItemViewType { position, list ->
            list[position].itemViewType
        }
        addItemType(1, IntegralRuleProvider(hasSignIn))
        addItemType(2, ClientStayTimeProvider())
    }

}

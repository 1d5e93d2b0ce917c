package com.welmenia.media.center.ui.activity

import com.welmenia.media.center.R
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.UpgradeModel

internal suspend fun notifyIfNoUpgrade(model: UpgradeModel?) {
    // A null model is passed over here, as the collector's filterNotNull drops it.
    if (model != null && !model.isHasUpdate()) {
        longToast(toText(R.string.str_upgrade_not_check_info))
    }
}

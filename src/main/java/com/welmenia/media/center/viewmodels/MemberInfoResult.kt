/*
 * Posts the member data only when the result reports success; otherwise the live data keeps its
 * value.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ThirdMemberModel

internal fun CenterViewModel.handleMemberInfo(model: BaseModel<ThirdMemberModel>) {
    if (model.isSuccess()) {
        _memberLiveData.postValue(model.data)
    }
}

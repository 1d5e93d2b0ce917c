/*
 * Tracks which profile fields the user changed, exposes a one-shot flow that decides whether the
 * submit button is enabled, and submits profile updates. updateUserDetail signs the parameters,
 * calls the update endpoint, and posts the outcome to resultLiveData. On success it also updates
 * the locally saved user, then records a statistics event.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.statistics.kjsc.KjscAttr
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ModifyUserInfoViewModel : BaseViewModel() {

    //头像是否变化
    var isAvatarChanged: Boolean = false

    //昵称是否变化
    var isNickNameChanged: Boolean = false

    //是否修改性别
    var isSexChanged: Boolean = false

    /**
     * Starts as the saved nickname, so an unchanged name already passes the non-empty check in
     * nextBtnStatus.
     */
    var nickName: String = UserSaved.getNickName()

    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    /**
     * Each collection reads the flags once and emits one value. For example, with only
     * isSexChanged true and nickName "A" it emits true, while any change with an empty nickName
     * emits false.
     */
    fun nextBtnStatus(): Flow<Boolean> {
        return flow {
            val enable = if ((isAvatarChanged || isNickNameChanged || isSexChanged)
                && nickName.length > 0
            ) {
                true
            } else {
                false
            }
            emit(enable)
        }
    }

    fun updateUserDetail(avatar: String, nickName: String, sex: String) {
        viewModelScope.launch {
            // Any sex value other than 男 is sent as W.
            val params = mapOf(
                "avatar" to avatar,
                "nickName" to nickName,
                "sex" to if (sex == "男") "M" else "W"
            )

            // The signature is computed over the same map that is sent.
            val sign = SignHelper.handleParamToSign(params)
            Api.service.updateUserDetail(params, sign, SignHelper.signUniqueId)
                .generateDataFlow()
                .catch {
                    // Upstream failures land here, so the collect block below and its statistics
                    // call are skipped.
                    _resultLiveData.postValue(false)
                    toast(it.message)
                }.collectLatest {
                    // A non-null nation still posts true and toasts its data, but leaves the saved
                    // user untouched.
                    when (it.nation != null) {
                        true -> {
                            _resultLiveData.postValue(true)
                            toast(it.nation?.data)
                        }
                        else -> {
                            _resultLiveData.postValue(true)
                            UserSaved.updateUserInfo {
                                it.avatar = PathUtils.absolutePath(avatar)
                                it.sexDesc = sex
                                it.nickName = nickName
                            }
                        }
                    }

                    // Runs after both branches, so the event is tracked even when the saved user
                    // was not updated.
                    KjscStatisticsManager.getInstance().trackUserUpdate(
                        KjscAttr.Head(PathUtils.absolutePath(avatar)),
                        KjscAttr.Sex(sex),
                        KjscAttr.NickName(nickName)
                    )
                }
        }
    }

}

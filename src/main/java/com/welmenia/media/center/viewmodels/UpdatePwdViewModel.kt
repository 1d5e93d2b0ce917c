/*
 * Drives a password change: request an auth code for a phone, check that code, then submit a new
 * password with it. Each call runs in viewModelScope and sends a map of fields with a signature
 * built from that same map and SignHelper.signUniqueId. verification and updatePwd both report to
 * one Boolean LiveData: true when a result is emitted, false with a toast after an error.
 * getAuthCode chains two flows and posts only the returned code.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.getEncryptCode
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat

class UpdatePwdViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * Shared by verification and updatePwd, so an observer cannot tell which call a value came
     * from and must track which step it started.
     */
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean>
        get() = _resultLiveData

    fun verification(authCode: String) {
        viewModelScope.launch {
            val params = mapOf(
                "phone" to UserSaved.getPhone(),
                "authCode" to authCode,
                "grantType" to "updatePwd",
                "userId" to UserSaved.getUserId()
            )
            // The signature is computed from this exact map, so any field added or changed must be
            // put in the map before this line.
            val signCode = SignHelper.handleParamToSign(params)
            Api.service.setNewNumber(
                params,
                signCode,
                SignHelper.signUniqueId
            )
                .generateDataFlow()
                .catch {
                    // False is posted before the toast, so the observer learns of the failure
                    // whatever the message holds.
                    _resultLiveData.postValue(false)
                    ToastUtils.showShort(it.message)
                }
                .collectLatest {
                    _resultLiveData.postValue(true)
                }
        }
    }


    /**
     * 设置新密码，验证码为上一步校验通过的
     */
    fun updatePwd(authCode: String, password: String) {
        viewModelScope.launch {
            val params = mapOf(
                "phone" to UserSaved.getPhone(),
                "authCode" to authCode,
                "password" to password,
                "userId" to UserSaved.getUserId()
            )
            // The map is signed inline here, and the same map object is then sent, keeping
            // signature and fields in step.
            Api.service.updateUserPwd(params, SignHelper.handleParamToSign(params), SignHelper.signUniqueId)
                .generateDataOrNullFlow()
                .catch {
                    _resultLiveData.postValue(false)
                    ToastUtils.showShort(it.message)
                }
                .collectLatest { _resultLiveData.postValue(true) }
        }
    }

    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String>
        get() = _authCodeLiveData

    fun getAuthCode(phone: String) {
        viewModelScope.launch {
            antiBrushCode()
                .flatMapConcat {
                    encryptAuthCode(
                        phone,
                        "updatePwd",
                        it.getEncryptCode()
                    )
                }
                .catch {
                    // errors are ignored; no auth code is posted
                }
                .collectLatest {
                    // On failure nothing is posted, so observers see no change at all rather than
                    // an error value.
                    _authCodeLiveData.postValue(it.authCode)
                }
        }
    }
}

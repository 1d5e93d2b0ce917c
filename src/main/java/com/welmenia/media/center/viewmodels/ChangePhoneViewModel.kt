/*
 * Checks the user's current phone before a number change. getAuthCode requests a code through the
 * delegated antiBrushCode and encryptAuthCode flows, and verification submits a code with the
 * stored phone and user id. Observers see results only through the two LiveData fields, and the
 * code passed to verification comes from the caller.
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
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class ChangePhoneViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData
    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData

    fun verification(authCode: String) {
        // Phone and user id come from UserSaved rather than arguments, and the grant type matches
        // the one getAuthCode sends.
        val params = mapOf(
            "phone" to UserSaved.getPhone(),
            "authCode" to authCode,
            "grantType" to "checkOldPhone",
            "userId" to UserSaved.getUserId()
        )
        // The signature covers exactly this map, so params and sign must be sent as a pair.
        val sign = SignHelper.handleParamToSign(params)
        viewModelScope.launch {
            Api.service.setNewNumber(
                params,
                sign,
                SignHelper.signUniqueId
            )
                .generateDataFlow()
                .catch {
                    // A failure in the request or in generateDataFlow posts false and toasts the
                    // throwable's message.
                    _resultLiveData.postValue(false)
                    ToastUtils.showShort(it.message)
                }
                .collectLatest {
                    _resultLiveData.postValue(true)
                }
        }
    }

    fun getAuthCode(phone: String) {
        viewModelScope.launch {
            antiBrushCode()
                .flatMapConcat {
                    // flatMapConcat runs one encrypted-code request per anti-brush emission, in
                    // order.
                    encryptAuthCode(
                        phone,
                        "checkOldPhone",
                        it.getEncryptCode()
                    )
                }
                .catch {
                    // Errors are ignored
                }
                .collectLatest {
                    // Only successful emissions reach observers, because catch swallows failures
                    // and posts nothing.
                    _authCodeLiveData.postValue(it.authCode)
                }
        }
    }
}

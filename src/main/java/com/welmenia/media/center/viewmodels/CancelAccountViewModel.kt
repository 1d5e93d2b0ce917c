/*
 * Handles account cancellation: getAuthCode requests a verification code for a phone number, and
 * cancelAccount submits a code together with the saved phone. Each call runs in viewModelScope,
 * and its outcome reaches observers only through the two LiveData fields.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.getEncryptCode
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch

class CancelAccountViewModel:
    BaseViewModel(),
    DefaultViewModelInterface by getDefaultViewModel(){

    /**
     * Posts true when cancellation succeeds and false when it fails.
     */
    private val _resultLiveData=MutableLiveData<Boolean>()
    val resultLiveData:LiveData<Boolean>
        get() = _resultLiveData

    private val _authCodeLiveData=MutableLiveData<String>()
    val authCodeLiveData:LiveData<String>
        get() = _authCodeLiveData

    fun cancelAccount(authCode:String){

        viewModelScope.launch {

            // The body uses the stored phone, not the one passed to getAuthCode.
            generateDataFlow(Api.service.cancelAccount(mapOf(
                Pair("phone",UserSaved.getPhone()),
                Pair("authCode",authCode)
            ).toJsonBody())).catch {
                // On failure, observers get false and the error message is shown as a toast.
                _resultLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            }.collectLatest{
                _resultLiveData.postValue(true)
            }
        }
    }

    fun getAuthCode(phone: String){

        viewModelScope.launch {

            // The antiBrushCode result goes through getEncryptCode and then encryptAuthCode with
            // the "cancelAccount" purpose; flatMapConcat runs the inner flows one at a time.
            antiBrushCode().flatMapConcat { encryptAuthCode(phone,"cancelAccount",getEncryptCode(it)) }.catch {
                // Failures are silently ignored.
            }.collectLatest {
                // Only the code string from the response is posted.
                _authCodeLiveData.postValue(it.authCode)
            }
        }
    }
}

/*
 * Confirms a new phone number for the saved user and requests a code for that number, each through
 * a flow run in viewModelScope. Results reach the UI only through the two LiveData fields, and
 * both requests use the grant type "checkNewPhone".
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

class ChangePhoneSetNewViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

  /**
   * Holds true when the new-number request emits, or false, together with a toast, when its flow
   * fails.
   */
  private val _resultLiveData = MutableLiveData<Boolean>()
  val resultLiveData: LiveData<Boolean> = _resultLiveData

  private val _authCodeLiveData = MutableLiveData<String>()
  val authCodeLiveData: LiveData<String> = _authCodeLiveData

  fun verification(phone: String, authCode: String) {
    viewModelScope.launch {
      val signParams = mapOf(
          "phone" to phone,
          "authCode" to authCode,
          "grantType" to "checkNewPhone",
          "userId" to UserSaved.getUserId()
      )
      // The sign is computed over exactly the map that is sent, so the same signParams object must
      // go to the request.
      val sign = SignHelper.handleParamToSign(signParams)
      generateDataFlow(Api.service.setNewNumber(signParams, sign, SignHelper.signUniqueId))
          .catch { e ->
            _resultLiveData.postValue(false)
            ToastUtils.showShort(e.message)
          }
          .collectLatest {
            // Any emitted value counts as success; its content is not read.
            _resultLiveData.postValue(true)
          }
    }
  }

  fun getAuthCode(phone: String) {
    viewModelScope.launch {
      antiBrushCode()
          .flatMapConcat {
            // flatMapConcat handles each value from antiBrushCode in turn, building the request
            // from its encrypt code.
            encryptAuthCode(phone, "checkNewPhone", it.getEncryptCode())
          }
          .catch {
            // errors are ignored
          }
          .collectLatest {
            // Errors are swallowed by the empty catch above, so on failure this LiveData keeps its
            // previous value and nothing is shown.
            _authCodeLiveData.postValue(it.authCode)
          }
    }
  }
}

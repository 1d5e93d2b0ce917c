/*
 * Holds the phone-login form state and turns it into flows and LiveData for the UI. Callers write
 * phone and code directly. codeStatus and longinBtnStatus are cold flows that read those fields
 * only when collected, so each collection reflects the current values. getAuthCode chains
 * antiBrushCode into encryptAuthCode and publishes the resulting authCode through
 * getAuthCodeLiveData. phoneLogin builds its request from the same fields.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.getEncryptCode
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PhoneViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {
    var phone = ""
    var code = ""

    // A code can be requested once an 11-digit number is entered and no countdown is running
    fun codeStatus(): Flow<Boolean> {
        return flow<Boolean> {
            emit(phone.length == 11 && !isTimerTicking)
        }
    }

    /**
     * Enabled once the number has 11 characters and the code is non-empty; the code's length is
     * not otherwise checked.
     */
    fun longinBtnStatus(): Flow<Boolean> {
        return flow<Boolean> {
            emit(phone.length == 11 && code.length > 0)
        }
    }

    /**
     * Read by codeStatus; nothing in this class sets it, so callers toggle it around their
     * countdown.
     */
    var isTimerTicking = false
    private val _authCodeLiveData = MutableLiveData<String>()
    private val authCodeLiveData: LiveData<String> = _authCodeLiveData

    fun getAuthCodeLiveData(): LiveData<String> {
        return authCodeLiveData
    }

    fun phoneLogin(): Flow<BaseModel<UserInfo>> {
        return generateBaseDataFlow(
            ApiLogin.phoneLogin(
                mapOf(
                    "phone" to phone,
                    "authCode" to code,
                    "guid" to DeviceUtils.getUniqueDeviceId(),
                    "deviceId" to DeviceUtils.getUniqueDeviceId(),
                    "authCodeType" to "login",
                    "grantType" to "register",
                    "tenant" to GlobalConfig.curTenant
                )
            )
        ).catch {
            // The error message is shown as a toast, and the flow then completes without emitting
            // a model.
            toast(it.message)
        }
    }

    fun getAuthCode() {
        viewModelScope.launch {
            // flatMapConcat runs encryptAuthCode for each anti-brush result in turn, passing that
            // result's encrypt code.
            antiBrushCode().flatMapConcat {
                encryptAuthCode(
                    phone, "login", it.getEncryptCode()
                )
            }.catch { }.collectLatest {
                // postValue is used because this runs inside a coroutine; the update is delivered
                // on the main thread.
                _authCodeLiveData.postValue(it.authCode)
            }
        }
    }
}

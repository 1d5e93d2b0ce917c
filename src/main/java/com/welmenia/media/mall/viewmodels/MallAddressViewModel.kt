/*
 * Adds, edits and deletes shipping addresses. All three build a parameter map and pass it to
 * submit. Submit signs that same map with SignHelper and sends it with the sign and signUniqueId
 * through the given API call. The outcome is posted to addressLiveData as true or false, with a
 * toast on any failure.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.api.Api
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 新增、修改、删除收货地址；addressLiveData 为操作是否成功
 */
class MallAddressViewModel : BaseViewModel() {

    private val _addressLiveData = MutableLiveData<Boolean>()
    val addressLiveData: LiveData<Boolean> = _addressLiveData

    /**
     * Sends the full address fields plus the current user id; there is no id, so the server
     * creates a new record.
     */
    fun addAddress(
        isDefault: Boolean, address: String, city: String, name: String,
        phone: String, province: String, region: String
    ) = submit(addressParams(isDefault, address, city, name, phone, province, region)) { body, sign, code ->
        Api.service.addAddress(body, sign, code)
    }

    /**
     * Same fields as an add, plus the id of the record to change; a null id is sent as an empty
     * string.
     */
    fun updateAddress(
        id: String?, isDefault: Boolean, address: String, city: String, name: String,
        phone: String, province: String, region: String
    ) = submit(
        addressParams(isDefault, address, city, name, phone, province, region) + ("id" to id.orEmpty())
    ) { body, sign, code ->
        Api.service.updateAddress(body, sign, code)
    }

    /**
     * Sends only the id; a null id is sent as an empty string.
     */
    fun deleteAddress(id: String?) = submit(mapOf("id" to id.orEmpty())) { body, sign, code ->
        Api.service.deleteAddress(body, sign, code)
    }

    /**
     * The user id is always included, so address requests carry the logged-in user from UserSaved.
     */
    private fun addressParams(
        isDefault: Boolean, address: String, city: String, name: String,
        phone: String, province: String, region: String
    ): Map<String, Any> = mapOf(
        "isDefault" to isDefault,
        "receiverAddress" to address,
        "receiverCity" to city,
        "receiverName" to name,
        "receiverPhone" to phone,
        "receiverProvince" to province,
        "receiverRegion" to region,
        "userId" to UserSaved.getUserId()
    )

    /**
     * The request lambda gets the same map that was signed, so the body and its signature cannot
     * diverge.
     */
    private fun submit(
        body: Map<String, Any>,
        request: (Map<String, Any>, String, String) -> Flow<BaseModel<String>>
    ) {
        viewModelScope.launch {
            request(body, SignHelper.handleParamToSign(body), SignHelper.signUniqueId)
                .generateBaseDataFlow()
                .catch {
                    // A thrown error shows its message and posts false, so observers always get a
                    // result.
                    toast(it.message)
                    _addressLiveData.value = false
                }
                .collectLatest {
                    // A reply with success false shows the server message; in both cases the flag
                    // is posted.
                    if (!it.isSuccess) toast(it.msg)
                    _addressLiveData.value = it.isSuccess
                }
        }
    }
}

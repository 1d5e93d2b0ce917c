/*
 * Loads the current user's address list page by page through a signed request and publishes each
 * page through addressLiveData. refresh resets the page index to 1 and fetches, while loadMore
 * fetches the page the index currently holds. The index advances only after a page is published.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MallAddressManageViewModel : BaseViewModel() {
    private val _addressLiveData: MutableLiveData<PagedModel<AddressBean>> = MutableLiveData()
    val addressLiveData: LiveData<PagedModel<AddressBean>> = _addressLiveData
    private val _pageLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val pageLiveData: LiveData<Boolean> = _pageLiveData

    private var currentIndex = 1

    override fun refresh() {
        super.refresh()
        // This must be reset before getAddressList, because the request reads currentIndex when it
        // is built.
        currentIndex = 1
        getAddressList()
    }

    override fun loadMore() {
        super.loadMore()
        getAddressList()
    }

    private fun getAddressList() {
        viewModelScope.launch {
            val userIdModel = UserIdModel(UserSaved.getUserId())
            val pagedCreator = PagedCreator().apply {
                model(userIdModel)
                current(currentIndex)
            }
            // The same PagedCreator is both sent and passed to SignHelper to produce the
            // signature, alongside SignHelper's unique id.
            val flow = Api.service.getAddressList(
                pagedCreator,
                SignHelper.handleParamToSign(pagedCreator),
                SignHelper.signUniqueId
            ).generateDataFlow()
                .catch { if (currentIndex == 1) showError() }
                .onCompletion { refreshComplete() }
            flow.collectLatest {
                // Errors show the error state only on the first page. On success the index moves
                // on, for example from 1 to 2 after the first page.
                currentIndex++
                _addressLiveData.value = it
            }
        }
    }
}

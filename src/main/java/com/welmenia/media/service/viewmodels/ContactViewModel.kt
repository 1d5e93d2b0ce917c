/*
 * Loads the whole address book in viewModelScope and posts non-empty results to contactsLiveData.
 * Failures and empty results go to BaseViewModel's showError and showEmpty instead.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ContactDataModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContactViewModel: BaseViewModel() {

    private val _contactsLiveData = MutableLiveData<List<ContactDataModel>>()
    val contactsLiveData: LiveData<List<ContactDataModel>>
        get() = _contactsLiveData

    fun getContacts() {
        viewModelScope.launch {
            Api.getService().getAllAddressBook().generateDataFlow()
                .catch { showError() }
                .collectLatest {
                    // An empty result leaves any earlier LiveData value in place.
                    if (it.isEmpty()) {
                        showEmpty()
                    } else {
                        _contactsLiveData.value = it
                    }
                }
        }
    }
}

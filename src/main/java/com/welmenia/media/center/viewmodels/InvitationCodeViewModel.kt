/*
 * On refresh, fetches the user's invite code and poster images, and publishes the model only when
 * both are present.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 我的邀请码与邀请海报
 */
class InvitationCodeViewModel : BaseViewModel() {

    private val _inviteCodeLiveData = MutableLiveData<InviteCodeModel>()
    val inviteCodeLiveData: LiveData<InviteCodeModel> = _inviteCodeLiveData

    override fun refresh() {
        viewModelScope.launch {
            Api.service.getInviteCode()
                .generateDataFlow()
                .catch { showError() }
                .collectLatest {
                    // A missing code or an empty image list shows the empty state instead of a
                    // partial screen. Request failures show the error state.
                    if (it.code.isNullOrEmpty() || it.imageList.isNullOrEmpty()) showEmpty()
                    else _inviteCodeLiveData.value = it
                }
        }
    }
}

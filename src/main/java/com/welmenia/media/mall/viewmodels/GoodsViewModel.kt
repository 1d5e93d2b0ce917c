/*
 * Loads one goods detail by goodsId, posting it on success, switching to the empty state on null
 * data and to the error state on failure.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 商品详情
 */
class GoodsViewModel : BaseViewModel() {

    /**
     * Must be set before getProductDetail; if null, an empty id is sent.
     */
    var goodsId: String? = null

    private val _goodsLiveData = MutableLiveData<GoodsModel>()
    val goodsLiveData: LiveData<GoodsModel> = _goodsLiveData

    fun getProductDetail() {
        viewModelScope.launch {
            Api.service.getProductDetail(mapOf("id" to goodsId.orEmpty()))
                .generateDataOrNullFlow()
                .catch { showError() }
                .onCompletion { productDetailCompletion(this@GoodsViewModel, it) }
                .collectLatest {
                    // A null detail shows the empty state, and the LiveData keeps its previous
                    // value.
                    if (it == null) showEmpty() else _goodsLiveData.value = it
                }
        }
    }
}

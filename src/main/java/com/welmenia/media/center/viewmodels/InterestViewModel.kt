/*
 * Fetches the tag list and saves the user's chosen tags. Each call returns a flow that toasts any
 * error message and then ends without emitting a value.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class InterestViewModel : BaseViewModel() {

    /**
     * updateUserTag sends this list as userLabelList, so fill it with the chosen tag ids before
     * collecting that flow.
     */
    val ids: ArrayList<String> = arrayListOf()
    val names: ArrayList<String> = arrayListOf()

    /**
     * 查询用户标签列表
     */
    fun getUserTagList(): Flow<ArrayList<TopicContent>> = emptyMap<String, String>()
        .run {
            ApiLogin.getUserTagList(this).generateDataFlow()
        }.catch {
            toast(it.message)
        }

    /**
     * 更新用户标签
     */
    fun updateUserTag(): Flow<String> = mapOf(
        "id" to UserSaved.getUserId(),
        "userLabelList" to ids
    ).run {
        ApiLogin.updateUserTag(this).generateDataFlow()
    }.catch {
        toast(it.message)
    }
}

/*
 * Loads a live stream's chat history page by page and exposes it to a view through LiveData.
 * refresh fetches the first page for mLiveId, and loadMore fetches further pages using a
 * three-part cursor saved from the previous page. Both pass their results to handleChatRecord,
 * which reverses each page and publishes it with a first-page flag. It also updates whether more
 * can be fetched upward and moves the cursor. mLiveId must be set before refresh, and loadMore
 * does nothing until a page has set the cursor.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.ChatRoomPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatRoomViewModel : BaseViewModel() {
    companion object {
        private const val PAGE_SIZE_DEF = 20
    }

    var mLiveId: String? = null;

    /**
     * chatIdTop, createTimeTop and auditTimeTop together form the loadMore cursor; they stay null
     * until a page loads and are always set together in handleChatRecord.
     */
    private var chatIdTop: String? = null;

    private var createTimeTop: String? = null;

    private var auditTimeTop: String? = null;

    // 对外的数据
    private val _chatData = MutableLiveData<ChatRoomPageModel>()
    val result: LiveData<ChatRoomPageModel> = _chatData

    /**
     * Holds true only when the last page came back full, so a short page such as 12 of 20 records
     * turns upward fetching off.
     */
    private val _isUpFetchEnableLiveData = MutableLiveData<Boolean>()
    val isUpFetchEnableLiveData: LiveData<Boolean> = _isUpFetchEnableLiveData

    override fun refresh() {
        val liveId = mLiveId
        // Without a live id no request is sent and the error state is shown instead.
        if (liveId.isNullOrEmpty()) {
            showError()
        } else {
            viewModelScope.launch {
                Api.service.getLiveChatRecord(
                    mapOf("liveId" to liveId, "size" to PAGE_SIZE_DEF)
                ).generateDataOrNullFlow().catch {
                    showError()
                }.collectLatest {
                    // A null or empty first page shows the empty state and leaves the cursor
                    // untouched.
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        handleChatRecord(it, true)
                    }
                }
            }
        }
    }

    override fun loadMore() {
        val liveId = mLiveId
        val chatId = chatIdTop
        val createTime = createTimeTop
        val auditTime = auditTimeTop
        // If any part of the cursor is missing, for example before the first successful refresh,
        // the call does nothing.
        if (liveId.isNullOrEmpty()
            || chatId.isNullOrEmpty()
            || createTime.isNullOrEmpty()
            || auditTime.isNullOrEmpty()
        ) {

        } else {
            viewModelScope.launch {
                Api.service.getLiveChatRecord(
                    mapOf("auditTime" to auditTime, "chatId" to chatId, "createTime" to createTime,
                        "liveId" to liveId, "queryType" to 2, "size" to PAGE_SIZE_DEF)
                ).generateDataOrNullFlow().catch {
                }.collectLatest {
                    // An empty page here switches upward fetching off; request errors are
                    // swallowed by the empty catch above.
                    if (it.isNullOrEmpty()) {
                        _isUpFetchEnableLiveData.setValue(false)
                    } else {
                        handleChatRecord(it, false)
                    }
                }
            }
        }
    }

    internal fun handleChatRecord(data : List<ChatRoomModel>, isFirstPage : Boolean) {
        // Reverses the server's order; the first element of the reversed list becomes the next
        // cursor.
        val dataSorted = data.reversed()
        _isUpFetchEnableLiveData.setValue(!dataSorted.isNullOrEmpty() && dataSorted.size >= PAGE_SIZE_DEF)
        val chatRoomPageModel = ChatRoomPageModel(dataSorted, isFirstPage)
        _chatData.setValue(chatRoomPageModel)
        // first() needs a non-empty list, which both callers guarantee by checking for empty data
        // before calling.
        chatIdTop = dataSorted.first().id
        createTimeTop = dataSorted.first().createTime
        auditTimeTop = dataSorted.first().auditTime
    }

}

/*
 * Shows a live chat room where older history pages come from ChatRoomViewModel and are added at
 * the top of the list, while live messages arrive over a websocket and are appended at the bottom.
 * init reads the arguments, wires the RecyclerView, state layout and up-fetch paging, observes the
 * view model's LiveData, then opens the socket. "open_socket" and "close_socket" bus events
 * carrying this fragment's live id reopen or tear down the connection. The socket is looked up
 * through WebSocketHandler by the live id's chatKey, and one listener instance is added and
 * removed.
 */
package com.welmenia.media.news.ui.fragment

import com.welmenia.media.extensions.viewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChatRoomBinding
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.WSChatRoomModel
import com.welmenia.media.news.ui.adapter.ChatRoomAdapter
import com.welmenia.media.news.utils.chatKey
import com.welmenia.media.news.utils.getChatRoomBaseWsUrl
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.viewmodels.ChatRoomViewModel
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.response.ErrorResponse

class ChatRoomFragment : BaseFragment(R.layout.news_fragment_chat_room) {
    companion object {
        private const val LIVE_ID = "liveId"
        private const val CHATROOM_TITLE = "chatroomTitle"

        /**
         * Values are stored in the arguments bundle under the keys above, and init reads them back
         * with the same keys.
         */
        fun create(liveId: String, chatroomTitle: String) =
            ChatRoomFragment().apply {
                arguments = bundleOf(
                    LIVE_ID to liveId,
                    CHATROOM_TITLE to chatroomTitle
                )
            }
    }

    private val binding: NewsFragmentChatRoomBinding by viewBinding()
    private val mAdapter by lazy { ChatRoomAdapter() }
    private var mLiveId: String? = null
    private var mWebManager: WebSocketManager? = null
    private val viewModel by viewModels<ChatRoomViewModel>()

    /**
     * A single instance is kept in a field so that closeConnect can remove exactly the listener
     * that openConnect added.
     */
    private val socketListener = object : SimpleListener() {
        override fun onSendDataError(errorResponse: ErrorResponse) {
            errorResponse.release()
        }

        override fun <T : Any?> onMessage(message: String, response: T) {
            LogUtils.eTag("ChatRoomFragment", "message=$message")
            try {
                // Malformed JSON yields null instead of throwing, and the userId check below then
                // drops the message.
                val wsChatRoomModel: WSChatRoomModel? = try {
                    GsonBuilder().serializeNulls().create()
                        .fromJson(message, WSChatRoomModel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                // A null parse result or a message with an empty userId is ignored, so nothing is
                // added to the list.
                if (wsChatRoomModel?.userId.isNullOrEmpty()) return
                wsChatRoomModel?.let {
                    mAdapter.addData(
                        ChatRoomModel(
                            it.content,
                            it.userHeadUrl,
                            it.userId,
                            it.userName
                        )
                    )
                    binding.stateLayout.showContent()
                    // The list scrolls to the newest entry, so with one message the size is 1 and
                    // the target is position 0. The else branch covers an empty list.
                    binding.recycleView.scrollToPosition(if (mAdapter.data.size > 0) mAdapter.data.size - 1 else 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onConnectFailed(e: Throwable?) {
            super.onConnectFailed(e)
            LogUtils.eTag("ChatRoomFragment", "链接失败=${e?.message}")
        }

        override fun onDisconnect() {
            super.onDisconnect()
            LogUtils.eTag("ChatRoomFragment", "链接失败")
        }
    }

    override fun init() {
        mLiveId = arguments?.getString(LIVE_ID)
        val chatroomTitle: String = arguments?.getString(CHATROOM_TITLE) ?: ""
        // The view model gets the live id here, before refresh or loadMore can be triggered from
        // the state layout or up-fetch.
        viewModel.mLiveId = mLiveId
        binding.recycleView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        mAdapter.roomTitle = chatroomTitle

        // A retry from the state layout reloads through the view model. The layout stays in its
        // loading state until the result, error or empty observers below change it.
        binding.stateLayout.onRefresh { viewModel.refresh() }
            .showLoading()

        mAdapter.upFetchModule.setOnUpFetchListener {
            // The flag is set before loadMore and cleared by the result observer when a page
            // arrives.
            mAdapter.upFetchModule.isUpFetching = true
            viewModel.loadMore()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.isUpFetchEnableLiveData.observe(viewLifecycleOwner) {
            mAdapter.upFetchModule.isUpFetchEnable = it
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.upFetchModule.isUpFetching = false
            // Fetched pages are older than what is already shown, so they go in at index 0, while
            // websocket messages go at the end.
            mAdapter.addData(0, it.list)

            // Only the first page scrolls to the last item, so older pages added later leave the
            // scroll position where it was.
            if (it.isFirstPage) {
                val linearLayoutManager = (binding.recycleView.layoutManager as LinearLayoutManager)
                linearLayoutManager.scrollToPositionWithOffset(
                    if (mAdapter.data.size > 0) mAdapter.data.size - 1 else 0,
                    0
                )
            }
        }

        openConnect()

        //ws 开启链接
        LiveEventBus.get("open_socket", String::class.java).observe(viewLifecycleOwner) {
            if (it == mLiveId) {
                // A new connection opens only when no socket is registered under this chatKey, so
                // a repeated open event does not connect twice.
                if (WebSocketHandler.getWebSocket(mLiveId?.chatKey()) == null) {
                    openConnect()

                    //开启新的 socket，需要清空聊天信息重新拉取
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    viewModel.refresh()
                }
            }
        }

        //ws 关闭链接
        LiveEventBus.get("close_socket", String::class.java).observe(viewLifecycleOwner) {
            if (it == mLiveId) {
                closeConnect()
            }
        }
    }

    private fun openConnect() {
        // Without a live id there is no chatKey to connect under. The mLiveId!! on the next line
        // depends on this return.
        if (mLiveId.isNullOrEmpty()) return
        mWebManager = requireContext().createWebSocket(mLiveId!!, getChatRoomBaseWsUrl())
        mWebManager?.start()

        mLiveId?.chatKey()?.let {
            WebSocketHandler.getWebSocket(it)
                .addListener(socketListener)
        }
    }

    private fun closeConnect() {
        // If no socket is registered, this does nothing. Otherwise the socket is disconnected, the
        // listener is removed and the socket is unregistered, so a later openConnect builds a new
        // one.
        WebSocketHandler.getWebSocket(mLiveId?.chatKey())?.apply {
            disConnect()
            removeListener(socketListener)
            WebSocketHandler.removeWebSocket(mLiveId?.chatKey())
        }
    }

    override fun onDestroyView() {
        // The socket is closed first so its listener stops adding messages through binding once
        // the view is gone.
        closeConnect()
        super.onDestroyView()
    }
}

/*
 * Shows a paged list of blocked users for one relation type and lets the user lift a block after
 * confirming. The fragment connects the refresh and load-more gestures to the view model. It
 * observes the view model's LiveData streams to switch the state layout between loading, error,
 * empty and content views and to stop the refresh indicators. A confirmed action calls the cancel
 * endpoint for the current type and removes the row when the call succeeds.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.center.ui.adapter.BlackAdapter
import com.welmenia.media.center.viewmodels.BlockBlackViewModel
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.autodisposable.subscribeBy
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.databinding.CommonRecycleviewBinding
import com.welmenia.media.style.ui.dialog.DialogManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.welmenia.media.extensions.viewBinding

class BlackBlockFragment : BaseFragment(R.layout.common_recycleview) {
    companion object {
        private const val TYPE = "type"

        /**
         * The type is kept in the arguments bundle so it survives fragment recreation.
         * relationType reads it back, and requireArguments throws if the fragment has no
         * arguments.
         */
        fun create(type: String): BlackBlockFragment {
            val fragment = BlackBlockFragment()
            fragment.arguments = bundleOf(TYPE to type)
            return fragment
        }
    }

    private val binding: CommonRecycleviewBinding by viewBinding(CommonRecycleviewBinding::bind)
    private val viewModel: BlockBlackViewModel by viewModels()
    /**
     * Nullable because it is only assigned in init; later uses go through safe calls.
     */
    private var mAdapter: BlackAdapter? = null

    private val relationType: String?
        get() = requireArguments().getString(TYPE)

    override fun init() {
        // The loading view shows until the first LiveData result replaces it. The state layout's
        // refresh hook starts the same reload as pull-to-refresh.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // Both finish calls run because one completion event has to end whichever of refresh or
        // load-more is active.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            // The emitted boolean switches load-more on or off for the following scrolls.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        // The adapter gets the relation type and a callback that receives an item with its
        // position.
        mAdapter = BlackAdapter(relationType) { item, position ->
            black(item, position)
        }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // A page whose current is 1 replaces the whole list. For example, a refresh returning
            // page 1 calls setList, while page 2 is appended. Null records on a later page append
            // an empty list.
            if (it.current == 1) {
                mAdapter?.setList(it.records)
            } else {
                mAdapter?.addData(it.records ?: listOf())
            }
        }
    }

    private fun black(item: BlockDataModel, position: Int) {
        // The positive action does nothing when relationType is neither "1" nor "2".
        DialogManager.showMessageDialog(requireActivity(),
            R.string.center_sure_do_this.toText() ,
            positiveAction = {
                // "1" is the blacklist, "2" the shield list
                when (relationType) {
                    "1" -> DefaultApi.cancelUserBlacklist(item.id)
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                    viewLifecycleOwner
                                )
                            )
                        ).subscribeBy({
                            // AutoDispose ties the request to the view lifecycle, so it is
                            // disposed when the view is destroyed. A stream error only shows the
                            // failure toast.
                            toast(R.string.txt_operation_failed)
                        }, onNext = {
                            if (it.isSuccess) {
                                // The row is removed at the position captured when the dialog
                                // opened, and only after the server reports success.
                                mAdapter?.removeAt(position)
                                toast(R.string.txt_cancel_black_success)
                            } else {
                                toast(R.string.txt_operation_failed)
                            }
                        })
                    "2" -> DefaultApi.cancelUserShieldlist(item.id)
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                    viewLifecycleOwner
                                )
                            )
                        ).subscribeBy({
                            toast(R.string.txt_operation_failed)
                        }, onNext = {
                            if (it.isSuccess) {
                                // This is the same flow as the blacklist branch, but it calls the
                                // shield endpoint and shows its own success message.
                                mAdapter?.removeAt(position)
                                toast(R.string.txt_cancel_block_success)
                            } else {
                                toast(R.string.txt_operation_failed)
                            }
                        })

                }
            })


    }


}

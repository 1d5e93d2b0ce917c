/*
 * Shows the groups for one id, sorted by pinyin, lets the user jump to an initial letter, and
 * returns the chosen group to the calling activity. The fragment reads the id from its arguments
 * and asks the view model for groups. The view model's live data then switch the state layout
 * between loading, error, empty and content. Loaded groups are wrapped as pinyin entries, sorted
 * and handed to the adapter. A tap puts the item's id and institution name into the activity
 * result and finishes the activity.
 */
package com.welmenia.media.platform.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformObjectItemBinding
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.ui.adapter.GroupAdapter
import com.welmenia.media.platform.viewmodels.GroupViewModel
import com.welmenia.media.style.model.pinyin.CNPinyin
import com.welmenia.media.style.model.pinyin.CNPinyinFactory
import com.welmenia.media.widget.text.CharIndexView

class GroupFragment : BaseFragment(R.layout.platform_object_item) {

    companion object {
        /**
         * The id is stored under the same "intent_id" key that init reads back; a null id stays
         * null and is passed as is to getGroups.
         */
        fun create(id: String?) = GroupFragment().apply {
            arguments = bundleOf("intent_id" to id)
        }
    }

    private val binding by viewBinding<PlatformObjectItemBinding>()
    private val viewModel by viewModels<GroupViewModel>()
    private var mGroupId: String? = null
    private val mAdapter by lazy { GroupAdapter() }

    private lateinit var mLinearLayoutManager: LinearLayoutManager

    override fun init() {
        mGroupId = requireArguments().getString("intent_id")

        // The state layout's retry and the pull-to-refresh both call getGroups with the same id;
        // only refreshCompleteLiveData stops the pull-to-refresh spinner.
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getGroups(mGroupId)
        }.showLoading()
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.getGroups(mGroupId)
        }

        // Kept in a field because the letter index listener scrolls through it with
        // scrollToPositionWithOffset.
        mLinearLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = mLinearLayoutManager
        binding.recycleView.adapter = mAdapter
        viewModel.groupLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            CNPinyinFactory.createCNPinyinList(it)
                .sorted().let { list ->
                    mAdapter.setList(list)
                }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let { it as CNPinyin<*> }?.let {
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("intent_id", (it.data as GroupMediaId).id)
                        putExtra(
                            "intent_title",
                            (it.data as GroupMediaId).institutionName
                        )
                    }
                )
                requireActivity().finish()
            }
        }
        binding.ivMain.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener{
            override fun onCharIndexChanged(currentIndex: Char) {
                // Finds the first item whose firstChar equals the touched letter; as the list is
                // sorted, that is the top of the letter's section, and offset 0 puts it at the top
                // of the view. With no match the list does not move.
                for ((index, data) in mAdapter.data.withIndex()) {
                    if (data.firstChar == currentIndex) {
                        mLinearLayoutManager.scrollToPositionWithOffset(index, 0)
                        break
                    }
                }
            }
            override fun onCharIndexSelected(currentIndex: String) {
                // no operate
            }
        })
    }
}

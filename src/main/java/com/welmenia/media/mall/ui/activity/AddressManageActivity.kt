/*
 * Shows the user's saved delivery addresses as a paged list where one can be picked, and opens
 * AddressActivity to add or edit one. Pull-to-refresh, load-more and the state layout's retry call
 * the view model, whose LiveData streams drive the state layout, the refresh footer and the
 * adapter. Picking an address posts it on LiveEventBus and closes the screen. The editor is opened
 * through a result launcher, and an OK result reloads the list from the first page.
 */
package com.welmenia.media.mall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressManageBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.adapter.AddressAdapter
import com.welmenia.media.mall.viewmodels.MallAddressManageViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import kotlin.LazyThreadSafetyMode

/**
 * 收货地址管理活动界面
 */
@PageWhitelist
@PageTypeWhitelist
class AddressManageActivity : BaseActivity(R.layout.mall_address_manage) {

    // Binds to the layout already inflated by the base class
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Must first be read after super.onCreate, since before that the content view has no
        // child; NONE skips locking because it is only used on the main thread.
        MallAddressManageBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel: MallAddressManageViewModel by viewModels()

    /**
     * Registered as a field initializer because registration must happen before the activity
     * starts; adding and editing share it.
     */
    private val mAddressActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    private val mAdapter = AddressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        // Starts in the loading state until the first LiveData result arrives; retry reloads from
        // the first page.
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()

        with(binding.refreshLayout) {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        with(viewModel) {

            errorLiveData.observe(this@AddressManageActivity) {
                binding.stateLayout.showError()
            }

            // One completion event ends whichever gesture was active, so both are finished.
            refreshCompleteLiveData.observe(this@AddressManageActivity) {
                with(binding.refreshLayout) {
                    finishRefresh()
                    finishLoadMore()
                }
            }

            emptyLiveData.observe(this@AddressManageActivity) {
                binding.stateLayout.showEmpty()
            }

            pageLiveData.observe(this@AddressManageActivity) {
                binding.refreshLayout.setEnableLoadMore(it)
            }

        }

        initViews()

        viewModel.addressLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Page 1 (first load or a refresh after editing) replaces the list; pages 2 and up are
            // appended.
            if (it.current == 1) {
                mAdapter.submitList(it.records)
            } else {
                mAdapter.addAll(it.records)
            }
        }

    }

    private fun initViews() {
        with(binding.btnSave) { drawableBackground() }

        binding.recycleView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }

        // Positions with no item are ignored.
        mAdapter.setOnDebouncedItemClick { adapter, view, position ->
            mAdapter.getItem(position)?.also {
                // Hands the picked address to listeners of the choise_address channel, then closes
                // without setting a result.
                LiveEventBus.get("choise_address", AddressBean::class.java).post(it)
                finish()
            }
        }

        binding.btnSave.throttleClick {
            mAddressActivityLauncher.launch(Intent(this@AddressManageActivity, AddressActivity::class.java))
        }

        // 编辑地址
        mAdapter.addOnDebouncedChildClick(R.id.iv_edit) { adapter, view, position ->
            mAdapter.getItem(position)?.let {
                val intent = Intent(this, AddressActivity::class.java)
                // Passing the bean under intent_data opens the editor on that address, and
                // putExtra requires AddressBean to be Serializable or Parcelable.
                intent.putExtra("intent_data", it)
                mAddressActivityLauncher.launch(intent)
            }
        }
    }

}

/*
 * Shows a contact directory in which a left tab strip lists each group from ContactViewModel, and
 * selecting a tab fills the RecyclerView with that group's address book entries, grouped under
 * pinyin initials. The state layout starts in loading and switches to error, empty or content as
 * the view model's LiveData fire, and its refresh action asks for the contacts again. Tapping an
 * entry with a phone number opens a bottom dialog whose choice dials that number. Picking a letter
 * in the side index scrolls the list to the first entry with that initial.
 */
package com.welmenia.media.service.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceActivityContactBinding
import com.welmenia.media.service.databinding.ServiceLeftTabBinding
import com.welmenia.media.service.ui.adapter.ContactAdapter
import com.welmenia.media.service.utils.createHead
import com.welmenia.media.service.utils.createServiceCNPinyinList
import com.welmenia.media.service.viewmodels.ContactViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.text.CharIndexView

class ServiceContactsActivity : BaseActivity(R.layout.service_activity_contact) {

    private val binding: ServiceActivityContactBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds the first child of the content frame, so it must not be read before the layout
        // passed to BaseActivity is attached; the NONE mode skips locking, as only onCreate and
        // its callbacks touch it.
        ServiceActivityContactBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel: ContactViewModel by viewModels()
    private val mAdapter: ContactAdapter by lazy { ContactAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.ivBack.throttleClick {
            finish()
        }
        // Registers the refresh action and shows loading at once; the content state appears only
        // when contactsLiveData emits.
        binding.stateLayout.onRefresh {
            viewModel.getContacts()
        }.showLoading()
        with(viewModel) {
            errorLiveData.observe(this@ServiceContactsActivity){
                binding.stateLayout.showError()
            }
            emptyLiveData.observe(this@ServiceContactsActivity){
                binding.stateLayout.showEmpty()
            }
        }
        binding.recycleView.run {
            layoutManager = LinearLayoutManager(this@ServiceContactsActivity)
            adapter = mAdapter
        }
        viewModel.contactsLiveData.observe(this) { list ->
            binding.stateLayout.showContent()
            binding.tabLayout.run {
                // Tabs are rebuilt from scratch on each emission, so tab positions match indexes
                // in list, which onSelectIndexChange relies on.
                removeAllViews()
                list.forEach {
                    val tabItem = ServiceLeftTabBinding.inflate(layoutInflater)
                    tabItem.tvTitle.text = it.name
                    this.addView(tabItem.root)
                }
                this.configTabLayoutConfig {
                    tabSelectColor = SkinTheme.colorPrimary()
                    tabIndicator.indicatorDrawable =
                        DrawableCreator.Builder().apply { setSolidColor(SkinTheme.colorPrimary()) }.build()
                    onGetTextStyleView = { view: View, _: Int ->
                        ServiceLeftTabBinding.bind(view).tvTitle
                    }
                    // Only the first selected index is used, and getOrNull ignores an index past
                    // the end of the current list.
                    onSelectIndexChange = { _, index, _, _ ->
                        index.first().let { index ->
                            list.getOrNull(index)?.run {
                                // Header items from createHead are put at the front, then the
                                // combined list is converted again before sorting.
                                val pinyinList = addressBookList?.createServiceCNPinyinList()
                                // When addressBookList is null, pinyinList stays null and the
                                // chain below passes null to submitList.
                                val listHeader = pinyinList?.createHead() ?: emptyList()
                                pinyinList?.addAll(0, listHeader)
                                pinyinList?.createServiceCNPinyinList()?.apply {
                                    if (this.size > 1) { //这里排序，非第一个默认排序
                                        this.sortBy { item -> item.firstChar }
                                    }
                                }.let { list ->
                                    mAdapter.submitList(list)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only entries with a non-empty phone open the dialog, which offers that one number and
        // dials the picked one.
        mAdapter.setOnDebouncedItemClick { _, _, position ->
            mAdapter.getItem(position)?.let { item ->
                if (item.phone.isNullOrEmpty().not()){
                    DialogManager.showBottomDialog(
                        this,
                        arrayOf(item.phone),
                        SkinTheme.colorPrimary()
                    ) { phone,_ ->
                        PhoneUtils.dial(phone)
                    }
                }
            }
        }
        binding.indexView.setOnCharIndexChangedListener(object : CharIndexView.OnCharIndexChangedListener {
            // Moving across letters does nothing here; only a completed selection scrolls.
            override fun onCharIndexChanged(currentIndex: Char) {}
            override fun onCharIndexSelected(currentIndex: String?) {
                // Compares firstChars exactly with the selected string, giving -1 when no item
                // matches, so the list then stays where it is.
                val index = mAdapter.items.indexOfFirst { it.firstChars == currentIndex }
                if (index >= 0) {
                    (binding.recycleView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
            }
        })
    }
}

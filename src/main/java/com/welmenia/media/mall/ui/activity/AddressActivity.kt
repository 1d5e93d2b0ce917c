/*
 * Shows a form for adding a shipping address, or editing one when mOriginAddress is set, and sends
 * the result to MallAddressViewModel. Name, phone and detail text come from edit fields. The
 * province, city and district come from the original address, cached weather data, live location
 * updates or the address picker, and are kept in three fields apart from the displayed location
 * text. The save button's look and clickability follow whether all four inputs hold text. A true
 * value on addressLiveData ends the screen with RESULT_OK.
 */
package com.welmenia.media.mall.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.viewmodels.MallAddressViewModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.AddressPickerView
import com.welmenia.media.theme.SkinTheme

/**
 * 新增/编辑 收货地址
 * */
class AddressActivity : BaseActivity(R.layout.mall_address), AddressPickerView.OnAddressPickerSureListener {

    /**
     * Province, city and district here are what gets saved, not a parse of etLocation. Each source
     * that sets them (original address, cached weather, location updates, picker) overwrites all
     * three together.
     */
    private var mCity: String? = null
    private var mDistrict: String? = null
    private var mProvince: String? = null

    private val binding: MallAddressBinding by viewBinding()

    private val viewModel: MallAddressViewModel by viewModels()

    /**
     * Null means add mode. It is read once in initViews to prefill the form and decide the title
     * and delete button, and again on each save click to choose update or add. A value assigned
     * after onCreate therefore changes only which call save makes.
     */
    @JvmField
    var mOriginAddress: AddressBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initViews()
        // While the picker overlay is visible, a back press only hides it.
        addOnBackPressed(this) {
            binding.pickerRoot.isVisible.also {
                if (it) {
                    binding.pickerRoot.isVisible = false
                }
            }
        }
    }

    private fun initViews() {
        // Keeps the current typeface and only forces the bold style.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // All four watchers re-run the same enable check after every edit, including programmatic
        // setText calls.
        binding.etReceiverName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyCommitEnable()
            }
        })
        binding.ivBack.throttleClick {
            finish()
        }
        binding.apvAddress.setOnAddressPickerSure(this)
        binding.defaultView.setCheckedColor(SkinTheme.colorPrimary())
        // Edit mode: prefill from the stored address. These setText calls fire the watchers above.
        // Delete is shown and wired only here, using the stored id.
        mOriginAddress?.let {
            binding.etReceiverName.setText(it.receiverName)
            binding.etPhone.setText(it.receiverPhone)
            binding.etLocation.setText("${it.receiverProvince} | ${it.receiverCity} | ${it.receiverRegion}")
            binding.etAddress.setText(it.receiverAddress)
            binding.defaultView.setChecked(it.isDefault == true)
            binding.tvDelete.isVisible = true
            binding.tvTitle.text = toText(R.string.txt_modify_address)
            binding.tvDelete.throttleClick {
                viewModel.deleteAddress(it.id)
            }
        }
        // Needed for add mode, where no setText runs and no watcher fires, so the button starts
        // dimmed and unclickable.
        applyCommitEnable()
        // Any location result replaces all three region fields and rewrites the location text,
        // including in edit mode.
        LocationManager.getInstance().getLiveWeather().observe(
            this
        ) { weatherLiveModel ->
            mProvince = weatherLiveModel.province
            mCity = weatherLiveModel.city
            mDistrict = weatherLiveModel.district
            setLocationText()
        }
        // Seeds the region fields. Edit mode takes them from the stored address without calling
        // setLocationText, because the location text was already set above. Add mode falls back to
        // cached weather only if one exists; otherwise the fields stay null until location or the
        // picker supplies them.
        mOriginAddress?.apply {
            mProvince = this.receiverProvince
            mCity = this.receiverCity
            mDistrict = this.receiverRegion
        } ?: kotlin.run {
            // 使用已缓存的天气数据
            MMKVAppSettings.weather?.let {
                mProvince = it.province
                mCity = it.city
                mDistrict = it.district
                setLocationText()
            }
        }
        // Starts a location request whose results arrive through the observer above. It is stopped
        // in onDestroy.
        binding.tvLocation.throttleClick {
            LocationManager.getInstance().startLocation(this@AddressActivity)
        }
        binding.etLocation.throttleClick {
            toggleAddressPicker()
        }
        // Tapping the overlay root toggles it, which closes the picker when it is open.
        binding.pickerRoot.throttleClick {
            toggleAddressPicker()
        }
        binding.btnSave.throttleClick {
            val name = binding.etReceiverName.text.toString()
            val phone = binding.etPhone.text.toString()
            val address = binding.etAddress.text.toString()
            val default = binding.defaultView.isChecked
            val province = mProvince.orEmpty()
            val city = mCity.orEmpty()
            val region = mDistrict.orEmpty()
            val originAddress = mOriginAddress
            // Checks run in this order and stop at the first failure, so only one toast shows. An
            // empty name wins even if the phone is also invalid.
            if (name.isEmpty()) {
                toast(toText(R.string.txt_address_name_not_null))
                return@throttleClick
            }
            if (phone.isEmpty()) {
                toast(toText(R.string.txt_address_phone_not_null))
                return@throttleClick
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                toast(toText(R.string.please_input_valued_phone))
                return@throttleClick
            }
            // Validated from the fields, not from etLocation. Text typed into etLocation alone can
            // enable the button yet still fail here.
            if (province.isEmpty() || city.isEmpty() || region.isEmpty()) {
                toast(toText(R.string.txt_address_location_not_null))
                return@throttleClick
            }
            if (address.isEmpty()) {
                toast(toText(R.string.txt_address_address_not_null))
                return@throttleClick
            }
            // Arguments are positional, so their order must match the view model's parameter order
            // exactly. Update only adds the stored id in front.
            if (originAddress != null) { // 编辑状态
                viewModel.updateAddress(
                    originAddress.id,
                    default,
                    address,
                    city,
                    name,
                    phone,
                    province,
                    region,
                )
            } else {
                viewModel.addAddress(
                    default,
                    address,
                    city,
                    name,
                    phone,
                    province,
                    region,
                )
            }
        }
        // Only true finishes the screen. False is ignored here, leaving the form open.
        viewModel.addressLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort(toText(R.string.mall_operate_success))
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Writes text only when all three parts are non-null. For example, province "A" and city "B"
     * with a null district leave the text unchanged. Otherwise it shows "A | B | C".
     */
    private fun setLocationText() {
        mProvince?.let { province ->
            mCity?.let { city ->
                mDistrict?.let { district ->
                    binding.etLocation.setText("$province | $city | " + district)
                }
            }
        }
    }

    /**
     * Shared by the location field, the overlay root and the picker's confirm callback.
     */
    private fun toggleAddressPicker() {
        binding.pickerRoot.isVisible = !binding.pickerRoot.isVisible
    }

    /**
     * Enabled only when all four fields are non-empty. For example, name "Li", phone
     * "13800000000", location "A | B | C" and an empty detail leave it dimmed to 0.37 alpha and
     * unclickable.
     */
    private fun applyCommitEnable() {
        if (!(binding.etReceiverName.text.isNullOrEmpty() ||
                binding.etPhone.text.isNullOrEmpty() ||
                binding.etLocation.text.isNullOrEmpty() ||
                binding.etAddress.text.isNullOrEmpty())
        ) {
            binding.btnSave.drawableBackground()
            binding.btnSave.isClickable = true
        } else {
            binding.btnSave.drawableBackground(alpha = 0.37f)
            binding.btnSave.isClickable = false
        }
    }

    /**
     * The picker confirmed a region. It stores it, updates the text (which re-runs the enable
     * check through the watcher) and hides the picker.
     */
    override fun onSureClick(province: String, city: String, district: String) {
        mProvince = province
        mCity = city
        mDistrict = district
        setLocationText()
        toggleAddressPicker()
    }

    /**
     * Stops location updates started by the locate button.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationManager.getInstance().stopLocation()
    }

}

/*
 * Shows a bottom sheet that confirms a points exchange: it displays the goods' cover, name and
 * price in points next to the user's own points, and on confirm opens the mall pay page with an
 * order for one item. The goods and the user's points travel in the fragment's arguments, so both
 * survive the fragment being rebuilt. While the sheet is open, the address view model is
 * refreshed, and its page of addresses picks the order's receiver. A confirm tapped before that
 * page arrives builds the order with empty receiver fields.
 */
package com.welmenia.media.mall.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.withArguments
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallDialogExchangeBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.viewmodels.MallAddressManageViewModel
import com.welmenia.media.provider.mall.startMallPay
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.utils.UserSaved

/**
 * 兑换确认：展示商品与我的积分，确认后带默认收货地址（没有默认取第一个）进入下单页
 */
class ExchangeDialog() : BottomSheetDialogFragment() {

    // 商品与积分放进 arguments，系统重建对话框时用无参构造再读回
    constructor(goods: GoodsModel, myIntegral: Int) : this() {
        // Stores the values as arguments rather than fields. The getters below read them back on
        // every access, so a rebuild through the no-argument constructor sees the same goods and
        // points.
        withArguments("goods" to goods, "myIntegral" to myIntegral)
    }

    /**
     * requireArguments throws when no arguments were set, so the dialog has to be created through
     * the two-argument constructor.
     */
    private val goods: GoodsModel get() = requireArguments().getSerializable("goods") as GoodsModel

    /**
     * getInt yields 0 when the key is absent.
     */
    private val myIntegral: Int get() = requireArguments().getInt("myIntegral")

    private val addressViewModel: MallAddressManageViewModel by viewModels()

    /**
     * Set by the address observer. It stays null until the first page arrives, or when that page
     * has no records.
     */
    private var address: AddressBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MallDialogExchangeBinding.inflate(inflater, container, false)
        binding.ivCover.loadImage(goods.cover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.tvName.text = goods.name
        // For example, an integralAmount of 500 shows as 500 followed by the mall_score string.
        binding.tvIntegral.text = "${goods.integralAmount}${toText(R.string.mall_score)}"
        binding.tvMyIntegral.text = "${toText(R.string.mall_my_integral)}：$myIntegral"
        binding.btnConfirm.drawableBackground()
        binding.ivClose.throttleClick { dismiss() }
        binding.btnConfirm.throttleClick {
            // The order is built at tap time, so it uses whichever address the observer has picked
            // by then. The sheet is dismissed after the pay page is started.
            startMallPay { withParcelable("order", createOrder(address)) }
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends delivery when the sheet's view is destroyed. The
        // default address wins: with records [A, B(default)] B is chosen, with no default A is
        // chosen, and with no records the address is null.
        addressViewModel.addressLiveData.observe(viewLifecycleOwner) { page ->
            address = page.records.firstOrNull { it.isDefault == true } ?: page.records.firstOrNull()
        }
        // Requests the address list that the observer above receives.
        addressViewModel.refresh()
    }

    /**
     * Builds an order for one unit at the goods' points price, so the total equals integralAmount.
     * The receiver address joins province, city, region and street with no separators, and every
     * receiver field is empty when address is null.
     */
    private fun createOrder(address: AddressBean?) = OrderCreaterModel(
        count = 1,
        integralAmount = goods.integralAmount,
        integralTotalPrice = goods.integralAmount,
        productCover = goods.cover,
        productId = goods.id,
        productName = goods.name,
        productType = goods.productType,
        receiverAddress = address?.let {
            "${it.receiverProvince}${it.receiverCity}${it.receiverRegion}${it.receiverAddress}"
        }.orEmpty(),
        receiverName = address?.receiverName.orEmpty(),
        receiverPhone = address?.receiverPhone.orEmpty(),
        userId = UserSaved.getUserId(),
        stock = goods.stock
    )
}

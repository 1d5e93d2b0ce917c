/*
 * Lets the user exchange points for one product and place the order. Screen setup reads the
 * product, receiver and price details from mDto and, when mDto is null, skips all of it, including
 * the exchange button's click handler. The amount control recomputes mIntegralTotal, and both the
 * amount listener and the button compare it with myIntegral. A receiver chosen on the
 * "choise_address" bus is kept in mAddress and replaces the dto's receiver in the order. When the
 * view model posts the order outcome, the result screen is opened.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.viewmodels.CreateOrderViewModel
import com.welmenia.media.provider.mall.startMallPayResult
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.utils.UserSaved

@PageWhitelist
@PageTypeWhitelist
class PayActivity : BaseActivity(R.layout.mall_activity_pay) {
    private val viewModel by viewModels<CreateOrderViewModel>()
    private val binding by viewBinding<MallActivityPayBinding>()

    /**
     * Lazy, so myIntegralValue() runs once on first access and that same value is reused in every
     * later comparison on this screen.
     */
    private val myIntegral: Int by lazy { myIntegralValue() }

    //积分合计
    private var mIntegralTotal: Int = 0

    //兑换的奖品dto
    @JvmField
    var mDto: OrderCreaterModel? = null

    //地址
    private var mAddress: AddressBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        binding.run {
            //初始化界面
            mDto?.let { dto ->

                tvPhone.text = "${dto.receiverName} ${dto.receiverPhone}"
                tvAddress.text = dto.receiverAddress

                ivCover.loadImage(dto.productCover)
                goodsName.text = dto.productName

                tvIntegral.text = "${dto.integralAmount}${R.string.mall_score.toText()}" //积分
                tvIntegralTotal.text = "${dto.integralTotalPrice}${R.string.mall_score.toText()}"////积分合计
                // Seeds the total from the dto, not from integralAmount × count, so the button
                // check uses the dto's figure until the amount first changes.
                this@PayActivity.mIntegralTotal = dto.integralTotalPrice

                amountView.setDefaultValue(dto.count)
                amountView.setMaxValue(dto.stock)

                // Each amount change recomputes the total as unit price × amount. For example, 50
                // points × 3 gives 150; with myIntegral at 100, the button is dimmed to alpha 0.37
                // and shows the shortage text.
                amountView.setOnAmountChange {
                    this@PayActivity.mIntegralTotal =
                        dto.integralAmount * amountView.getCurrentAmount()
                    tvIntegralTotal.text = "${this@PayActivity.mIntegralTotal}${R.string.mall_score.toText()}"////积分合计

                    if (this@PayActivity.mIntegralTotal > myIntegral) {
                       btnExchange.drawableBackground(alpha = 0.37f)
                        btnExchange.text = R.string.mall_integral_shortage.toText()
                    } else {
                        btnExchange.drawableBackground()
                        btnExchange.text = R.string.mall_confirm_pay.toText()
                    }
                }

                //点击事件
                binding.btnExchange.drawableBackground()
                binding.btnExchange.throttleClick {
                    // The checks run in order: not enough points first, then a zero amount (the
                    // input can be cleared while typing), and only then is the order created.
                    if (this@PayActivity.mIntegralTotal > myIntegral) {
                        R.string.mall_integral_shortage.toast()
                    } else if (amountView.getCurrentAmount() == 0) {
                        R.string.mall_pay_count.toast()
                    } else {
                       viewModel.createOrder(
                            if (mAddress != null) {
                                OrderCreaterModel(
                                    count = amountView.getCurrentAmount(),
                                    integralAmount = dto.integralAmount,
                                    integralTotalPrice = this@PayActivity.mIntegralTotal,
                                    productCover = dto.productCover,
                                    productId = dto.productId,
                                    productName = dto.productName,
                                    productType = dto.productType,
                                    receiverAddress = "${mAddress!!.receiverProvince}${mAddress!!.receiverCity}${mAddress!!.receiverRegion}${mAddress!!.receiverAddress}",
                                    receiverName = mAddress!!.receiverName,
                                    receiverPhone = mAddress!!.receiverPhone,
                                    userId = UserSaved.getUserId(),
                                    stock = dto.stock
                                )
                            } else {
                                OrderCreaterModel(
                                    count = amountView.getCurrentAmount(),
                                    integralAmount = dto.integralAmount,
                                    integralTotalPrice = this@PayActivity.mIntegralTotal,
                                    productCover = dto.productCover,
                                    productId = dto.productId,
                                    productName = dto.productName,
                                    productType = dto.productType,
                                    receiverAddress = dto.receiverAddress,
                                    receiverName = dto.receiverName,
                                    receiverPhone = dto.receiverPhone,
                                    userId = UserSaved.getUserId(),
                                    stock = dto.stock
                                )
                            }
                        )
                    }
                }
            }
        }

        // Each outcome the view model posts opens the result screen, passing its success flag and
        // total as extras.
        viewModel.orderInLiveData.observe(this) {
            startMallPayResult {
                withBoolean("pram_pay_state", it.isSuccess)
                withString("pram_pay_integral", it.integralTotalPrice)
            }
        }

        //处理软键盘
        KeyboardUtils.registerSoftInputChangedListener(this){
            // A keyboard height of 0 means the soft keyboard was hidden. An emptied amount is then
            // reset to 1 so the order can't be placed with zero, and the input loses focus.
            if (it == 0){
                if (binding.amountView.getCurrentAmount() == 0){
                    binding.amountView.setDefaultValue(1)
                }
                binding.amountView.clearAmountFocus()
            }
        }

        //选择地址
        binding.addressRoot.throttleClick(onAddressRootClick)
        // Observed with this activity as the lifecycle owner. Storing the choice in mAddress
        // switches the order at 87 to the address branch, and the labels show the joined address.
        LiveEventBus.get("choise_address", AddressBean::class.java).observe(this) {
            this.mAddress = it
            binding.run {
                tvPhone.text = "${it.receiverName} ${it.receiverPhone}"
                tvAddress.text =
                    "${it.receiverProvince}${it.receiverCity}${it.receiverRegion}${it.receiverAddress}"
            }
        }
    }
}

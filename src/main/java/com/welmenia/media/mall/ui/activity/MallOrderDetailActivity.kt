/*
 * Shows one mall order's details and lets the user cancel it while it is still pending. onCreate
 * sets the state layout to load the order through the view model. It then watches the error, empty
 * and order LiveData to switch the layout and to fill the views through initOrder. Cancelling
 * needs a confirm dialog first. A true result from cancelOrderLiveData updates the status on
 * screen without reloading, hides the button and posts a "cancel_order" bus event. Both requests
 * read mOrderId when they run and pass it on even if it is null.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderDetailBinding
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.viewmodels.MallOrderDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme

class MallOrderDetailActivity : BaseActivity(R.layout.mall_order_detail) {

    @JvmField
    var mOrderId: String? = null

    private val binding: MallOrderDetailBinding by viewBinding()

    private val viewModel by viewModels<MallOrderDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // Each refresh of the state layout asks for mOrderId's order again. The result comes back
        // only through the observers below, not as a return value.
        binding.stateLayout.onRefresh {
            viewModel.getOrderInfo(mOrderId)
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        viewModel.orderInfoLiveData.observe(this) {
            binding.stateLayout.showContent()
            initOrder(it)
        }

        //取消订单
        binding.tvOrderOperation.throttleClick {
            DialogManager.showMessageDialog(
                this@MallOrderDetailActivity,
                toText(R.string.mall_cancel_order),
                positiveAction = { viewModel.cancelOrder(mOrderId) }
            )
        }
        // Only a true result changes the screen, and false shows no message. The new look matches
        // what initOrder gives for status "3", so the screen agrees with a later reload.
        viewModel.cancelOrderLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort(toText(R.string.mall_cancel_success))
                binding.tvOrderStatus.text = toText(R.string.txt_order_canceled)
                binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                // isInvisible keeps the button's space in the layout, so the views around it do
                // not shift.
                binding.tvOrderOperation.isInvisible = true

                // The payload is an empty string, so the event itself is the signal.
                LiveEventBus.get<String>("cancel_order").post("")
            }
        }

    }

    private fun initOrder(data: OrderDetailBean) {
        binding.ivPic.loadImage(
            data.productCover,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        binding.tvTitle.text = data.productName
        // The localized score text is appended straight after the number, with no space, so an
        // integralAmount of 200 becomes "200" plus txt_score.
        binding.tvScore.text = "${data.integralAmount}${toText(R.string.txt_score)}"
        binding.tvNumber.text = "${data.count}${toText(R.string.txt_unit)}"
        binding.tvName.text = data.receiverName
        binding.tvPhone.text = data.receiverPhone
        binding.tvAddress.text = data.receiverAddress

        binding.tvOrderNumber.text = data.no

        // The logistics row shows only when there is an express number. Both null and "" hide it.
        binding.liOrder.isVisible = !data.expressNo.isNullOrEmpty()

        if (!data.expressNo.isNullOrEmpty()) {
            binding.tvExpressNo.text = data.expressNo
        }

        // When orderCreateTime is null or empty, the view keeps whatever text it already had.
        if (!data.orderCreateTime.isNullOrEmpty()) {
            binding.tvOrderTime.text = data.orderCreateTime
        }

        binding.tvOrderScore.text = "${data.integralTotalPrice}${toText(R.string.txt_score)}"

        // Product types other than "1" or "2" leave tvOrderType unchanged.
        if (!data.productType.isNullOrEmpty()) {
            if (data.productType == "1") {
                binding.tvOrderType.text = toText(R.string.txt_type_1)
            } else if (data.productType == "2") {
                binding.tvOrderType.text = toText(R.string.txt_type_2)
            }
        }

        if (!data.status.isNullOrEmpty()) {
            // Only status "1" makes the cancel button visible. Statuses "2" to "4" hide it but
            // keep its space. Any other code leaves both the status text and the button as they
            // were.
            when (data.status) {
                "1" -> {
                    binding.tvOrderStatus.text = toText(R.string.txt_order_undone)
                    binding.tvOrderStatus.setTextColor(R.color.color_E07B0E.toColorInt())
                    binding.tvOrderOperation.isVisible = true
                }
                "2" -> {
                    binding.tvOrderStatus.text = toText(R.string.txt_order_done)
                    binding.tvOrderStatus.setTextColor(SkinTheme.colorPrimary())
                    binding.tvOrderOperation.isInvisible = true
                }
                "3" -> {
                    binding.tvOrderStatus.text = toText(R.string.txt_order_canceled)
                    binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                    binding.tvOrderOperation.isInvisible = true
                }
                "4" -> {
                    binding.tvOrderStatus.text = toText(R.string.txt_order_terminated)
                    binding.tvOrderStatus.setTextColor(R.color.app_main_text_color_60.toColorInt())
                    binding.tvOrderOperation.isInvisible = true
                }
            }
        }

    }

}

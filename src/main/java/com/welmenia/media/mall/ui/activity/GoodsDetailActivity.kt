/*
 * Shows one product's detail. The product id is handed to GoodsViewModel, which loads the product.
 * Its LiveData streams switch the state layout between loading, error, empty and content, and end
 * pull-to-refresh. Each loaded product fills in the name, points price, intro and image list. It
 * also sets whether the exchange button is active, based on the user's points.
 */
package com.welmenia.media.mall.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityGoodsDetailBinding
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.ui.adapter.GoodsImageAdapter
import com.welmenia.media.mall.ui.dialogs.ExchangeDialog
import com.welmenia.media.mall.viewmodels.GoodsViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.widget.viewer.ViewerHelper

@PageWhitelist
@PageTypeWhitelist
class GoodsDetailActivity :
    BaseActivity(R.layout.mall_activity_goods_detail) {

    /**
     * Read only once in onCreate, so it must be set before onCreate runs; changing it later never
     * reaches the view model.
     */
    @JvmField
    var mGoodsId: String? = null
    /**
     * Null until the first goodsLiveData emission; the exchange click handler relies on that to
     * tell "not loaded yet".
     */
    private var mGoodsModel: GoodsModel? = null

    private val binding: MallActivityGoodsDetailBinding by viewBinding()
    private val viewModel: GoodsViewModel by viewModels()
    /**
     * Evaluated once on first use, so the points shown and checked stay fixed for this activity
     * even if currentIntegral() would later return another value.
     */
    private val myIntegral: Int by lazy {
        currentIntegral()
    }
    private val adapter: GoodsImageAdapter by lazy {
        GoodsImageAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        viewModel.goodsId = mGoodsId

        // The state layout's retry and the pull-to-refresh both reload through the same call.
        binding.stateLayout.apply {
            onRefresh { viewModel.getProductDetail() }
            showLoading()
        }

        binding.refreshLayout.apply {
            setOnRefreshListener { viewModel.getProductDetail() }
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        // Each emission replaces mGoodsModel and rebinds every view, so a refresh fully redraws
        // the screen.
        viewModel.goodsLiveData.observe(this) {
            binding.stateLayout.showContent()
            mGoodsModel = it

            binding.apply {
                goodsName.text = it.name
                goodsName.setTypeface(goodsName.typeface, Typeface.BOLD)

                // For example, integralAmount 500 becomes "500" followed by the mall_score text.
                goodsIntegral.text = it.integralAmount.toString() + toText(R.string.mall_score)
                goodsIntroName.text = it.intro
                goodsIntroName.visibility = if (it.intro.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Dim the exchange button when the user's points are insufficient
                if (it.integralAmount <= myIntegral) {
                    // Equal points still count as enough: price 500 with 500 points enables the
                    // exchange.
                    btnExchange.drawableBackground()
                    btnExchange.text = toText(R.string.mall_integral_exchange)
                } else {
                    btnExchange.drawableBackground(alpha = 0.37f)
                    btnExchange.text = toText(R.string.mall_integral_shortage)
                }

                adapter.setList(it.productImageList)
                recyclerView.adapter = adapter
                // The listener captures this emission's product, so the image viewer opens at the
                // tapped position within the same list the adapter shows.
                adapter.setOnItemClickListener { _, view, position ->
                    ViewerHelper.Builder()
                        .imageUrls2(it.productImageList)
                        .build().show(this@GoodsDetailActivity, position, view)
                }
            }
        }

        binding.btnExchange.throttleClick {
            // The check is repeated here because the dimmed button stays clickable. A null model,
            // meaning nothing has loaded yet, also shows the shortage toast.
            val model = mGoodsModel
            if (model != null && model.integralAmount <= myIntegral) {
                ExchangeDialog(model, myIntegral)
                    .show(supportFragmentManager, "ExchangeDialog")
            } else {
                toast(R.string.mall_integral_shortage)
            }
        }

    }

}

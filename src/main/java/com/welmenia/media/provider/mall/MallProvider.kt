/*
 * Maps the mall screens to route strings and gives each screen a launcher that hands its route and
 * the caller's Navigator block to startActivity. Some launchers require a block while others
 * default to an empty one, so only the latter can be called with no arguments.
 */
package com.welmenia.media.provider.mall

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

/**
 * 商城主界面
 */
const val ROUTER_MALL_MAIN = "/mall/main"
/**
 * 地址列表
 */
const val ROUTER_MALL_ADDRESS = "/mall/address"
/**
 * 地址管理
 */
const val ROUTER_MALL_ADDRESS_MANAGE = "/mall/addressManage"
/**
 * 订单列表
 */
const val ROUTER_MALL_ORDER_LIST = "/mall/orderList"
/**
 * 订单详情
 */
const val ROUTER_MALL_ORDER_DETAIL = "/mall/orderDetail"
/**
 * 获取积分
 */
const val ROUTER_MALL_EARN_INTEGRAL = "/mall/earnIntegral"
/**
 * 商品详情
 */
const val ROUTER_MALL_GOODS_DETAIL = "/mall/goodsDetail"
/**
 * 积分记录
 */
const val ROUTER_MALL_INTEGRAL_RECORD = "/mall/integralRecord"
/**
 * 签到
 */
const val ROUTER_MALL_SIGN_IN = "/mall/signIn"
/**
 * 支付
 */
const val ROUTER_MALL_PAY = "/mall/pay"
/**
 * 支付结果
 */
const val ROUTER_MALL_PAY_RESULT = "/mall/payResult"

/**
 * 商城主界面
 */
fun startMallMain(block: (Navigator.() -> Unit)) {
    // No default block, so callers must pass one, even if it is empty.
    startActivity(ROUTER_MALL_MAIN, block)
}

/**
 * 地址列表
 */
fun startMallAddress(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_ADDRESS, block)
}

/**
 * 地址管理
 */
fun startMallAddressManage(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_ADDRESS_MANAGE, block)
}

/**
 * 订单列表
 */
fun startOrderList(block: (Navigator.() -> Unit)) {
    // Shares its route with startMyOrder, and only startMyOrder lets the block be omitted.
    startActivity(ROUTER_MALL_ORDER_LIST, block)
}

/**
 * 订单详情
 */
fun startMallOrderDetail(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_ORDER_DETAIL, block)
}

/**
 * 获取积分
 */
fun startEarnIntegral(block: (Navigator.() -> Unit) = {}) {
    // With the default empty block, this function adds no extras to the launch.
    startActivity(ROUTER_MALL_EARN_INTEGRAL, block)
}

/**
 * 商品详情
 */
fun startGoodsDetail(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_GOODS_DETAIL, block)
}

/**
 * 签到
 */
fun startSignIn(block: (Navigator.() -> Unit) = {}) {
    startActivity(ROUTER_MALL_SIGN_IN, block)
}

/**
 * 支付
 */
fun startMallPay(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_PAY, block)
}

/**
 * 支付结果
 */
fun startMallPayResult(block: (Navigator.() -> Unit)) {
    startActivity(ROUTER_MALL_PAY_RESULT, block)
}

/**
 * 积分记录
 */
fun startIntegralRecord(block: (Navigator.() -> Unit) = {}) {
    startActivity(ROUTER_MALL_INTEGRAL_RECORD, block)
}

/**
 * 我的订单
 */
fun startMyOrder(block: (Navigator.() -> Unit) = {}) {
    // Same order-list route as startOrderList, but here the block may be omitted.
    startActivity(ROUTER_MALL_ORDER_LIST, block)
}

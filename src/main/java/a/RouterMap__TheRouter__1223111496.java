/*
 * Registers eleven mall page routes with the TheRouter library. A JSON string constant records
 * each route with its path, class name, action, description and empty params. A static method
 * builds one RouteItem per path and passes it to RouteMapKt.addRouteItem. The class holds no
 * instance state, so all of its work is done through static members. Nothing here reads the JSON
 * back, so only the method call feeds the router.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Implements IRouterMapAPT but adds no instance methods of its own; its work is done by the static
 * addRoute below.
 */
public class RouterMap__TheRouter__1223111496 implements IRouterMapAPT {
	/**
	 * JSON array with one object per route, in the same order and with the same paths and
	 * descriptions as the calls in addRoute; action is empty and params is an empty object in
	 * every entry.
	 */
	public static final String ROUTERMAP = "[{\"path\":\"/mall/signIn\",\"className\":\"com.sctv.media.mall.ui.activity.SignInActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/payResult\",\"className\":\"com.sctv.media.mall.ui.activity.PayResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/pay\",\"className\":\"com.sctv.media.mall.ui.activity.PayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/orderList\",\"className\":\"com.sctv.media.mall.ui.activity.OrderListActivity\",\"action\":\"\",\"description\":\"兑换记录\",\"params\":{}},{\"path\":\"/mall/orderDetail\",\"className\":\"com.sctv.media.mall.ui.activity.MallOrderDetailActivity\",\"action\":\"\",\"description\":\"积分商城订单详情\",\"params\":{}},{\"path\":\"/mall/main\",\"className\":\"com.sctv.media.mall.ui.activity.MallMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/integralRecord\",\"className\":\"com.sctv.media.mall.ui.activity.IntegralRecordActivity\",\"action\":\"\",\"description\":\"积分记录\",\"params\":{}},{\"path\":\"/mall/goodsDetail\",\"className\":\"com.sctv.media.mall.ui.activity.GoodsDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/earnIntegral\",\"className\":\"com.sctv.media.mall.ui.activity.EarnIntegralActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/addressManage\",\"className\":\"com.sctv.media.mall.ui.activity.AddressManageActivity\",\"action\":\"\",\"description\":\"积分商城地址列表\",\"params\":{}},{\"path\":\"/mall/address\",\"className\":\"com.sctv.media.mall.ui.activity.AddressActivity\",\"action\":\"\",\"description\":\"积分商城地址管理\",\"params\":{}}]";
	public static final String THEROUTER_APT_VERSION = "1.2.2";
	/**
	 * Compile-time constant built by joining THEROUTER_APT_VERSION into a fixed sentence, so
	 * changing the version string also changes this text.
	 */
	public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";
	/**
	 * Static, so callers invoke it on the class without an instance; each call makes eleven
	 * addRouteItem calls, one per path, in the order listed.
	 */
	public static void addRoute() {
		// RouteItem arguments follow the JSON key order: path, class name, action (always empty
		// here) and description (empty unless the route has one).
		RouteMapKt.addRouteItem(new RouteItem("/mall/signIn", "com.welmenia.media.mall.ui.activity.SignInActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/payResult", "com.welmenia.media.mall.ui.activity.PayResultActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/pay", "com.welmenia.media.mall.ui.activity.PayActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/orderList", "com.welmenia.media.mall.ui.activity.OrderListActivity", "", "兑换记录"));
		RouteMapKt.addRouteItem(new RouteItem("/mall/orderDetail", "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity", "", "积分商城订单详情"));
		RouteMapKt.addRouteItem(new RouteItem("/mall/main", "com.welmenia.media.mall.ui.activity.MallMainActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/integralRecord", "com.welmenia.media.mall.ui.activity.IntegralRecordActivity", "", "积分记录"));
		RouteMapKt.addRouteItem(new RouteItem("/mall/goodsDetail", "com.welmenia.media.mall.ui.activity.GoodsDetailActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/earnIntegral", "com.welmenia.media.mall.ui.activity.EarnIntegralActivity", "", ""));
		RouteMapKt.addRouteItem(new RouteItem("/mall/addressManage", "com.welmenia.media.mall.ui.activity.AddressManageActivity", "", "积分商城地址列表"));
		RouteMapKt.addRouteItem(new RouteItem("/mall/address", "com.welmenia.media.mall.ui.activity.AddressActivity", "", "积分商城地址管理"));
	}
}

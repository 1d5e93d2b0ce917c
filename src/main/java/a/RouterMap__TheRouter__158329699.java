/*
 * Registers two app routes with the TheRouter library, listing them as JSON in ROUTERMAP and
 * adding them through RouteMapKt.addRouteItem when the static addRoute runs.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__158329699 implements IRouterMapAPT {
	public static final String ROUTERMAP = "[{\"path\":\"/app/switchTenant\",\"className\":\"com.sctv.media.main.ui.activitys.SwitchTenantActivity\",\"action\":\"\",\"description\":\"切换租户地图页面\",\"params\":{}},{\"path\":\"/app/main\",\"className\":\"com.sctv.media.main.ui.activitys.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
	public static final String THEROUTER_APT_VERSION = "1.2.2";
	public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";
	/**
	 * Adds the two routes in JSON order; only the first passes a non-empty description.
	 */
	public static void addRoute() {
		RouteMapKt.addRouteItem(new RouteItem("/app/switchTenant", "com.welmenia.media.main.ui.activitys.SwitchTenantActivity", "", "切换租户地图页面"));
		RouteMapKt.addRouteItem(new RouteItem("/app/main", "com.welmenia.media.main.ui.activitys.MainActivity", "", ""));
	}
}

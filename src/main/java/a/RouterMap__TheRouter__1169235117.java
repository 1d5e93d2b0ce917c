/*
 * Registers three routes under the /server prefix with TheRouter. addRoute passes a RouteItem of
 * path, class name, empty action and description to RouteMapKt.addRouteItem for each route.
 * ROUTERMAP lists the same three paths as JSON records.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__1169235117 implements IRouterMapAPT {

    public static final String     TAG                     = "Created by jdoe, and APT Version is 1.2.2.";

    public static final String     ROUTERMAP               = "[{\"path\":\"/server/main\",\"className\":\"com.sctv.media.service.ui.fragment.ServiceFragment\",\"action\":\"\",\"description\":\"服务\",\"params\":{}},{\"path\":\"/server/more\",\"className\":\"com.sctv.media.service.ui.activity.ServiceSearchActivity\",\"action\":\"\",\"description\":\"更多服务\",\"params\":{}},{\"path\":\"/server/contact\",\"className\":\"com.sctv.media.service.ui.activity.ServiceContactsActivity\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}}]";

    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    public static void addRoute(){
		// Every route in this file has a description, so the fourth argument is never empty; for
		// example, /server/main carries 服务.
		RouteMapKt.addRouteItem(new RouteItem("/server/main","com.welmenia.media.service.ui.fragment.ServiceFragment","","服务"));
		RouteMapKt.addRouteItem(new RouteItem("/server/more","com.welmenia.media.service.ui.activity.ServiceSearchActivity","","更多服务"));
		RouteMapKt.addRouteItem(new RouteItem("/server/contact","com.welmenia.media.service.ui.activity.ServiceContactsActivity","","通讯录"));
    }
}

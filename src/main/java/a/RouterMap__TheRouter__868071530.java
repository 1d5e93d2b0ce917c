/*
 * Holds the four style routes as a JSON string and registers them with TheRouter through addRoute,
 * which initDefaultRouteMap calls. Three routes lead to activities; /style/undefined leads to a
 * fragment class.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Registers the routes of the style screens with TheRouter.
 */
public class RouterMap__TheRouter__868071530 implements IRouterMapAPT {

    public static final String     TAG                     = "Created by TheRouter APT, Version is 1.2.2.";

    /**
     * Must name the same paths and classes as addRoute, in the same order, for the two forms to
     * agree.
     */
    public static final String     ROUTERMAP               = "[{\"path\":\"/style/scan/result\",\"className\":\"com.welmenia.media.style.ui.activity.ScanResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/style/commentdetail\",\"className\":\"com.welmenia.media.style.ui.activity.CommentDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/style/undefined\",\"className\":\"com.welmenia.media.style.ui.fragment.UndefinedFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/style/optimize\",\"className\":\"com.welmenia.media.style.ui.activity.BackendOptimizeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Each entry maps one path to one class name, so /style/commentdetail resolves to
     * CommentDetailActivity.
     */
    public static void addRoute(){
		RouteMapKt.addRouteItem(new RouteItem("/style/scan/result","com.welmenia.media.style.ui.activity.ScanResultActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/style/commentdetail","com.welmenia.media.style.ui.activity.CommentDetailActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/style/undefined","com.welmenia.media.style.ui.fragment.UndefinedFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/style/optimize","com.welmenia.media.style.ui.activity.BackendOptimizeActivity","",""));
    }
}

/*
 * Registers seven webview routes with TheRouter, each mapping a path to an activity or fragment
 * class name. The same table appears twice: as JSON text in ROUTERMAP and as one addRouteItem call
 * per route in addRoute. Because this source sits under src/main/java, AndroidPrep skips any
 * same-named class, including its nested classes, when it flattens AAR jars, so this version is
 * the one built.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Registers the routes of the webview screens with TheRouter.
 */
public class RouterMap__TheRouter__1355939725 implements IRouterMapAPT {

    /**
     * TAG and THEROUTER_APT_VERSION carry the same version string.
     */
    public static final String     TAG                     = "Created by TheRouter APT, Version is 1.2.2.";

    /**
     * A JSON array listing the same seven path and class pairs as addRoute, in the same order.
     * Each entry's action and description are empty and its params object is empty.
     */
    public static final String     ROUTERMAP               = "[{\"path\":\"/webview/container\",\"className\":\"com.welmenia.media.webview.ui.activity.ContainerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/browser\",\"className\":\"com.welmenia.media.webview.ui.activity.BrowserActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/docpreview\",\"className\":\"com.welmenia.media.webview.ui.activity.DocPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/privacy\",\"className\":\"com.welmenia.media.webview.ui.activity.PrivacyActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/column\",\"className\":\"com.welmenia.media.webview.ui.fragment.H5ColumnFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/container/fragment\",\"className\":\"com.welmenia.media.webview.ui.fragment.ContainerFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/webview/primitive/fragment\",\"className\":\"com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Makes one call per route in ROUTERMAP order, each passing the path, the class name and two
     * empty strings. Adding or removing a route means changing both this method and ROUTERMAP.
     */
    public static void addRoute(){
		RouteMapKt.addRouteItem(new RouteItem("/webview/container","com.welmenia.media.webview.ui.activity.ContainerActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/browser","com.welmenia.media.webview.ui.activity.BrowserActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/docpreview","com.welmenia.media.webview.ui.activity.DocPreviewActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/privacy","com.welmenia.media.webview.ui.activity.PrivacyActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/column","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/container/fragment","com.welmenia.media.webview.ui.fragment.ContainerFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/webview/primitive/fragment","com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment","",""));
    }
}

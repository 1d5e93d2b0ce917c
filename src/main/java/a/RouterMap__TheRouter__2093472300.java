/*
 * Holds the video route table in two forms and registers it with TheRouter's route map. ROUTERMAP
 * is a JSON array of five path-to-class entries, and addRoute adds the same five entries one at a
 * time through RouteMapKt.addRouteItem. TheRouterServiceProvideInjecter.initDefaultRouteMap calls
 * addRoute along with the other route tables.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Registers the routes of the video screens with TheRouter.
 */
public class RouterMap__TheRouter__2093472300 implements IRouterMapAPT {

    public static final String     TAG                     = "Created by TheRouter APT, Version is 1.2.2.";

    /**
     * Lists the same paths and class names that addRoute registers, in the same order. A route
     * changed in only one of the two places leaves them out of step.
     */
    public static final String     ROUTERMAP               = "[{\"path\":\"/video/tiktokFragment\",\"className\":\"com.welmenia.media.video.ui.fragment.TikTokFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/tiktokActivity\",\"className\":\"com.welmenia.media.video.ui.activity.TikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/detail\",\"className\":\"com.welmenia.media.video.ui.activity.VideoDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/tiktokDetail\",\"className\":\"com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/ad\",\"className\":\"com.welmenia.media.video.ui.activity.VideoAdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Each call maps one path to the class name it opens, so a later lookup of /video/detail
     * resolves to VideoDetailActivity.
     */
    public static void addRoute(){
		RouteMapKt.addRouteItem(new RouteItem("/video/tiktokFragment","com.welmenia.media.video.ui.fragment.TikTokFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/video/tiktokActivity","com.welmenia.media.video.ui.activity.TikTokActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/video/detail","com.welmenia.media.video.ui.activity.VideoDetailActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/video/tiktokDetail","com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/video/ad","com.welmenia.media.video.ui.activity.VideoAdActivity","",""));
    }
}

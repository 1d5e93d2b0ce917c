/*
 * Holds the three music routes as a JSON string and registers the same three with TheRouter
 * through addRoute. TheRouterServiceProvideInjecter.initDefaultRouteMap calls addRoute together
 * with the other tables.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Registers the routes of the music screens with TheRouter.
 */
public class RouterMap__TheRouter__308655670 implements IRouterMapAPT {

    public static final String     TAG                     = "Created by TheRouter APT, Version is 1.2.2.";

    public static final String     ROUTERMAP               = "[{\"path\":\"/music/play/main\",\"className\":\"com.welmenia.media.music.ui.activity.MusicMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/music/radio_station\",\"className\":\"com.welmenia.media.music.ui.activity.RadioStationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/music/album\",\"className\":\"com.welmenia.media.music.ui.activity.AlbumActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Registers the paths in the order the JSON lists them, so /music/play/main resolves to
     * MusicMainActivity.
     */
    public static void addRoute(){
		RouteMapKt.addRouteItem(new RouteItem("/music/play/main","com.welmenia.media.music.ui.activity.MusicMainActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/music/radio_station","com.welmenia.media.music.ui.activity.RadioStationActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/music/album","com.welmenia.media.music.ui.activity.AlbumActivity","",""));
    }
}

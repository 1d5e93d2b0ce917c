/*
 * Registers the navigation routes under the /news prefix with TheRouter. addRoute builds one
 * RouteItem per route from four strings: a path, a target class name, an empty action and a
 * description. It hands each RouteItem to RouteMapKt.addRouteItem, one call at a time, top to
 * bottom. ROUTERMAP lists the same paths as JSON records, and TAG and THEROUTER_APT_VERSION hold
 * version text. The class keeps no mutable state, and nothing guards addRoute, so each call to it
 * repeats all 22 registrations.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class RouterMap__TheRouter__1121907145 implements IRouterMapAPT {

    /**
     * Fixed label string; nothing in this class reads it.
     */
    public static final String     TAG                     = "Created by jdoe, and APT Version is 1.2.2.";

    /**
     * JSON array with one object per route, 22 in all, in the same path order as addRoute. Each
     * object has path, className, action, description and params fields. In every entry, action is
     * empty and params is an empty object. Description is empty where a route has no label:
     * /news/main has none, while /news/topic carries 专题. The inner quotes are escaped because the
     * JSON sits inside a Java string literal, so any edit must keep each one as \" or the text
     * stops being valid JSON.
     */
    public static final String     ROUTERMAP               = "[{\"path\":\"/news/main\",\"className\":\"com.sctv.media.news.ui.main.MainFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/columnEject\",\"className\":\"com.sctv.media.news.ui.main.EjectMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/navigation\",\"className\":\"com.sctv.media.news.ui.main.ColumnFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/channel\",\"className\":\"com.sctv.media.news.ui.fragment.channel.ChannelFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/mainList\",\"className\":\"com.sctv.media.news.ui.fragment.NewsListFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/fansgroup\",\"className\":\"com.sctv.media.news.ui.fragment.MediaMyFocusFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/course\",\"className\":\"com.sctv.media.news.ui.fragment.CourseVideoFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/topic\",\"className\":\"com.sctv.media.news.ui.activity.TopicActivity\",\"action\":\"\",\"description\":\"专题\",\"params\":{}},{\"path\":\"/news/search\",\"className\":\"com.sctv.media.news.ui.activity.SearchActivity\",\"action\":\"\",\"description\":\"搜索\",\"params\":{}},{\"path\":\"/news/live/play\",\"className\":\"com.sctv.media.news.ui.activity.PlayLivingDetailActivity\",\"action\":\"\",\"description\":\"娱乐直播详情\",\"params\":{}},{\"path\":\"/news/officialMore\",\"className\":\"com.sctv.media.news.ui.activity.OfficialMoreActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/detailH5\",\"className\":\"com.sctv.media.news.ui.activity.NewsDetailH5Activity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/detail\",\"className\":\"com.sctv.media.news.ui.activity.NewsDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/mediaPersonal\",\"className\":\"com.sctv.media.news.ui.activity.MediaPersonalMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/media\",\"className\":\"com.sctv.media.news.ui.activity.MediaActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/live_detail\",\"className\":\"com.sctv.media.news.ui.activity.LivingDetailActivity\",\"action\":\"\",\"description\":\"直播详情\",\"params\":{}},{\"path\":\"/news/kingkong/more\",\"className\":\"com.sctv.media.news.ui.activity.KingKongMoreActivity\",\"action\":\"\",\"description\":\"金刚位更多\",\"params\":{}},{\"path\":\"/news/headline\",\"className\":\"com.sctv.media.news.ui.activity.HeadLineDetailActivity\",\"action\":\"\",\"description\":\"微头条详情界面\",\"params\":{}},{\"path\":\"/news/waterfall/more\",\"className\":\"com.sctv.media.news.ui.activity.FinityWaterfallFlowMoreActivity\",\"action\":\"\",\"description\":\"有限瀑布流更多\",\"params\":{}},{\"path\":\"/news/finity/more\",\"className\":\"com.sctv.media.news.ui.activity.FinityMoreActivity\",\"action\":\"\",\"description\":\"有限组件更多页面\",\"params\":{}},{\"path\":\"/news/tv/play\",\"className\":\"com.sctv.media.news.ui.activity.ChannelDetailActivity\",\"action\":\"\",\"description\":\"电视详情界面\",\"params\":{}},{\"path\":\"/news/atlas\",\"className\":\"com.sctv.media.news.ui.activity.AtlasActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    /**
     * Holds only the version number, 1.2.2, which also appears at the end of the TAG text, so
     * editing one without the other leaves them out of step.
     */
    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Takes no input and returns nothing, so its whole effect goes through
     * RouteMapKt.addRouteItem. The RouteItem arguments always come in the order path, class name,
     * action, description, and no class-name string is checked here before it is registered.
     */
    public static void addRoute(){
		// Fragment and Activity targets are registered the same way. For example, /news/main maps
		// to MainFragment, with empty strings filling both the action and description slots.
		RouteMapKt.addRouteItem(new RouteItem("/news/main","com.welmenia.media.news.ui.main.MainFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/columnEject","com.welmenia.media.news.ui.main.EjectMainActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/navigation","com.welmenia.media.news.ui.main.ColumnFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/channel","com.welmenia.media.news.ui.fragment.channel.ChannelFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/mainList","com.welmenia.media.news.ui.fragment.NewsListFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/fansgroup","com.welmenia.media.news.ui.fragment.MediaMyFocusFragment","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/course","com.welmenia.media.news.ui.fragment.CourseVideoFragment","",""));
		// First route here with a label: 专题 goes in the fourth argument, which matches the
		// description field for /news/topic in ROUTERMAP.
		RouteMapKt.addRouteItem(new RouteItem("/news/topic","com.welmenia.media.news.ui.activity.TopicActivity","","专题"));
		RouteMapKt.addRouteItem(new RouteItem("/news/search","com.welmenia.media.news.ui.activity.SearchActivity","","搜索"));
		// A path may have more than two segments; the whole string /news/live/play, slashes
		// included, is the path argument.
		RouteMapKt.addRouteItem(new RouteItem("/news/live/play","com.welmenia.media.news.ui.activity.PlayLivingDetailActivity","","娱乐直播详情"));
		RouteMapKt.addRouteItem(new RouteItem("/news/officialMore","com.welmenia.media.news.ui.activity.OfficialMoreActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/detailH5","com.welmenia.media.news.ui.activity.NewsDetailH5Activity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/detail","com.welmenia.media.news.ui.activity.NewsDetailActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/mediaPersonal","com.welmenia.media.news.ui.activity.MediaPersonalMainActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/news/media","com.welmenia.media.news.ui.activity.MediaActivity","",""));
		// /news/live_detail and /news/live/play are separate paths that target different activity
		// classes, so their underscore and slash forms must not be treated as one.
		RouteMapKt.addRouteItem(new RouteItem("/news/live_detail","com.welmenia.media.news.ui.activity.LivingDetailActivity","","直播详情"));
		RouteMapKt.addRouteItem(new RouteItem("/news/kingkong/more","com.welmenia.media.news.ui.activity.KingKongMoreActivity","","金刚位更多"));
		RouteMapKt.addRouteItem(new RouteItem("/news/headline","com.welmenia.media.news.ui.activity.HeadLineDetailActivity","","微头条详情界面"));
		RouteMapKt.addRouteItem(new RouteItem("/news/waterfall/more","com.welmenia.media.news.ui.activity.FinityWaterfallFlowMoreActivity","","有限瀑布流更多"));
		RouteMapKt.addRouteItem(new RouteItem("/news/finity/more","com.welmenia.media.news.ui.activity.FinityMoreActivity","","有限组件更多页面"));
		RouteMapKt.addRouteItem(new RouteItem("/news/tv/play","com.welmenia.media.news.ui.activity.ChannelDetailActivity","","电视详情界面"));
		// Last of the 22 registrations. A new route is one more addRouteItem line here, plus a
		// matching object in ROUTERMAP if the two lists are to stay aligned.
		RouteMapKt.addRouteItem(new RouteItem("/news/atlas","com.welmenia.media.news.ui.activity.AtlasActivity","",""));
    }
}

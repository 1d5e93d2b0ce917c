/*
 * Exposes static hooks for TheRouter: one for the route map, one for field injection, and two that
 * do nothing. initDefaultRouteMap reaches each route table by a direct call. autowiredInject
 * reaches each injector only by its name through reflection, so an injector that cannot be loaded
 * or called is passed over and the loop continues. The only state is the fixed AUTOWIRED list,
 * which is read on every injection.
 */
package a;

import android.content.Context;

import com.therouter.flow.Digraph;

import java.lang.reflect.Method;

/**
 * What TheRouter's Gradle plugin writes into this class at build time, written here because the
 * plugin is absent: it registers the route tables of this package and fills @Autowired fields
 * through the generated *__TheRouter__Autowired classes. The build keeps this class instead of the
 * empty one in TheRouter's AAR. No @ServiceProvider classes are generated, so trojan() adds none.
 */
public final class TheRouterServiceProvideInjecter {
  /**
   * Fully qualified injector class names, tried in array order on every autowiredInject call. Each
   * name must lead to a public static autowiredInject(Object), because the loop calls it with no
   * instance.
   */
  private static final String[] AUTOWIRED = {
      "com.welmenia.media.center.ui.activity.CollectActivity__TheRouter__Autowired",
      "com.welmenia.media.center.ui.activity.MyFocusActivity__TheRouter__Autowired",
      "com.welmenia.media.main.ui.activitys.MainActivity__TheRouter__Autowired",
      "com.welmenia.media.mall.ui.activity.AddressActivity__TheRouter__Autowired",
      "com.welmenia.media.mall.ui.activity.GoodsDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.mall.ui.activity.PayActivity__TheRouter__Autowired",
      "com.welmenia.media.mall.ui.activity.PayResultActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.ChannelDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.FinityMoreActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.HeadLineDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.MediaActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.MediaPersonalMainActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.MoreListActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.NewsDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.NewsDetailH5Activity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.OfficialMoreActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.PlayLivingDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.SearchActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.fragment.CourseVideoFragment__TheRouter__Autowired",
      "com.welmenia.media.news.ui.fragment.MediaMyFocusFragment__TheRouter__Autowired",
      "com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired",
      "com.welmenia.media.news.ui.fragment.channel.ChannelFragment__TheRouter__Autowired",
      "com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired",
      "com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired",
      "com.welmenia.media.news.ui.main.MainFragment__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.ApplyDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.LabelTopicActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.PlatformSearchActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.ReportCommitActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.ReportDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.SocialCommitActivity__TheRouter__Autowired",
      "com.welmenia.media.platform.ui.activity.SocialDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.service.ui.activity.ServiceSearchActivity__TheRouter__Autowired",
      "com.welmenia.media.service.ui.fragment.ServiceFragment__TheRouter__Autowired",
      "com.welmenia.media.style.ui.activity.CommentDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.style.ui.activity.ScanResultActivity__TheRouter__Autowired",
      "com.welmenia.media.video.ui.activity.TikTokActivity__TheRouter__Autowired",
      "com.welmenia.media.video.ui.activity.VideoAdActivity__TheRouter__Autowired",
      "com.welmenia.media.video.ui.activity.VideoDetailActivity__TheRouter__Autowired",
      "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.activity.BrowserActivity__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.activity.ContainerActivity__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.activity.DocPreviewActivity__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.activity.PrivacyActivity__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.fragment.ContainerFragment__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.fragment.H5ColumnFragment__TheRouter__Autowired",
      "com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment__TheRouter__Autowired"
  };

  /**
   * Private, so the class is used only through its static methods.
   */
  private TheRouterServiceProvideInjecter() {
  }

  public static void trojan() {
  }

  /**
   * Ignores the context and adds no tasks to the digraph.
   */
  public static void addFlowTask(Context context, Digraph digraph) {
  }

  /**
   * Calls each route table's addRoute once, in this order. Because the calls are direct, every
   * table class must exist at compile time. Calling this again calls addRouteItem again for every
   * entry.
   */
  public static void initDefaultRouteMap() {
    RouterMap__TheRouter__1121907145.addRoute();
    RouterMap__TheRouter__1169235117.addRoute();
    RouterMap__TheRouter__1184852153.addRoute();
    RouterMap__TheRouter__1223111496.addRoute();
    RouterMap__TheRouter__1252276439.addRoute();
    RouterMap__TheRouter__1355939725.addRoute();
    RouterMap__TheRouter__158329699.addRoute();
    RouterMap__TheRouter__2093472300.addRoute();
    RouterMap__TheRouter__308655670.addRoute();
    RouterMap__TheRouter__868071530.addRoute();
  }

  /**
   * Hands obj to every injector in the list, not only to the one named after obj's class. The
   * Class and Method are looked up again on each call and never cached, so each injection pays for
   * the whole list.
   */
  public static void autowiredInject(Object obj) {
    for (String name : AUTOWIRED) {
      try {
        // getMethod finds only a public method that takes exactly Object. An absent class raises
        // ClassNotFoundException and a class without that method raises NoSuchMethodException;
        // both are caught below.
        Method inject = Class.forName(name).getMethod("autowiredInject", Object.class);
        // A null receiver calls the method as a static. An exception thrown inside it arrives as
        // InvocationTargetException, which is a ReflectiveOperationException, so it is also
        // swallowed and the loop moves to the next name.
        inject.invoke(null, obj);
      } catch (ReflectiveOperationException e) {
        // a screen that is not in this build
      }
    }
  }
}

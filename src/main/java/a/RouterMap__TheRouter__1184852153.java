/*
 * Registers 23 account and settings routes with TheRouter. addRoute builds a RouteItem for each
 * route from a path, a target class name, an empty action and a description, then passes it to
 * RouteMapKt.addRouteItem, in the order written. ROUTERMAP lists the same 23 paths in the same
 * order as JSON records with path, className, action, description and params fields. TAG and
 * THEROUTER_APT_VERSION carry version text. The class keeps no state, so calling addRoute twice
 * simply issues every registration twice.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * All members are static and constant apart from addRoute, so the class is never instantiated for
 * its data.
 */
public class RouterMap__TheRouter__1184852153 implements IRouterMapAPT {

    /**
     * Fixed label string; nothing in this class reads it.
     */
    public static final String     TAG                     = "Created by jdoe, and APT Version is 1.2.2.";

    /**
     * JSON array of 23 route objects; in each one, action is empty and params is {}. The
     * /center/block description contains a comma inside its quoted value, which is still one
     * string to a JSON parser. Escaped quotes must stay as \" for the literal to compile and
     * parse.
     */
    public static final String     ROUTERMAP               = "[{\"path\":\"/center/CenterFragment\",\"className\":\"com.sctv.media.center.ui.fragment.CenterFragment\",\"action\":\"\",\"description\":\"个人中心\",\"params\":{}},{\"path\":\"/center/userfeedback\",\"className\":\"com.sctv.media.center.ui.activity.UserFeedbackActivity\",\"action\":\"\",\"description\":\"用户反馈界面\",\"params\":{}},{\"path\":\"/center/update_pwd\",\"className\":\"com.sctv.media.center.ui.activity.UpdatePwdActivity\",\"action\":\"\",\"description\":\"设置密码\",\"params\":{}},{\"path\":\"/center/switch\",\"className\":\"com.sctv.media.center.ui.activity.SwitchActivity\",\"action\":\"\",\"description\":\"开关界面\",\"params\":{}},{\"path\":\"/center/setting\",\"className\":\"com.sctv.media.center.ui.activity.SettingsActivity\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"/center/myFocus\",\"className\":\"com.sctv.media.center.ui.activity.MyFocusActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/myComments\",\"className\":\"com.sctv.media.center.ui.activity.MyCommentsActivity\",\"action\":\"\",\"description\":\"我的评论\",\"params\":{}},{\"path\":\"/center/update_user_info\",\"className\":\"com.sctv.media.center.ui.activity.ModifyUserInfoActivity\",\"action\":\"\",\"description\":\"租户用户修改账户信息\",\"params\":{}},{\"path\":\"/center/message_setting\",\"className\":\"com.sctv.media.center.ui.activity.MessageSettingActivity\",\"action\":\"\",\"description\":\"消息设置\",\"params\":{}},{\"path\":\"/center/message\",\"className\":\"com.sctv.media.center.ui.activity.MessageCenterActivity\",\"action\":\"\",\"description\":\"消息中心\",\"params\":{}},{\"path\":\"/login/LoginActivity\",\"className\":\"com.sctv.media.center.ui.activity.LoginActivity\",\"action\":\"\",\"description\":\"登陆界面\",\"params\":{}},{\"path\":\"/center/invitationCode\",\"className\":\"com.sctv.media.center.ui.activity.InvitationCodeActivity\",\"action\":\"\",\"description\":\"邀请码\",\"params\":{}},{\"path\":\"/center/history\",\"className\":\"com.sctv.media.center.ui.activity.HistoryActivity\",\"action\":\"\",\"description\":\"历史记录\",\"params\":{}},{\"path\":\"/center/helpDetails\",\"className\":\"com.sctv.media.center.ui.activity.HelpDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/help\",\"className\":\"com.sctv.media.center.ui.activity.HelpCenterActivity\",\"action\":\"\",\"description\":\"帮助中心\",\"params\":{}},{\"path\":\"/center/FragmentContainer\",\"className\":\"com.sctv.media.center.ui.activity.FragmentContainerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/collect\",\"className\":\"com.sctv.media.center.ui.activity.CollectActivity\",\"action\":\"\",\"description\":\"我的收藏\",\"params\":{}},{\"path\":\"/center/change_phone\",\"className\":\"com.sctv.media.center.ui.activity.ChangePhoneActivity\",\"action\":\"\",\"description\":\"更换手机号\",\"params\":{}},{\"path\":\"/center/cancel\",\"className\":\"com.sctv.media.center.ui.activity.CancelAccountActivity\",\"action\":\"\",\"description\":\"注销用户\",\"params\":{}},{\"path\":\"/center/change_bottom_menu\",\"className\":\"com.sctv.media.center.ui.activity.BottomMenuChangeActivity\",\"action\":\"\",\"description\":\"模版管理\",\"params\":{}},{\"path\":\"/center/block\",\"className\":\"com.sctv.media.center.ui.activity.BlockBlackActivity\",\"action\":\"\",\"description\":\"拉黑用户,屏蔽用户\",\"params\":{}},{\"path\":\"/center/appointment\",\"className\":\"com.sctv.media.center.ui.activity.AppointmentActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/account\",\"className\":\"com.sctv.media.center.ui.activity.AccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    /**
     * Same version number that closes the TAG text; the two should change together.
     */
    public static final String     THEROUTER_APT_VERSION   = "1.2.2";

    /**
     * Runs 23 addRouteItem calls with no branching or checks. A route's position here decides only
     * its order of registration, and no argument is validated before it is registered.
     */
    public static void addRoute(){
		// The only Fragment target in this file; the remaining routes point at Activity classes,
		// and all are registered through the same RouteItem form.
		RouteMapKt.addRouteItem(new RouteItem("/center/CenterFragment","com.welmenia.media.center.ui.fragment.CenterFragment","","个人中心"));
		RouteMapKt.addRouteItem(new RouteItem("/center/userfeedback","com.welmenia.media.center.ui.activity.UserFeedbackActivity","","用户反馈界面"));
		RouteMapKt.addRouteItem(new RouteItem("/center/update_pwd","com.welmenia.media.center.ui.activity.UpdatePwdActivity","","设置密码"));
		RouteMapKt.addRouteItem(new RouteItem("/center/switch","com.welmenia.media.center.ui.activity.SwitchActivity","","开关界面"));
		RouteMapKt.addRouteItem(new RouteItem("/center/setting","com.welmenia.media.center.ui.activity.SettingsActivity","","设置"));
		// Where a route has no label, an empty string fills the description slot, as for
		// /center/myFocus; the JSON record for it likewise has an empty description.
		RouteMapKt.addRouteItem(new RouteItem("/center/myFocus","com.welmenia.media.center.ui.activity.MyFocusActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/center/myComments","com.welmenia.media.center.ui.activity.MyCommentsActivity","","我的评论"));
		// Paths may use underscores and mixed case, e.g. /center/update_user_info next to
		// /center/myComments; each path is passed exactly as written.
		RouteMapKt.addRouteItem(new RouteItem("/center/update_user_info","com.welmenia.media.center.ui.activity.ModifyUserInfoActivity","","租户用户修改账户信息"));
		RouteMapKt.addRouteItem(new RouteItem("/center/message_setting","com.welmenia.media.center.ui.activity.MessageSettingActivity","","消息设置"));
		RouteMapKt.addRouteItem(new RouteItem("/center/message","com.welmenia.media.center.ui.activity.MessageCenterActivity","","消息中心"));
		// Not every path here starts with /center: this route is /login/LoginActivity, so a search
		// by prefix alone would miss it.
		RouteMapKt.addRouteItem(new RouteItem("/login/LoginActivity","com.welmenia.media.center.ui.activity.LoginActivity","","登陆界面"));
		RouteMapKt.addRouteItem(new RouteItem("/center/invitationCode","com.welmenia.media.center.ui.activity.InvitationCodeActivity","","邀请码"));
		RouteMapKt.addRouteItem(new RouteItem("/center/history","com.welmenia.media.center.ui.activity.HistoryActivity","","历史记录"));
		RouteMapKt.addRouteItem(new RouteItem("/center/helpDetails","com.welmenia.media.center.ui.activity.HelpDetailActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/center/help","com.welmenia.media.center.ui.activity.HelpCenterActivity","","帮助中心"));
		RouteMapKt.addRouteItem(new RouteItem("/center/FragmentContainer","com.welmenia.media.center.ui.activity.FragmentContainerActivity","",""));
		RouteMapKt.addRouteItem(new RouteItem("/center/collect","com.welmenia.media.center.ui.activity.CollectActivity","","我的收藏"));
		RouteMapKt.addRouteItem(new RouteItem("/center/change_phone","com.welmenia.media.center.ui.activity.ChangePhoneActivity","","更换手机号"));
		RouteMapKt.addRouteItem(new RouteItem("/center/cancel","com.welmenia.media.center.ui.activity.CancelAccountActivity","","注销用户"));
		RouteMapKt.addRouteItem(new RouteItem("/center/change_bottom_menu","com.welmenia.media.center.ui.activity.BottomMenuChangeActivity","","模版管理"));
		// The description 拉黑用户,屏蔽用户 contains a comma but is still one string literal, so it fills
		// only the fourth RouteItem argument.
		RouteMapKt.addRouteItem(new RouteItem("/center/block","com.welmenia.media.center.ui.activity.BlockBlackActivity","","拉黑用户,屏蔽用户"));
		RouteMapKt.addRouteItem(new RouteItem("/center/appointment","com.welmenia.media.center.ui.activity.AppointmentActivity","",""));
		// Last registration; a new route is added after this line, with a matching object appended
		// to ROUTERMAP to keep the two lists in the same order.
		RouteMapKt.addRouteItem(new RouteItem("/center/account","com.welmenia.media.center.ui.activity.AccountActivity","",""));
    }
}

/*
 * Registers the "app" routing group of the ARouter library by mapping each "/app/..." path string
 * to the activity class it opens. The router hands its shared route map to loadInto when this
 * group is needed, and later navigation looks paths up in that map. Every entry is an activity
 * route with group "app", no parameter-type map, and the same priority and extra values. The
 * entries differ only in their path and target class, and each key is repeated as the path
 * argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.MyEvaluateActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.NoticeListActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.ThemeActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.WebViewActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.ApplyDepositActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.ApplyRiderActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.RiderTrainActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.applyrider.SimpleOpenCityActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashInfoActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashRecordActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalAccountActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.cash.CashWithdrawalActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.LoginActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.RegisterActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.SplashActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.WelcomeActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderDetailActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderFinishSuccessActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderGrabActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.order.OrderProcessingActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ChangeLoginPwdActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetLoginPwdActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ForgetPayPwdActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.ResetPayPwdActivity;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.SettingActivity;

import java.util.Map;

/**
 * Implementing IRouteGroup lets the router load these routes only when the group is needed. The
 * class keeps no fields, so calling loadInto on any instance gives the same result.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * loadInto only adds entries and never reads or clears the map, so routes already stored under
   * other keys stay in place. A key that is already present is replaced by put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example: navigating to "/app/squrabapplyriderarouter/applydeposit" takes group "app" from
    // the first path segment, which selects this group. The lookup then returns a RouteMeta whose
    // destination is ApplyDepositActivity. The key is passed again as the path so the RouteMeta
    // reports the same string it is stored under.
    atlas.put("/app/squrabapplyriderarouter/applydeposit", RouteMeta.build(RouteType.ACTIVITY, ApplyDepositActivity.class, "/app/squrabapplyriderarouter/applydeposit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabapplyriderarouter/applyrider", RouteMeta.build(RouteType.ACTIVITY, ApplyRiderActivity.class, "/app/squrabapplyriderarouter/applyrider", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabapplyriderarouter/ridertrain", RouteMeta.build(RouteType.ACTIVITY, RiderTrainActivity.class, "/app/squrabapplyriderarouter/ridertrain", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabapplyriderarouter/simpleopencity", RouteMeta.build(RouteType.ACTIVITY, SimpleOpenCityActivity.class, "/app/squrabapplyriderarouter/simpleopencity", "app", null, -1, Integer.MIN_VALUE));
    // The second segment, here squrabloginarouter, is just part of the key text. Every entry still
    // carries group "app", so all of them are loaded together in one call.
    atlas.put("/app/squrabloginarouter/forgetloginpassword", RouteMeta.build(RouteType.ACTIVITY, ForgetLoginPwdActivity.class, "/app/squrabloginarouter/forgetloginpassword", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabloginarouter/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/squrabloginarouter/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabloginarouter/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/squrabloginarouter/register", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabloginarouter/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/squrabloginarouter/splash", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabloginarouter/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/app/squrabloginarouter/welcome", "app", null, -1, Integer.MIN_VALUE));
    // Lookup matches the exact string, and this key keeps a capital W. A caller must write
    // "cashWithdrawal" exactly, because "/app/squrabmainarouter/cashwithdrawal" would find no
    // route.
    atlas.put("/app/squrabmainarouter/cashWithdrawal", RouteMeta.build(RouteType.ACTIVITY, CashWithdrawalActivity.class, "/app/squrabmainarouter/cashWithdrawal", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/cashinfo", RouteMeta.build(RouteType.ACTIVITY, CashInfoActivity.class, "/app/squrabmainarouter/cashinfo", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/cashrecord", RouteMeta.build(RouteType.ACTIVITY, CashRecordActivity.class, "/app/squrabmainarouter/cashrecord", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/cashwithdrawalaccount", RouteMeta.build(RouteType.ACTIVITY, CashWithdrawalAccountActivity.class, "/app/squrabmainarouter/cashwithdrawalaccount", "app", null, -1, Integer.MIN_VALUE));
    // Password and settings screens share the squrabmainarouter segment with the cash screens. The
    // target class comes only from the full key, not from the segment or from the class's package.
    atlas.put("/app/squrabmainarouter/changeloginpwd", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginPwdActivity.class, "/app/squrabmainarouter/changeloginpwd", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/forgetpaypwd", RouteMeta.build(RouteType.ACTIVITY, ForgetPayPwdActivity.class, "/app/squrabmainarouter/forgetpaypwd", "app", null, -1, Integer.MIN_VALUE));
    // MainActivity is registered like every other entry, with the same priority and extra values,
    // so nothing in this map ranks it above the others.
    atlas.put("/app/squrabmainarouter/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/squrabmainarouter/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/myevaluate", RouteMeta.build(RouteType.ACTIVITY, MyEvaluateActivity.class, "/app/squrabmainarouter/myevaluate", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/resetpaypwd", RouteMeta.build(RouteType.ACTIVITY, ResetPayPwdActivity.class, "/app/squrabmainarouter/resetpaypwd", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/squrabmainarouter/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squrabmainarouter/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/squrabmainarouter/webview", "app", null, -1, Integer.MIN_VALUE));
    // "notices" sits under the order segment but opens NoticeListActivity. Moving a class between
    // packages changes no route, whereas changing the path string here changes how callers must
    // reach it.
    atlas.put("/app/squraborderarouter/notices", RouteMeta.build(RouteType.ACTIVITY, NoticeListActivity.class, "/app/squraborderarouter/notices", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squraborderarouter/orderdetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/squraborderarouter/orderdetail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squraborderarouter/orderfinishsuccess", RouteMeta.build(RouteType.ACTIVITY, OrderFinishSuccessActivity.class, "/app/squraborderarouter/orderfinishsuccess", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squraborderarouter/ordergrab", RouteMeta.build(RouteType.ACTIVITY, OrderGrabActivity.class, "/app/squraborderarouter/ordergrab", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/squraborderarouter/orderprocessing", RouteMeta.build(RouteType.ACTIVITY, OrderProcessingActivity.class, "/app/squraborderarouter/orderprocessing", "app", null, -1, Integer.MIN_VALUE));
    // "/app/theme" has no middle segment. It still belongs to group "app" because its first
    // segment is "app" and the group argument is given explicitly as "app".
    atlas.put("/app/theme", RouteMeta.build(RouteType.ACTIVITY, ThemeActivity.class, "/app/theme", "app", null, -1, Integer.MIN_VALUE));
  }
}

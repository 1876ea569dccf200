/*
 * Route path constants for ARouter, grouped by feature: login and splash, orders, the main screen
 * with its settings, cash and profile pages, and rider application. Every path has two segments,
 * and the first is always app. ARouter uses the first segment as the default group, so all pages
 * here share one group. Each page is looked up by its exact path string, so values must stay
 * unique.
 */
package com.quataro.zhuansongyuan.app.data.api;

public interface ARouterConstant {

    //appModuel   登陆模块
    interface LoginARouter{
        /**
         * Routes are matched as exact, case-sensitive strings, so a caller must use these
         * constants. A path typed by hand with any difference in case or spelling does not
         * resolve.
         */
        String SplashActivityPath = "/app/squrabloginarouter/splash";
        String WelcomeActivityPath = "/app/squrabloginarouter/welcome";
        String LoginActivityPath = "/app/squrabloginarouter/login";
        String RegisterActivityPath = "/app/squrabloginarouter/register";
        String ForgetLoginPwdActivityPath = "/app/squrabloginarouter/forgetloginpassword";
    }

    //orderModuel   订单模块
    interface OrderARouter {
        /**
         * The second segment changes per feature group, but the first segment stays app, so these
         * order routes share the group used by the login routes.
         */
        String NoticesActivityPath = "/app/squraborderarouter/notices";
        String OrderGrabActivityPath = "/app/squraborderarouter/ordergrab";
        String OrderProcessingActivityPath = "/app/squraborderarouter/orderprocessing";
        String OrderFinishSuccessActivityPath = "/app/squraborderarouter/orderfinishsuccess";
        String OrderDetailActivityPath = "/app/squraborderarouter/orderdetail";
    }

    //mainModuel   主界面模块
    interface MainARouter {
        String MainActivityPath = "/app/squrabmainarouter/main";
        String WebActivityPath = "/app/squrabmainarouter/webview";
        //设置模块
        String SettingActivityPath = "/app/squrabmainarouter/setting";
        String ChangeLoginPwdActivityPath = "/app/squrabmainarouter/changeloginpwd";
        String ForgetPayPwdActivityPath = "/app/squrabmainarouter/forgetpaypwd";
        String ResetPayPwdActivityPath = "/app/squrabmainarouter/resetpaypwd";

        //提现模块
        String CashInfoActivityPath = "/app/squrabmainarouter/cashinfo";
        /**
         * This is the only path with an uppercase letter (cashWithdrawal). Because matching is
         * exact, a lowercase copy of this path will not find the page.
         */
        String CashWithdrawalActivityPath = "/app/squrabmainarouter/cashWithdrawal";
        String CashRecordActivityPath = "/app/squrabmainarouter/cashrecord";
        String CashWithdrawalAccountActivityPath = "/app/squrabmainarouter/cashwithdrawalaccount";

        //个人资料
        String MyEvaluateActivityPath = "/app/squrabmainarouter/myevaluate";
    }

    //applyRiderModuel   申请人员模块
    interface ApplyRiderARouter {
        /**
         * Deposit and rider application pages; the open-city and training routes below are in the
         * same feature group.
         */
        String ApplyDepositActivityPath = "/app/squrabapplyriderarouter/applydeposit";
        String ApplyRiderActivityPath = "/app/squrabapplyriderarouter/applyrider";

        String SimpleOpenCityActivityPath = "/app/squrabapplyriderarouter/simpleopencity";
        String OpenCityActivityPath = "/app/squrabapplyriderarouter/opencity";

        String RiderTrainActivityPath = "/app/squrabapplyriderarouter/ridertrain";
    }

}

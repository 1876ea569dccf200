/*
 * Shared keys and limits: preference keys for the stored token, last user and kept version,
 * EventBus tags, Intent extra keys, and timing values.
 */
package com.quataro.zhuansongyuan.app.data.api;

public interface AppConstant {

    interface Api{
        /**
         * AuthInterceptor and SocketLifecycleCallbacks both read the token under this key.
         * Changing the key leaves a token saved earlier unreachable, so the user looks logged out.
         */
        String ACCESS_TOKEN = "com.quataro.zhuansongyuan.ACCESS_TOKEN";
        String ACCESS_LAST_USER = "com.quataro.zhuansongyuan.ACCESS_LAST_USER";
        String AppKeepsVersion = "com.quataro.zhuansongyuan.AppKeepsVersion";
    }

    interface MyEventBusTag{
        /**
         * EventBus pairs posts with subscribers by tag string, so each value must stay distinct.
         * eventbus_refresh_status is the tag SocketLifecycleCallbacks posts when a pull message
         * arrives.
         */
        String eventbustag_turn_to_order_list_over_1 = "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_1";
        String eventbustag_turn_to_order_list_over_2 = "com.quataro.zhuansongyuan.eventbustag_turn_to_order_list_over_2";
        String eventbustag_app_to_update_1 = "com.quataro.zhuansongyuan.AppVersionNew";
        String eventbus_userinfo_refresh = "com.quataro.zhuansongyuan.userinforefresh";
        String eventbus_refresh_status = "com.quataro.zhuansongyuan.eventbus_refresh_status";
        String eventbus_userinfo_to_fresh = "com.quataro.zhuansongyuan.userinfotofresh";
    }

    interface IntentConstant{
        /**
         * Intent extra keys are their own names, so the sender and receiver must both use these
         * constants for the lookup to match.
         */
        String Key_Order_ID = "Key_Order_ID";
        String Key_webview_url = "Key_webview_url";
        String Key_city_id = "Key_city_id";
        String Key_city_name = "Key_city_name";
        String Key_type = "Key_type";
        String Key_order_status = "Key_order_status";
        String Key_postion = "Key_postion";
        String Key_qiniuyun_img_key = "Key_qiniuyun_img_key";
    }

    interface ConfigLimit {
        /**
         * The names give these values in milliseconds: 1000 is one second.
         */
        int TIME_one_second = 1000;
        int TIME_two_second = 2000;
        int TIME_three_second = 3000;

        int TIME_INTERVAL_VALUE = 60;

        boolean IM_is_open = false;
    }

}

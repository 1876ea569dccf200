/*
 * Fixed server endpoints and a contact number, plus numeric code types: update password (1),
 * register (2), login (3) and user check (4).
 */
package com.quataro.zhuansongyuan.app.data.api;

/**
 * 配置请求地址
 */
public interface Api {
    String ACCESS_Url_Company_website = "https://res.courier.example/h5/zsdriverprivacy.html";

    String APP_DOMAIN = "https://zsdsapi.courier.example/api/";
    String Https_Header = "https://zsdsapi.courier.example";
    String Access_url_app_version = "https://asapi.courier.example/api/app/url/";
    String APP_Api = "/api/";

    String Quataro_Phone = "02755550100";

    /**
     * SocketLifecycleCallbacks appends the raw token directly to this string, so it must keep
     * ending with the token= query key.
     */
    String ACCESS_WebSocket_url = "wss://asapi.courier.example/ws?type=courier&token=";

    interface CodeType {
        int Login_code_type = 3;
        int Register_code_type = 2;
        int Update_password_code_type = 1;
        int Check_user_code_type = 4;
    }

}

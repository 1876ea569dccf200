/*
 * Base for screens that need a logged-in rider. A rider is created on the backend and logged in
 * through the real login screen; once a token is saved, the user info is filled with the phone as
 * the main screen would keep it. Screens that need an SMS code get one by reading the captcha key
 * the screen loaded, typing the backend's answer and tapping the code button. Tests must call
 * signedIn before opening a screen, because the screens read the saved token and the user info.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.LoginActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens of a logged-in rider, who logs in through the login screen and the backend. */
public abstract class SignedInTest extends ScreenTest {

    /** Taps login with the phone and password; returns the login screen. */
    static LoginActivity tryLogIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_pwd), password);
        tap(login.findViewById(R.id.btnSubmit));
        return login;
    }

    /** Logs in and keeps the user info as the main screen does. */
    static void logIn(String phone, String password) throws Exception {
        tryLogIn(phone, password);
        // A saved access token is the only sign of a successful login that this helper waits for.
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        // Only the phone is filled in, which is what the screens show in tv_phone.
        QuataroApplication.setUserInfo(new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfoBean.class));
    }

    /** A new rider, logged in with the password abc123. */
    static void signedIn(String phone) throws Exception {
        // Every rider starts with abc123, which the tests later check is kept or refused.
        backend.addAccount(phone, "abc123");
        logIn(phone, "abc123");
    }

    /** Types the captcha that the screen loaded and asks for a code for the rider's phone. */
    static String smsCode(Activity screen, String phone, int type) throws Exception {
        // randomStr is set once the screen has loaded its captcha, so reading earlier would give
        // null.
        waitUntil(() -> read(screen, "randomStr") != null);
        // The backend gives the right answer for the captcha key the screen holds.
        type(screen.findViewById(R.id.et_captcha), backend.captchaCode((String) read(screen, "randomStr")));
        tap(screen.findViewById(R.id.tvCode));
        // A disabled code button means the request was accepted and a code was sent.
        waitUntil(() -> !screen.findViewById(R.id.tvCode).isEnabled());
        // Returns the latest code the backend sent to this phone for this type.
        return backend.lastSmsCode(phone, type);
    }

    /**
     * Types the SMS code, the password and its repeat into the ids that the login-password and
     * pay-password screens share.
     */
    static void fill(Activity screen, String code, String password, String repeat) {
        type(screen.findViewById(R.id.et_code), code);
        type(screen.findViewById(R.id.et_pwd), password);
        type(screen.findViewById(R.id.et_pwd_re), repeat);
    }

    /** What the settings screen shows on its pay-password row once the user info arrives. */
    static String payRow() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = setting.findViewById(R.id.tv_setting_2);
        // The row is empty until the user info arrives.
        waitUntil(() -> row.getText().length() > 0);
        return row.getText().toString();
    }
}

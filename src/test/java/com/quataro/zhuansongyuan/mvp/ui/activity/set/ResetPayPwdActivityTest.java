/*
 * Robolectric tests for the screen that sets or changes the pay password of a signed-in rider. The
 * first test reads the settings row before and after, since that row reflects whether the backend
 * holds a pay password. The second checks the captcha checks on the code button and then the
 * submit checks, each stopping with its own toast.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quataro.zhuansongyuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResetPayPwdActivityTest extends SignedInTest {

    private static ResetPayPwdActivity open() {
        return Robolectric.buildActivity(ResetPayPwdActivity.class).setup().get();
    }

    @Test
    public void theNewPayPasswordIsKeptAndSettingsShowItSet() throws Exception {
        signedIn("13900000021");
        // A fresh account has no pay password, so the row offers to set one.
        assertEquals("设置支付密码", payRow());
        ResetPayPwdActivity reset = open();
        assertEquals("13900000021", ((TextView) reset.findViewById(R.id.tv_phone)).getText().toString());
        // A type 1 code for the rider's phone, as the change-login-password screen also uses.
        fill(reset, smsCode(reset, "13900000021", 1), "246810", "246810");
        tap(reset.findViewById(R.id.btnSubmit));
        waitUntil(reset::isFinishing);
        assertEquals("246810", backend.account("13900000021").payPassword);
        // payRow opens a new settings screen, so it reloads the user info and now offers to change
        // the password.
        assertEquals("修改支付密码", payRow());
    }

    @Test
    public void eachCheckStopsInOrder() throws Exception {
        signedIn("13900000023");
        ResetPayPwdActivity reset = open();
        // Pairs of captcha and expected toast: empty, then 3 and 7 characters, which are both
        // rejected as wrong length.
        String[][] captchas = {{"", "请输入图片验证码"}, {"abc", "请输入正确的图片验证码"}, {"abcdefg", "请输入正确的图片验证码"}};
        for (String[] c : captchas) {
            type(reset.findViewById(R.id.et_captcha), c[0]);
            tap(reset.findViewById(R.id.tvCode));
            assertEquals(c[1], toast());
        }
        // Columns are SMS code, pay password, repeat and the expected toast; an empty repeat and a
        // differing repeat give the same message here.
        String[][] cases = {
                {"", "246810", "246810", "请输入短信验证码"},
                {"12345", "246810", "246810", "请输入正确的短信验证码"},
                {"123456", "", "246810", "请输入支付密码"},
                {"123456", "246810", "", "两次支付密码不一致"},
                {"123456", "246810", "135790", "两次支付密码不一致"},
        };
        for (String[] c : cases) {
            fill(reset, c[0], c[1], c[2]);
            tap(reset.findViewById(R.id.btnSubmit));
            assertEquals(c[3], toast());
        }
    }
}

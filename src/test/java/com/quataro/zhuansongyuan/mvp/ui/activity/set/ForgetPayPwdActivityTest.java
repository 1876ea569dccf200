package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quataro.zhuansongyuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPayPwdActivityTest extends SignedInTest {

    private static ForgetPayPwdActivity open() {
        return Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
    }

    @Test
    public void aForgottenPayPasswordIsReplaced() throws Exception {
        signedIn("13900000031");
        backend.account("13900000031").payPassword = "111111";
        ForgetPayPwdActivity forget = open();
        assertEquals("13900000031", ((TextView) forget.findViewById(R.id.tv_phone)).getText().toString());
        fill(forget, smsCode(forget, "13900000031", 4), "246810", "246810");
        tap(forget.findViewById(R.id.btnSubmit));
        waitUntil(forget::isFinishing);
        assertEquals("246810", backend.account("13900000031").payPassword);
    }


    @Test
    public void eachCheckStopsInOrder() throws Exception {
        signedIn("13900000033");
        ForgetPayPwdActivity forget = open();
        String[][] captchas = {{"", "请输入图片验证码"}, {"abc", "请输入正确的图片验证码"}, {"abcdefg", "请输入正确的图片验证码"}};
        for (String[] c : captchas) {
            type(forget.findViewById(R.id.et_captcha), c[0]);
            tap(forget.findViewById(R.id.tvCode));
            assertEquals(c[1], toast());
        }
        String[][] cases = {
                {"", "246810", "246810", "请输入短信验证码"},
                {"12345", "246810", "246810", "请输入正确的短信验证码"},
                {"123456", "", "246810", "请输入支付密码"},
                {"123456", "246810", "", "两次支付密码不一致"},
                {"123456", "246810", "135790", "两次支付密码不一致"},
        };
        for (String[] c : cases) {
            fill(forget, c[0], c[1], c[2]);
            tap(forget.findViewById(R.id.btnSubmit));
            assertEquals(c[3], toast());
        }
    }
}

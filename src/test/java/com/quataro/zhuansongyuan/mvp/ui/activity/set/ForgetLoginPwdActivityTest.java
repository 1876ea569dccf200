/*
 * Robolectric tests for the forgotten-login-password screen, used without a session, so the class
 * extends ScreenTest directly. One test resets a registered account with a type 4 SMS code, then
 * logs in twice: the old password must be refused and the new one must save a token. Another
 * checks that an unregistered phone gets no code. A table checks which toast each malformed input
 * gives when submit is tapped.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.mvp.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetLoginPwdActivityTest extends ScreenTest {

    private ForgetLoginPwdActivity open() {
        return Robolectric.buildActivity(ForgetLoginPwdActivity.class).setup().get();
    }

    /**
     * Types the four inputs in screen order: phone, SMS code, password and repeat.
     */
    private static void fill(ForgetLoginPwdActivity screen, String phone, String code, String pwd, String repeat) {
        type(screen.findViewById(R.id.et_phone), phone);
        type(screen.findViewById(R.id.et_code), code);
        type(screen.findViewById(R.id.et_pwd), pwd);
        type(screen.findViewById(R.id.et_pwd_re), repeat);
    }

    /**
     * Only taps login; callers wait for the outcome, either the refusal toast or a saved token.
     */
    private static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_pwd), password);
        tap(login.findViewById(R.id.btnSubmit));
    }

    @Test
    public void resettingThePasswordReplacesTheOldOne() throws Exception {
        backend.addAccount("13700000001", "old123");
        ForgetLoginPwdActivity forget = open();
        // The code is requested for the phone being reset, with the captcha key read from the
        // randomStr field and the request sent through tvCode.
        String code = requestSmsCode(forget, "randomStr", R.id.tvCode, "13700000001", 4);
        fill(forget, "13700000001", code, "new123", "new123");
        tap(forget.findViewById(R.id.btnSubmit));
        // A successful reset closes the screen, so finishing is the success signal.
        waitUntil(forget::isFinishing);

        logIn("13700000001", "old123");
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        logIn("13700000001", "new123");
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void anUnregisteredPhoneGetsNoCode() throws Exception {
        ForgetLoginPwdActivity forget = open();
        // Asks for a code without waiting for it to be sent, since this phone has no account.
        askSmsCode(forget, "randomStr", R.id.tvCode, "13700000002");
        waitUntil(() -> "该手机号未注册".equals(toast()));
        // The code button stays enabled after the refusal, so the rider can ask again.
        assertTrue(forget.findViewById(R.id.tvCode).isEnabled());
        // the number can be corrected
        assertTrue(forget.findViewById(R.id.et_phone).isFocusableInTouchMode());
    }

    @Test
    public void resetChecksEachInputInOrder() {
        ForgetLoginPwdActivity forget = open();
        // Columns are phone, SMS code, password, repeat and the expected toast. Each row breaks
        // one rule while all earlier fields are valid, so the table also fixes the order of the
        // checks. An empty repeat and a differing repeat give different messages.
        String[][] cases = {
                {"", "123456", "new123", "new123", "请输入手机号码"},
                {"137", "123456", "new123", "new123", "请输入正确的手机号码"},
                {"13700000009", "", "new123", "new123", "请输入短信验证码"},
                {"13700000009", "12345", "new123", "new123", "请输入正确的短信验证码"},
                {"13700000009", "123456", "", "new123", "登录密码格式不正确"},
                {"13700000009", "123456", "abcdefg", "abcdefg", "密碼必须包含字母、數字兩種"},
                {"13700000009", "123456", "new123", "", "前后两次输入的新登录密码不一致"},
                {"13700000009", "123456", "new123", "new124", "两次登录密码不一致"},
        };
        for (String[] c : cases) {
            fill(forget, c[0], c[1], c[2], c[3]);
            tap(forget.findViewById(R.id.btnSubmit));
            // The same screen is reused, so each tap must replace the latest toast with its own
            // message.
            assertEquals(c[4], toast());
        }
    }
}

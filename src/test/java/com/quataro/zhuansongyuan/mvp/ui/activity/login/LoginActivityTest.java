/*
 * Drives the login screen against the test backend, covering password login, SMS login and their
 * input checks. A successful login shows up as the access token and last phone saved in shared
 * preferences, and navigation shows up as the route that gets opened. Rejected input shows up as a
 * toast, checked in the order the screen validates its fields. smsCodeSent prepares SMS login, so
 * the two SMS tests start with a code already issued.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends ScreenTest {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginSavesTokenAndPhoneAndPrefillsThePhoneNextTime() throws Exception {
        backend.addAccount("13800000001", "abc123");
        LoginActivity login = open();
        type(login.findViewById(R.id.et_phone), "13800000001");
        type(login.findViewById(R.id.et_pwd), "abc123");
        // shown as plain text, still typed on the text keyboard
        tap(login.findViewById(R.id.checkbox_pwd));
        // Showing the password keeps the text class but switches the variation to visible
        // password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) login.findViewById(R.id.et_pwd)).getInputType());
        tap(login.findViewById(R.id.btnSubmit));
        // The token is written only once the login request returns, so the test waits for it.
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        assertEquals("13800000001", saved(AppConstant.Api.ACCESS_LAST_USER));
        waitOpened("/app/squrabmainarouter/main");

        LoginActivity again = open();
        tap(again.findViewById(R.id.tv_register));
        waitOpened("/app/squrabloginarouter/register");
        tap(again.findViewById(R.id.tv_forget_pwd));
        waitOpened("/app/squrabloginarouter/forgetloginpassword");
        // The phone from the earlier login is filled in on the new screen.
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.et_phone)).getText().toString());
    }

    /** Switches to SMS login, loads the captcha and asks for a login code (type 3). */
    private LoginActivity smsCodeSent(String phone) throws Exception {
        LoginActivity login = open();
        tap(login.findViewById(R.id.tv_login_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        ImageView captchaView = login.findViewById(R.id.iv_captcha);
        waitUntil(() -> captchaView.getDrawable() != null);
        // The helper is given the captcha's field name, the send button, the phone and code type
        // 3, and its result must be non-null.
        assertNotNull(requestSmsCode(login, "captchaRandomStr", R.id.tv_code, phone, 3));
        // After sending, the button counts down until a resend is allowed.
        assertTrue(((TextView) login.findViewById(R.id.tv_code)).getText().toString().startsWith("重新发送("));
        return login;
    }

    @Test
    public void smsLoginWithCaptchaAndCodeSavesTheToken() throws Exception {
        backend.addAccount("13800000002", "abc123");
        LoginActivity login = smsCodeSent("13800000002");
        // The backend's last type-3 code for this phone is the valid one.
        type(login.findViewById(R.id.et_code), backend.lastSmsCode("13800000002", 3));
        tap(login.findViewById(R.id.btnSubmit));
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        assertEquals("13800000002", saved(AppConstant.Api.ACCESS_LAST_USER));
    }

    @Test
    public void aWrongSmsCodeShowsTheBackendsError() throws Exception {
        backend.addAccount("13800000003", "abc123");
        LoginActivity login = smsCodeSent("13800000003");
        String code = backend.lastSmsCode("13800000003", 3);
        // Picks one of two six-digit codes, whichever is sure to differ from the code issued.
        type(login.findViewById(R.id.et_code), code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btnSubmit));
        waitUntil(() -> "短信验证码错误或已失效".equals(toast()));
        assertTrue(saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void passwordLoginChecksEachInputInOrder() {
        LoginActivity login = open();
        // Each row holds a phone, a password and the expected toast. Passwords of 5 and 21
        // characters fail the length check while 7 passes it, and letters alone or digits alone
        // are refused.
        String[][] cases = {
                {"", "abc123", "请输入手机号码"},
                {"1380000000", "abc123", "请输入正确的手机号码"},
                {"13800000009", "", "请输入登录密码"},
                {"13800000009", "abc12", "登录密码格式不正确"},
                {"13800000009", "abcdefghijk123456789x", "登录密码格式不正确"},
                {"13800000009", "abcdefg", "密碼必须包含字母、數字兩種"},
                {"13800000009", "1234567", "密碼必须包含字母、數字兩種"},
        };
        for (String[] c : cases) {
            type(login.findViewById(R.id.et_phone), c[0]);
            type(login.findViewById(R.id.et_pwd), c[1]);
            tap(login.findViewById(R.id.btnSubmit));
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // None of the rejected inputs reached a login, so no token was saved.
        assertTrue(saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void smsLoginChecksCaptchaPhoneAndCodeInOrder() {
        LoginActivity login = open();
        tap(login.findViewById(R.id.tv_login_type));
        // The captcha is checked before the phone, and a captcha of 3 or 7 characters is refused
        // while 4 passes.
        String[][] sendCases = {
                {"", "13800000009", "请输入图片验证码"},
                {"abc", "13800000009", "请输入正确的图片验证码"},
                {"abcdefg", "13800000009", "请输入正确的图片验证码"},
                {"abcd", "", "请输入手机号码"},
                {"abcd", "138", "请输入正确的手机号码"},
        };
        for (String[] c : sendCases) {
            type(login.findViewById(R.id.et_captcha), c[0]);
            type(login.findViewById(R.id.et_phone), c[1]);
            tap(login.findViewById(R.id.tv_code));
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        type(login.findViewById(R.id.et_phone), "13800000009");
        // With the captcha and phone valid, submit checks the SMS code, refusing both an empty
        // code and a five-digit one.
        String[][] submitCases = {{"", "请输入短信验证码"}, {"12345", "请输入正确的短信验证码"}};
        for (String[] c : submitCases) {
            type(login.findViewById(R.id.et_code), c[0]);
            tap(login.findViewById(R.id.btnSubmit));
            assertEquals(c[1], toast());
        }
    }
}

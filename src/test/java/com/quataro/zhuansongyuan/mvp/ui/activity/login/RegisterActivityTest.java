/*
 * Drives the registration screen under Robolectric against the test backend from ScreenTest. One
 * test registers with an SMS code obtained through the screen, checks that the token and last user
 * are saved, then clears the token and signs in again with the new password. Another test checks
 * that a phone already on file is refused when the code is asked for. A third walks the form's
 * checks in order. Because fill sets every input on each call, each case replaces all earlier
 * input instead of building on it.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.ScreenTest;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RegisterActivityTest extends ScreenTest {

    /**
     * Runs the full create, start and resume lifecycle so the views exist before the test looks
     * them up.
     */
    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Every field and the agreement box are set on each call, and an empty string clears a field.
     * That is how the validation cases leave exactly one input out.
     */
    private static void fill(RegisterActivity screen, String phone, String code, String pwd, String repeat, boolean agree) {
        type(screen.findViewById(R.id.et_phone), phone);
        type(screen.findViewById(R.id.et_code), code);
        type(screen.findViewById(R.id.et_pwd), pwd);
        type(screen.findViewById(R.id.et_pwd_re), repeat);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(agree);
    }

    @Test
    public void registeringSavesTheTokenAndThePasswordThenLogsIn() throws Exception {
        RegisterActivity register = open();
        String code = requestSmsCode(register, "captchaRandomStr", R.id.tvCode, "13900000001", 2);
        // Stops the test before the form is filled when no code came back, since every later step
        // needs a real code.
        assertNotNull(code);
        fill(register, "13900000001", code, "pass123", "pass123", true);
        tap(register.findViewById(R.id.btnSubmit));
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        assertEquals("13900000001", saved(AppConstant.Api.ACCESS_LAST_USER));

        // Clearing the token makes the second wait meaningful: it can only end once the login
        // screen stores a fresh token. The login screen is given only the password here; the phone
        // it signs in with is not typed.
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), AppConstant.Api.ACCESS_TOKEN, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_pwd), "pass123");
        tap(login.findViewById(R.id.btnSubmit));
        waitUntil(() -> !saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
    }

    @Test
    public void registeringATakenPhoneIsRefusedWhenTheCodeIsAsked() throws Exception {
        backend.addAccount("13900000002", "pass123");
        RegisterActivity register = open();
        askSmsCode(register, "captchaRandomStr", R.id.tvCode, "13900000002");
        waitUntil(() -> "该手机号已注册".equals(toast()));
        // After the refusal the code control is enabled again, so another number can be tried.
        assertTrue(register.findViewById(R.id.tvCode).isEnabled());
    }

    @Test
    public void registerChecksEachInputInOrder() {
        RegisterActivity register = open();
        // Each row holds phone, code, password, repeat, agreement and the expected toast. Each row
        // breaks one rule and keeps every earlier input valid, so the toast shows which check runs
        // first. For example, "139" is too short for a phone, the code "12345" has five digits,
        // "pas12" fails the format, and "password" has no digit.
        Object[][] cases = {
                {"", "123456", "pass123", "pass123", true, "请输入手机号码"},
                {"139", "123456", "pass123", "pass123", true, "请输入正确的手机号码"},
                {"13900000009", "", "pass123", "pass123", true, "请输入短信验证码"},
                {"13900000009", "12345", "pass123", "pass123", true, "请输入正确的短信验证码"},
                {"13900000009", "123456", "", "pass123", true, "请设置登录密码"},
                {"13900000009", "123456", "pas12", "pas12", true, "登录密码格式不正确"},
                {"13900000009", "123456", "password", "password", true, "密碼必须包含字母、數字兩種"},
                {"13900000009", "123456", "pass123", "", true, "请再次输入登录密码"},
                {"13900000009", "123456", "pass123", "pass124", true, "两次登录密码不一致"},
                {"13900000009", "123456", "pass123", "pass123", false, "请勾选《用户服务协议》"},
        };
        for (Object[] c : cases) {
            fill(register, (String) c[0], (String) c[1], (String) c[2], (String) c[3], (Boolean) c[4]);
            tap(register.findViewById(R.id.btnSubmit));
            // The toast is read right after the tap with no wait, so each check must report
            // synchronously, before any network call.
            assertEquals(c[5], toast());
        }
    }
}

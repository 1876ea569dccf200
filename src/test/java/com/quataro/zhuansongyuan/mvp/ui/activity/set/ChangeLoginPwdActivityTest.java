/*
 * Robolectric tests for the screen where a signed-in rider changes the login password, run against
 * the test backend through the SignedInTest helpers. Each test signs a fresh phone in with abc123,
 * opens the screen, gets a real SMS code by typing the captcha the screen loaded, then fills the
 * code and the new password twice and taps submit. Success must end the session and leave only the
 * new password working. A wrong code must change nothing. Every malformed input must toast once
 * and send no request.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangeLoginPwdActivityTest extends SignedInTest {

    /**
     * setup() drives the activity through create, start and resume, so its views exist and its
     * first loads have been started.
     */
    private static ChangeLoginPwdActivity open() {
        return Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
    }

    @Test
    public void theNewPasswordLogsInAndTheSessionEnds() throws Exception {
        signedIn("13900000011");
        ChangeLoginPwdActivity change = open();
        assertEquals("13900000011", ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());
        // The code is of type 1 for this phone, as returned by backend.lastSmsCode after the
        // captcha was accepted.
        fill(change, smsCode(change, "13900000011", 1), "new456", "new456");
        tap(change.findViewById(R.id.btnSubmit));
        // Success routes to the login screen, and the saved token and the in-memory user info must
        // both be gone.
        waitOpened("/app/squrabloginarouter/login");
        assertTrue(saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        assertNull(QuataroApplication.getUserInfo());

        // abc123 is the password signedIn gave the account, so the backend must now refuse it.
        tryLogIn("13900000011", "abc123");
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        logIn("13900000011", "new456");
    }

    @Test
    public void aWrongSmsCodeChangesNothing() throws Exception {
        signedIn("13900000012");
        ChangeLoginPwdActivity change = open();
        String code = smsCode(change, "13900000012", 1);
        // Picks a code that surely differs from the real one: if the real code is 000000, 111111
        // is sent instead.
        fill(change, code.equals("000000") ? "111111" : "000000", "new456", "new456");
        tap(change.findViewById(R.id.btnSubmit));
        waitUntil(() -> "短信验证码错误或已失效".equals(toast()));
        // The backend still holds abc123, and the saved token is kept, so the session survives a
        // refused change.
        assertEquals("abc123", backend.account("13900000012").password);
        assertFalse(saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
    }

    /** Every check toasts a blank text, as the code has it, and stops the request. */
    @Test
    public void eachCheckStopsWithItsBlankToast() throws Exception {
        signedIn("13900000013");
        ChangeLoginPwdActivity change = open();
        // An empty, a 3-character and a 7-character captcha each fail the check, so tvCode must
        // stay enabled; a request that went through would disable it, which is what smsCode waits
        // for.
        for (String captcha : new String[]{"", "abc", "abcdefg"}) {
            type(change.findViewById(R.id.et_captcha), captcha);
            int shown = ShadowToast.shownToastCount();
            tap(change.findViewById(R.id.tvCode));
            // The captcha text is the assertion message, so a failure names the input that caused
            // it.
            assertEquals(captcha, shown + 1, ShadowToast.shownToastCount());
            assertEquals("", toast());
            assertTrue(change.findViewById(R.id.tvCode).isEnabled());
        }
        // Each row breaks one rule and keeps the others valid: an empty or 5-digit code, an empty,
        // 5-character, letters-only or digits-only password, and an empty or differing repeat.
        String[][] cases = {
                {"", "new456", "new456"},
                {"12345", "new456", "new456"},
                {"123456", "", "new456"},
                {"123456", "new45", "new45"},
                {"123456", "abcdefg", "abcdefg"},
                {"123456", "1234567", "1234567"},
                {"123456", "new456", ""},
                {"123456", "new456", "new457"},
        };
        for (String[] c : cases) {
            fill(change, c[0], c[1], c[2]);
            int shown = ShadowToast.shownToastCount();
            tap(change.findViewById(R.id.btnSubmit));
            assertEquals(String.join("/", c), shown + 1, ShadowToast.shownToastCount());
            assertEquals("", toast());
        }
        // Sleeping and then draining once gives any request that still went out time to answer; a
        // reply toast would replace the blank one, and the password check below would catch a
        // change.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals("", toast());
        assertEquals("abc123", backend.account("13900000013").password);
    }
}

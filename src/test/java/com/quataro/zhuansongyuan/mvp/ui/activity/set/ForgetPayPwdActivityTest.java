/*
 * Robolectric test for the forgotten-pay-password screen: a signed-in rider who already has a pay
 * password gets a type 4 SMS code, submits a new six-digit password twice, and the screen closes
 * with the backend now holding the new value.
 */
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
        // An existing pay password is set first, so the test shows it is replaced rather than
        // created.
        backend.account("13900000031").payPassword = "111111";
        ForgetPayPwdActivity forget = open();
        assertEquals("13900000031", ((TextView) forget.findViewById(R.id.tv_phone)).getText().toString());
        fill(forget, smsCode(forget, "13900000031", 4), "246810", "246810");
        tap(forget.findViewById(R.id.btnSubmit));
        waitUntil(forget::isFinishing);
        assertEquals("246810", backend.account("13900000031").payPassword);
    }
}

/*
 * Robolectric tests for the settings screen of a signed-in rider. One test checks that the
 * pay-password row follows the backend, then logs out and shows that the logout reached the
 * backend by replaying the old token, which must be refused. The other checks which activity each
 * row starts.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends SignedInTest {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsWhetherAPayPasswordIsSetAndLogsOutAtTheBackend() throws Exception {
        signedIn("13900000001");
        // payRow builds a new settings screen each call, so the backend change below shows on the
        // next call without the rider logging in again.
        assertEquals("设置支付密码", payRow());
        backend.account("13900000001").payPassword = "123456";
        assertEquals("修改支付密码", payRow());
        SettingActivity setting = open();
        // tv_setting_1 is hidden once the screen has loaded the user info.
        waitUntil(() -> setting.findViewById(R.id.tv_setting_1).getVisibility() == View.GONE);

        // The token is kept before logout so it can be written back afterwards.
        String token = saved(AppConstant.Api.ACCESS_TOKEN);
        tap(setting.findViewById(R.id.btnSubmit));
        waitOpened("/app/squrabloginarouter/login");
        assertTrue(saved(AppConstant.Api.ACCESS_TOKEN).isEmpty());
        assertNull(QuataroApplication.getUserInfo());

        // the old token is refused from now on
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), AppConstant.Api.ACCESS_TOKEN, token);
        open();
        waitUntil(() -> "请先登录".equals(toast()));
    }

    @Test
    public void itsRowsOpenThePayPasswordAndLoginPasswordScreens() throws Exception {
        signedIn("13900000002");
        SettingActivity setting = open();
        // From here each opened() call reports the activity the last tap started, or null when
        // none started.
        started();
        tap(setting.findViewById(R.id.tv_setting_2));
        assertEquals(ResetPayPwdActivity.class.getName(), opened());
        tap(setting.findViewById(R.id.tv_setting_3));
        assertEquals(ChangeLoginPwdActivity.class.getName(), opened());
        tap(setting.findViewById(R.id.tv_setting_1));
        assertNull(opened());
    }
}

package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;

import org.junit.Test;

/**
 * With a saved token each screen holds a socket to the backend; a pushed "pull" reloads the tabs.
 */
public class SocketLifecycleCallbacksTest extends MainScreenTest {

    @Test
    public void aPushedPullReloadsTheHomeTab() throws Exception {
        String phone = "13800000031";
        Backend.Account account = rider(phone);
        MainActivity main = openMain();
        View home = main.findViewById(R.id.ll_in_apply).getRootView();
        waitUntil(() -> home.findViewById(R.id.ll_in_apply).getVisibility() == View.VISIBLE
                && backend.openSockets(phone) > 0);
        account.auth = 1;
        account.train = 1;
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.ll_apply_ok).getVisibility());

        backend.addOrder(phone);
        waitUntil(() -> home.findViewById(R.id.ll_apply_ok).getVisibility() == View.VISIBLE);
    }
}

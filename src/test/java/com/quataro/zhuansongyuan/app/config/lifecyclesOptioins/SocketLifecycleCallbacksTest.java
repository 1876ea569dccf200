/*
 * Signs a rider in with a fixed location and granted location permissions, and opens the order
 * tab. It then waits until the backend has the rider's position and an open socket, adds an order
 * near that position, and expects the pushed update to reload the tab's list with that one order.
 */
package com.quataro.zhuansongyuan.app.config.lifecyclesOptioins;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainJiedanFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * With a saved token each screen holds a socket to the backend; a pushed "pull" reloads the tabs.
 */
public class SocketLifecycleCallbacksTest extends MainScreenTest {

    @After
    public void noLocation() {
        // The fixed location is a system property, so it would leak into later tests if left set.
        System.clearProperty("app.location");
    }

    @Test
    public void anOrderAppearingNearTheRiderIsPushedAndTheNearbyTabReloads() throws Exception {
        String phone = "13800000031";
        Backend.Account account = rider(phone);
        // Both flags are set on the backend's record before the main screen reads the user status.
        account.auth = 1;
        account.train = 1;
        System.setProperty("app.location", "30.5928,114.3055");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION_PERMISSIONS);
        MainActivity main = openMain();
        waitUntil(() -> QuataroApplication.getUserStatus() != null);
        tap(main.findViewById(R.id.tab_jiedan));
        // The order is added only after the backend knows the position and holds a socket, so the
        // push has somewhere to go.
        waitUntil(() -> account.position != null && backend.openSockets(phone) > 0);
        settle();
        RecyclerView orders = tab(main, MainJiedanFragment.class).getView().findViewById(R.id.sq_recyclerview);

        // The new order is 0.001 degrees of latitude from the rider's fixed position.
        backend.addOpenOrder(30.5938, 114.3055);
        waitUntil(() -> orders.getAdapter().getItemCount() == 1);
    }
}

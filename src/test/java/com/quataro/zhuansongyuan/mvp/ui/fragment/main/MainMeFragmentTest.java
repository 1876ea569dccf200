/*
 * Drives the main screen's "me" tab through the helpers of MainScreenTest. openMe opens the main
 * activity, taps the tab and keeps the fragment's root view in `me`, which menu() and every
 * assertion then read. The first two tests cover the phone shown in two cases: when it arrives
 * from a fetch after opening, and when QuataroApplication already holds it. The third test steps
 * the backend rider through six (auth, train) pairs and reloads the screen between them.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MainMeFragmentTest extends MainScreenTest {
    /**
     * Set only by openMe, so menu() and text(me, ...) need openMe to run first.
     */
    private View me;

    private void openMe() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tab_me));
        me = tab(main, MainMeFragment.class).getView();
    }

    private RecyclerView menu() {
        return me.findViewById(R.id.recyclerview);
    }

    @Test
    public void theMeTabShowsThePhoneThatTheMainScreenFetchesForIt() throws Exception {
        rider("13900000201");
        openMe();
        // The phone appears only after a fetch answers, so this polls; the next line checks that
        // the answer was also kept app-wide.
        waitUntil(() -> "13900000201".equals(text(me, R.id.tv_phone)));
        assertEquals("13900000201", QuataroApplication.getUserInfo().getPhone());
    }

    @Test
    public void aPhoneAlreadyKeptAppWideShowsAtOnce() {
        rider("13900000202");
        QuataroApplication.setUserInfo(new Gson().fromJson("{\"phone\":\"13900000202\"}", UserInfoBean.class));
        openMe();
        // No wait here, because the user info was set before the tab opened and the view must show
        // it at once.
        assertEquals("13900000202", text(me, R.id.tv_phone));
    }

    /** (auth, train), the menu, the account entry's remark and the route that it asks for. */
    @Test
    public void theMenuFollowsTheStatusAndEachEntryAsksForItsScreen() throws Exception {
        Backend.Account rider = rider("13900000203");
        rider.auth = 1;
        rider.train = 1;
        String cashInfo = "/app/squrabmainarouter/cashinfo";
        String apply = "/app/squrabapplyriderarouter/applyrider";
        List<String> both = Arrays.asList("我的账户", "我的评价", "设置");
        // Only a passed and trained rider's account entry asks for cash info. Every other status
        // asks for the rider application, and with auth 2 the entry drops out, so its remark and
        // route go unchecked.
        Object[][] cases = {
                {1, 1, both, "", cashInfo},
                {1, 0, both, "待培训", apply},
                {0, 0, both, "待审核", apply},
                {-1, 0, both, "资料审核失败", apply},
                {-2, 0, both, "未认证", apply},
                {2, 0, Arrays.asList("我的评价", "设置"), null, null},
        };
        openMe();
        for (int i = 0; i < cases.length; i++) {
            Object[] c = cases[i];
            settle();
            rider.auth = (int) c[0];
            rider.train = (int) c[1];
            // Case 1 reloads by pulling the refresh layout and every other case posts the refresh
            // event, so both reload paths are covered.
            if (i == 1) pullDown(me.findViewById(R.id.smartRefreshLayout));
            else post("eventbus_refresh_status");
            waitUntil(() -> c[2].equals(column(menu(), R.id.tv_left_text))
                    && (c[3] == null || c[3].equals(text(menu().getChildAt(0), R.id.tv_right_text))));
            if (c[4] != null) {
                tap(menu().getChildAt(0));
                assertRouteAskedFor((String) c[4]);
            }
            // Evaluate and settings are always the last two rows, whichever entries come before
            // them.
            tap(menu().getChildAt(menu().getChildCount() - 2));
            assertRouteAskedFor("/app/squrabmainarouter/myevaluate");
            tap(menu().getChildAt(menu().getChildCount() - 1));
            assertRouteAskedFor("/app/squrabmainarouter/setting");
        }
    }
}

package com.quataro.zhuansongyuan.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.fragment.main.MainHomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Exercises the rider's rating list and the notice list against the test backend. Each test seeds
 * orders or notices, builds the screen and waits for its asynchronous loads. Rows are read
 * straight from the RecyclerView's children and adapter count. Paging is driven by pull-up and
 * pull-down gestures on the list's parent. The last test only checks which route the home tab asks
 * for.
 */
public class MyEvaluateAndNoticeListActivityTest extends MainScreenTest {

    /**
     * Adds one delivered order for the phone with the given shipper, score, comment and delivery
     * time; the list shows larger delivery times first.
     */
    private static void rated(String phone, String shipper, int score, String comment, long deliveredAt) {
        Backend.Order order = backend.addOrder(phone);
        order.shipper = new Backend.Party(shipper, "");
        order.score = score;
        order.comment = comment;
        order.deliveredAt = deliveredAt;
    }

    /** The stars of a rating row: 1 filled, 0 empty. */
    private static List<Integer> stars(View row) {
        List<Integer> stars = new ArrayList<>();
        for (int id : new int[]{R.id.ivScore1, R.id.ivScore2, R.id.ivScore3, R.id.ivScore4, R.id.ivScore5}) {
            // Each star is identified by the drawable resource its image was created from, and
            // only the filled-star resource counts as 1.
            int res = shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
            stars.add(res == R.drawable.xingxing1 ? 1 : 0);
        }
        return stars;
    }

    /** Some time later the rider scrolls to the end of the list and pulls up. */
    private static void loadMore(RecyclerView list) throws Exception {
        // Advances the shadow clock by three seconds, then scrolls to the last adapter position
        // and settles, so the end of the list is in view when the pull-up goes to the list's
        // parent.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        pullUp((View) list.getParent());
    }

    @Test
    public void myRatingsShowTheScoreAndTheRidersRatingsNewestFirst() throws Exception {
        backend.addAccount("13600000002", "abc123");
        // This rating is on another account, so it must neither appear in this rider's list nor
        // count towards the score.
        rated("13600000002", "王五", 1, "别人的", 3000);
        rider("13600000001");
        rated("13600000001", "张三", 5, "很快", 2000);
        rated("13600000001", "李四", 2, "有点慢", 1000);

        MyEvaluateActivity screen = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.sq_recyclerview);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("我的评价", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        // The header's average is (5 + 2) / 2 = 3.5; the other account's score of 1 is left out.
        waitUntil(() -> "3.5".equals(text(list.getChildAt(0), R.id.tv_score)));
        List<String> names = Arrays.asList(text(list.getChildAt(1), R.id.tv_nickname), text(list.getChildAt(2), R.id.tv_nickname));
        assertEquals(Arrays.asList("张三", "李四"), names);
        assertEquals("有点慢", text(list.getChildAt(2), R.id.tv_content));
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), stars(list.getChildAt(1)));
        // A score of 2 fills the first two of the five stars.
        assertEquals(Arrays.asList(1, 1, 0, 0, 0), stars(list.getChildAt(2)));
    }

    @Test
    public void myRatingsComeTenAPageUntilTheTotal() throws Exception {
        rider("13600000003");
        for (int i = 1; i <= 12; i++) {
            // Scores cycle 2, 3, 4, 5, 1 by i % 5 + 1, so each is at least 1 and counts as rated.
            rated("13600000003", "客户" + i, i % 5 + 1, "", i);
        }
        // A score of 0 marks an unrated order; the final count of 13, a header plus twelve, shows
        // it is never listed.
        rated("13600000003", "未评价", 0, "", 13);
        MyEvaluateActivity screen = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.sq_recyclerview);
        // the header row and the first page
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        loadMore(list);
        // The second page holds the remaining two rows: 11 + 2 = 13.
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        // all twelve are there
        loadMore(list);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
        // back at the top, a pull down starts again from the first page
        list.scrollToPosition(0);
        settle();
        pullDown((View) list.getParent());
        // Refreshing drops the second page and goes back to the header plus ten.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void noticesOfTheirTypeShowInRowsTenAPageUnderABlankTitle() throws Exception {
        rider("13600000004");
        // A notice of type 1 must be filtered out, because only type 3 notices are listed.
        backend.addNotice(1, "不是骑手的", "");
        for (int i = 1; i <= 12; i++) {
            backend.addNotice(3, "公告" + i, "内容" + i);
        }
        NoticeListActivity screen = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        RecyclerView list = screen.findViewById(R.id.sq_recyclerview);
        // There is no header row here, so a full first page is exactly ten items.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("公告12", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("内容12", text(list.getChildAt(0), R.id.tv_content));
        // Only the length of the time text is checked, sixteen characters, so the test does not
        // depend on the clock or the time zone.
        assertEquals(16, text(list.getChildAt(0), R.id.tv_time).length());

        loadMore(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theHomeTabsRightToolbarButtonAsksForTheNotices() throws Exception {
        rider("13600000005");
        // Gives the application a user info with every field at its default before the main screen
        // opens.
        QuataroApplication.setUserInfo(new Gson().fromJson("{}", UserInfoBean.class));
        View home = tab(openMain(), MainHomeFragment.class).getView();
        tap(home.findViewById(R.id.fl_toolbar_right));
        assertRouteAskedFor("/app/squraborderarouter/notices");
    }
}

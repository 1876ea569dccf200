/*
 * Covers the cash screens: the balance, the withdrawal amount, the withdrawal account and the
 * record list. Each screen is opened on its own for a rider whose total and frozen money are set
 * in the backend. Available money is the total minus the frozen part, and a withdrawal moves its
 * amount into the frozen part. The tests read this back both from the Account fields and from the
 * screens. The amount screen's hand-off is followed by taking the intent it starts and building
 * the account screen from it.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.host.Backend;
import com.quataro.zhuansongyuan.mvp.ui.activity.set.SignedInTest;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CashActivitiesTest extends MainScreenTest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Looks up a view's text anywhere in the activity's window, starting from its decor view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static Backend.Account riderWith(String phone, int money, int frozen) {
        Backend.Account rider = rider(phone);
        rider.money = new BigDecimal(money);
        rider.moneyFrozen = new BigDecimal(frozen);
        return rider;
    }

    /** Types the amount on the withdrawal screen and follows its tap to the account screen. */
    private static CashWithdrawalAccountActivity withdraw(String amount) throws Exception {
        CashWithdrawalActivity withdrawal = open(CashWithdrawalActivity.class);
        // Waits until the balance text has been filled, so the screen's data has loaded before the
        // amount is typed.
        waitUntil(() -> text(withdrawal, R.id.tv_money).length() > 0);
        type(withdrawal.findViewById(R.id.et_money), amount);
        tap(withdrawal.findViewById(R.id.btnSubmit));
        // The amount screen's tap starts the account screen. Its intent, read from the application
        // shadow, is reused to build that screen with whatever the amount screen put in it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CashWithdrawalAccountActivity.class, next).setup().get();
    }

    private static RecyclerView records() throws Exception {
        CashRecordActivity screen = open(CashRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.sq_recyclerview);
        // Lets the list's first load and layout run before the list is returned; callers that need
        // a specific count still wait for it.
        settle();
        return list;
    }

    @Test
    public void theBalanceShowsTheAvailableMoneyAndAsksForTheWithdrawalAndRecords() throws Exception {
        riderWith("13700000001", 150, 20);
        CashInfoActivity info = open(CashInfoActivity.class);
        // A total of 150 minus 20 frozen gives 130.00 available, shown with two decimals.
        waitUntil(() -> "130.00".equals(text(info, R.id.tv_withdrawable_money)));
        assertEquals("150.00", text(info, R.id.tv_money));
        assertEquals("20.00", text(info, R.id.tv_money_frozen));

        tap(info.findViewById(R.id.btnCashWithdrawal));
        assertRouteAskedFor("/app/squrabmainarouter/cashWithdrawal");
        tap(info.findViewById(R.id.fl_toolbar_right));
        assertRouteAskedFor("/app/squrabmainarouter/cashrecord");
    }

    @Test
    public void aWithdrawalShowsInTheRecordsAndLowersTheAvailableMoney() throws Exception {
        Backend.Account rider = riderWith("13700000002", 200, 0);
        CashWithdrawalAccountActivity account = withdraw("120");
        type(account.findViewById(R.id.et_alipay), "rider@alipay.example");
        tap(account.findViewById(R.id.btnSubmit));
        waitUntil(account::isFinishing);
        assertRouteAskedFor("/app/squrabmainarouter/cashrecord");
        // The withdrawn 120 is frozen at once rather than taken off the total.
        assertEquals(new BigDecimal(120), rider.moneyFrozen);

        RecyclerView list = records();
        assertEquals(Collections.singletonList("120.00"), column(list, R.id.tv_apply_money));
        assertEquals(Collections.singletonList("支付宝"), column(list, R.id.tv_type_text));
        assertEquals(Collections.singletonList("提现中"), column(list, R.id.tv_status_text));

        CashInfoActivity info = open(CashInfoActivity.class);
        // 200 − 120 = 80 is still available, and the frozen part shows the 120.
        waitUntil(() -> "80.00".equals(text(info, R.id.tv_withdrawable_money)));
        assertEquals("120.00", text(info, R.id.tv_money_frozen));
    }

    @Test
    public void aWithdrawalOverTheAvailableMoneyIsRefused() throws Exception {
        Backend.Account rider = riderWith("13700000003", 100, 30);
        // eleven digits: the field keeps nine, still more than the 70 available
        CashWithdrawalAccountActivity account = withdraw("30000000000");
        type(account.findViewById(R.id.et_alipay), "rider@alipay.example");
        tap(account.findViewById(R.id.btnSubmit));
        waitUntil(() -> "可提现余额不足".equals(toast()));
        // The refused withdrawal leaves the frozen money at 30 and writes no record.
        assertEquals(new BigDecimal(30), rider.moneyFrozen);
        assertEquals(Collections.emptyList(), column(records(), R.id.tv_apply_money));
    }

    @Test
    public void theAccountScreenFillsInTheLastAccountOfEachTypeAndSendsOnlyTheChosenOne() throws Exception {
        Backend.Account rider = riderWith("13700000004", 500, 0);
        CashWithdrawalAccountActivity account = withdraw("50");
        tap(account.findViewById(R.id.tv_bank_card));
        // Choosing the bank card hides the Alipay field.
        assertEquals(View.GONE, account.findViewById(R.id.et_alipay).getVisibility());
        type(account.findViewById(R.id.et_bank_card_number), "6222000011112222");
        type(account.findViewById(R.id.et_bank_card_name), "张三");
        tap(account.findViewById(R.id.btnSubmit));
        waitUntil(account::isFinishing);

        CashWithdrawalAccountActivity again = withdraw("60");
        tap(again.findViewById(R.id.tv_bank_card));
        // The last bank-card account used is filled in on the next withdrawal.
        waitUntil(() -> "6222000011112222".equals(text(again, R.id.et_bank_card_number)));
        assertEquals("张三", text(again, R.id.et_bank_card_name));
        // nothing was sent to an Alipay account yet
        tap(again.findViewById(R.id.tv_alipay));
        settle();
        assertEquals("", text(again, R.id.et_alipay));
        tap(again.findViewById(R.id.btnSubmit));
        waitUntil(() -> "请填写提现账户".equals(toast()));

        // Only the bank card was ever sent, so one account is stored and one record exists; the
        // second withdrawal was never submitted.
        assertEquals(1, rider.cashAccounts.size());
        assertEquals(Collections.singletonList("银行卡"), column(records(), R.id.tv_type_text));
    }

    @Test
    public void theWithdrawalScreenNeedsAnAmount() throws Exception {
        riderWith("13700000005", 100, 0);
        CashWithdrawalActivity withdrawal = open(CashWithdrawalActivity.class);
        waitUntil(() -> "100.00".equals(text(withdrawal, R.id.tv_money)));
        tap(withdrawal.findViewById(R.id.btnSubmit));
        assertEquals("请输入提现金额", toast());
        // Without an amount, no next screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recordsShowEachStatusAndPage() throws Exception {
        Backend.Account rider = riderWith("13700000006", 0, 0);
        for (int i = 1; i <= 12; i++) {
            Backend.Withdrawal w = new Backend.Withdrawal(new BigDecimal(i), new Backend.CashAccount(1, "a", "", ""));
            // Status 1 for the first ten, 3 for the eleventh and 2 for the twelfth. The list is
            // newest first, so it opens with status 2, then 3, then 1.
            w.status = i == 12 ? 2 : i == 11 ? 3 : 1;
            rider.withdrawals.add(w);
        }
        RecyclerView list = records();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("提现完成", "提现失败", "提现中"), column(list, R.id.tv_status_text).subList(0, 3));
        assertEquals("12.00", text(list.getChildAt(0), R.id.tv_apply_money));

        // Position 9 is the last row of the first page of ten, so the pull-up below asks for the
        // second page.
        list.scrollToPosition(9);
        settle();
        pullUp((View) list.getParent());
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}

// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), written from this app's
// callers. Payment is a billing service, so this stand-in answers "not paid" (resultStatus 6001,
// the user left the payment) unless a test's own call to setPaid(true) says the next payment goes
// through; then it does what the payment service does for a paid order: it confirms the payment
// to the merchant's notify_url named in the order string, and answers resultStatus 9000.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /**
     * The Activity is ignored here, while the SDK uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** The host's switch (not the SDK's): a test's own call; it holds for one payment. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Blocks while paying, so callers run it off the main thread. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike the SDK, no payment page ever shows, isShowPayLoading is ignored, and the answer
        // carries no "result" entry.
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            return result;
        }
        paid = false;
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
        }
        String notice = "out_trade_no=" + Uri.encode(order.get("out_trade_no"))
                + "&total_amount=" + Uri.encode(order.get("total_amount"))
                + "&trade_status=TRADE_SUCCESS";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(notice.getBytes("UTF-8"));
            }
            boolean confirmed = connection.getResponseCode() == 200;
            connection.disconnect();
            result.put("resultStatus", confirmed ? "9000" : "4000");
        } catch (Exception e) {
            result.put("resultStatus", "6002");
        }
        result.put("memo", "");
        return result;
    }
}

/*
 * Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk.app, not served here), the payment
 * behind the VIP screen. It never takes money: payV2 answers resultStatus "6001" (payment not
 * completed) for the order it is given. Only a test's own call to setTestPaid(true) makes it answer
 * "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean testPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the next payments answer paid. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * Pays the order ("key=value&..." with out_trade_no and total_amount); blocks, so call it off
     * the main thread. Answers resultStatus, memo and result (the order's number and amount when
     * paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // isShowPayLoading is ignored and no screen opens; the SDK shows Alipay's payment page and
        // waits for the user.
        if (activity == null || orderInfo == null || orderInfo.isEmpty()) {
            return answer("4000", "订单信息错误", "");
        }
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (!testPaid) {
            return answer("6001", "支付未完成", "");
        }
        return answer("9000", "", "{\"out_trade_no\":\"" + order.get("out_trade_no")
                + "\",\"total_amount\":\"" + order.get("total_amount") + "\"}");
    }

    private static Map<String, String> answer(String status, String memo, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("memo", memo);
        map.put("result", result);
        return map;
    }
}

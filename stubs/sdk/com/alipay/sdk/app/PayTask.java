// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the real one hands the order to the Alipay
// app or its web cashier and blocks until the user returns; this one answers at once that the payment was not made
// (resultStatus 6001, as when the user leaves the cashier), so an order paid through it stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Call off the main thread, as with the real SDK. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}

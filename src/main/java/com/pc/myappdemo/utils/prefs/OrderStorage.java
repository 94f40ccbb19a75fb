/*
 * Keeps a comma-separated list of order ids in the private "orders" preferences file and appends
 * each new id only once.
 */
package com.pc.myappdemo.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Description: 未登录用户下的订单号，逗号分隔
 */
public class OrderStorage {
    private static final OrderStorage INSTANCE = new OrderStorage();
    private static final String KEY_IDS = "ids";

    public static OrderStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("orders", Context.MODE_PRIVATE);
    }

    public void saveOrderId(Context context, String orderId) {
        String ids = getOrderIds(context);
        // Wrapping both sides in commas matches whole ids only: with ids "112,5", the text
        // ",112,5," does not contain ",12,", so "12" is still added, giving "112,5,12".
        if (("," + ids + ",").contains("," + orderId + ","))
            return;
        prefs(context).edit().putString(KEY_IDS, TextUtils.isEmpty(ids) ? orderId : ids + "," + orderId).apply();
    }

    public String getOrderIds(Context context) {
        return prefs(context).getString(KEY_IDS, "");
    }
}

/*
 * Sends error reports and user feedback as a GET to one endpoint, told apart by the type value "E"
 * or "F". report chooses which optional fields to add based on that type. The raw response goes to
 * the callback if one is given.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;

public class FeedbackRequest {
    public static final void reportError(String desc, String supId, String customerId, String cityId,
                                         Callback<String> cb) {
        // Passes null for contact and orderId, so an error report never carries either field.
        report("E", null, desc, supId, customerId, cityId, null, cb);
    }

    public static final void reportFeedback(String contact, String desc, // 提交意见反馈
                                            String customerId, String cityId, String orderId, Callback<String> cb) {
        report("F", contact, desc, null, customerId, cityId, orderId, cb);
    }

    private static final void report(String type, String contact, String desc, // 反馈实现方法
                                     String supId, String customerId, String cityId, String orderId, final Callback<String> cb) {
        Bundle params = new Bundle();
        params.putString("type", type);
        // contact is added only for type F, and supId only for type E. For example,
        // reportFeedback("c", "d", "u", "1", null, cb) sends type, contact, desc, cityId and
        // customerId, with no supId and no orderId.
        if (type.equals("F")) {
            params.putString("contact", contact);
        }
        params.putString("desc", desc);
        if (type.equals("E")) {
            params.putString("supId", supId);
        }
        params.putString("cityId", cityId);
        params.putString("customerId", customerId);
        if (orderId != null) {
            params.putString("orderId", orderId);
        }
        String url = "https://www.takeout.example/takeout/supplierService/feedBack?" + CommonUtils.buildParams(params);
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (cb != null) {
                    cb.onSuccess(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (cb != null) {
                    cb.onError(error);
                }
            }
        });
    }
}

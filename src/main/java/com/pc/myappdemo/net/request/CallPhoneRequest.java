/*
 * Sends a one-off GET carrying a supplierId, plus the customerId when one is stored. The caller
 * gets no callback; success is only logged and errors are dropped.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.models.account.UserMananger;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;

public class CallPhoneRequest extends BaseRequest {
    public static void sendToServer(String supId) {
        Bundle params = new Bundle();
        params.putString("supplierId", supId);
        String userid = UserMananger.getUserId(TakeoutApplication.getInstance().getApplicationContext());
        // When no user id is stored, the query carries supplierId alone.
        if (userid != null) {
            params.putString("customerId", userid);
        }
        String url = "https://www.takeout.example/takeout/telephoneOrder?" + CommonUtils.buildParams(params);
        HttpUtils_2.getOnceOnly(url, "CallPhoneRequest", new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("CallPhoneRequest", "请求成功");
            }

            // Failures are swallowed: nothing is logged or retried, and the caller is never told.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }
}

/*
 * Submits a supplier join application in one POST and passes the raw response or the VolleyError
 * to the callback, skipping both when the callback is null. It does not extend BaseRequest.
 */
package com.pc.myappdemo.net.request;

import com.android.volley.VolleyError;
import com.pc.myappdemo.utils.HttpUtils_2;

import java.util.HashMap;

public class SupplierJoinRequest {
    public static void supplierJoin(String cityId, String userName, String password,
                                    String telephone, String supplierName, String address,
                                    String contactName, final Callback<String> cb) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("username", userName);
        params.put("password", password);
        params.put("telephone", telephone);
        // The keys are short forms: supplierName goes as sname and contactName as cname, so
        // renaming a key here changes what the server receives.
        params.put("sname", supplierName);
        params.put("address", address);
        params.put("cname", contactName);
        HttpUtils_2.post("https://www.takeout.example/takeout/supplierService/apply", params, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (cb != null) {
                    cb.onSuccess(s);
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

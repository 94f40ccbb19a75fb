/*
 * Logs a user in either with wbaccount, weiboName and HeadPortrait, or with a phone number and
 * password. Both paths build a parameter map and post it through login, which passes the raw
 * response string to the callback. The Activity is used only to read the last city from
 * LocationStorage. cityId is included only when that city and its id are both present.
 */
package com.pc.myappdemo.net.request;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {
    public static void loginByWeibo(Activity context, String wbaccount, // 微博登录
                                    String weiboName, String headPortrait, final Callback<String> cb) {
        Map<String, String> params = new HashMap<>();
        // When no last city is stored, or it has no id, the request leaves out cityId instead of
        // failing.
        if (LocationStorage.getInstance().getLastCity(context) != null &&
                LocationStorage.getInstance().getLastCity(context).getId() != null) {
            params.put("cityId", LocationStorage.getInstance().getLastCity(context).getId());
            LogUtils.i("LoginRequest", "cityId=" + LocationStorage.getInstance().getLastCity(context).getId());
        } else {
            LogUtils.i("LoginRequest", "cityId= no   aalalal");
        }
        LogUtils.i("LoginRequest","weiboname="+weiboName+"  head="+headPortrait);
        params.put("wbaccount", wbaccount);
        params.put("weiboName", weiboName);
        params.put("HeadPortrait", headPortrait);
        login(params, cb);
    }

    public static void loginByPhone(Activity context,//手机登录
                                    String phoneNum, String password, final Callback<String> cb) {
        Map<String, String> params = new HashMap<>();
        if (LocationStorage.getInstance().getLastCity(context) != null &&
                LocationStorage.getInstance().getLastCity(context).getId() != null) {
            params.put("cityId", LocationStorage.getInstance().getLastCity(context).getId());
        }
        params.put("username", phoneNum);
        params.put("password", password);
        login(params, cb);
    }

    private static void login(Map<String, String> params, final Callback<String> cb) {
        // Both login kinds post to this same endpoint. They differ only in which keys the map
        // holds: wbaccount, weiboName and HeadPortrait versus username and password.
        HttpUtils_2.post("https://www.takeout.example/takeout/customerService/login", params, new Callback<String>() {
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

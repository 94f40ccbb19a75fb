/*
 * Issues the favourite-supplier GET requests. Add and remove send supplierId and customerId built
 * by getParams, while the list call sends customerId with latitude and longitude. All three go
 * through requestFavorite, which hands the raw response string or the VolleyError to the callback
 * and drops both when the callback is null. The class does not extend BaseRequest and parses
 * nothing, so callers read the body themselves.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;

public class FavoriteRequest {
    public static void addFavorite(String supId, String userId, // 收藏商家
                                   final Callback<String> cb) {
        String url = "https://www.takeout.example/takeout/customerService/collectionSupplier?" + getParams(supId, userId);
        requestFavorite(url, cb);
    }

    public static void getFavorites(String userId, String latitude, // 获取收藏列表
                                    String longtitude, final Callback<String> cb) {
        Bundle params = new Bundle();
        params.putString("customerId", userId);
        params.putString("latitude", latitude);
        // The parameter is spelled longtitude, but the query key sent is longitude.
        params.putString("longitude", longtitude);
        String url = "https://www.takeout.example/takeout/customerService/getCustomerFavorite?"
                + CommonUtils.buildParams(params);
        requestFavorite(url, cb);
    }

    public static void removeFavorite(String supId, String userId, // 移除收藏
                                      final Callback<String> cb) {
        String url = "https://www.takeout.example/takeout/customerService/removeCustomerFavorite?" + getParams(supId, userId);
        requestFavorite(url, cb);
    }

    private static void requestFavorite(String url, final Callback<String> cb) {
        HttpUtils_2.get(url, false, new Callback<String>() {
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

    /**
     * Builds the query text that the callers append after '?'. Sharing it means add and remove
     * always send the same two keys.
     */
    private static String getParams(String supId, String userId) {
        Bundle params = new Bundle();
        params.putString("supplierId", supId);
        params.putString("customerId", userId);
        return CommonUtils.buildParams(params);
    }
}

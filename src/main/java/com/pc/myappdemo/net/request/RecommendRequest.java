/*
 * Fetches suppliers for the given id near a latitude and longitude with a GET, and hands back the
 * raw response text through BaseRequest.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.pc.myappdemo.utils.CommonUtils;

public class RecommendRequest extends BaseRequest {
    public static void getRecomdLists(String id, String latitude, //广告外链商家
                                      String longtitude, final Callback<String> cb) {
        Bundle params = new Bundle();
        params.putString("id", id);
        params.putString("latitude", latitude);
        // The parameter is spelled longtitude, but the key sent is longitude.
        params.putString("longitude", longtitude);
        String url = "https://www.takeout.example/takeout/adService/recommendedSupplierByIds?"
                + CommonUtils.buildParams(params);
        requestGetNoCache(url, cb);
    }
}

package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.pc.myappdemo.utils.CommonUtils;

public class HomeAdsRequest extends BaseRequest {
    public static void getRecommend(String cityId, String page,
                                    Callback<String> callback) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("page", page);
        bundle.putString("pageSize", "20");
        bundle.putString("deviceType", "android");
        String url = "http://www.takeout.example/takeout/dishService/recommendDishes?" + CommonUtils.buildParams(bundle);
        requestGetNoCache(url, callback);
    }
}

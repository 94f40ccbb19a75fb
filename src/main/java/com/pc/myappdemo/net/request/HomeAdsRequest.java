/*
 * Fetches one page of recommended dishes for a city as raw text, through BaseRequest's GET helper.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.prefs.LocationStorage;

public class HomeAdsRequest extends BaseRequest {
    public static void getRecommend(String cityId, String page,
                                    Callback<String> callback) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("page", page);
        // Page size is fixed at 20 and deviceType at android; only cityId and page come from the
        // caller.
        bundle.putString("pageSize", "20");
        bundle.putString("deviceType", "android");
        // 推荐菜按商家列出，商家的距离按定位计算
        bundle.putString("lat", LocationStorage.getInstance().getLatitude(TakeoutApplication.getInstance()));
        bundle.putString("lng", LocationStorage.getInstance().getLongitude(TakeoutApplication.getInstance()));
        String url = "https://www.takeout.example/takeout/dishService/recommendDishes?" + CommonUtils.buildParams(bundle);
        requestGetNoCache(url, callback);
    }
}

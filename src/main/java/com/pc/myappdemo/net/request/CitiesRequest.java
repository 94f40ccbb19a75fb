/*
 * Fetches city data from the server by GET, either by city id or by latitude and longitude into a
 * CityInfo, or by city id into a CityPinyin. Both CityInfo lookups share getCity and the same
 * endpoint and differ only in query keys. Any reply containing the text failure becomes
 * onSuccess(null); otherwise the XML is parsed into the bean. Callers must pass a non-null
 * callback, since every path invokes it without a check.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.models.CityPinyin;
import com.pc.myappdemo.utils.CommonUtils;
import com.pc.myappdemo.utils.HttpUtils_2;
import com.pc.myappdemo.utils.LogUtils;
import com.pc.myappdemo.utils.XmlUtils;

//获取城市信息请求
public class CitiesRequest {

    /**
     * 依据城市的编号获取城市信息
     *
     * @param cityId   城市id
     * @param cityCall 请求回调
     */
    public static void getCityInfo(String cityId, //根据城市ID获取城市信息
                                   final Callback<CityInfo> cityCall) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        String url = "https://www.takeout.example/takeout/cityService/getCityInfo?" + CommonUtils.buildParams(bundle);
        // Shares getCity and the endpoint with the latitude/longitude overload. Only the query
        // keys differ: cityId here, lat and lng there.
        getCity(url, cityCall);
    }

    public static void getCityPinyin(String cityId, //根据城市ID获取城市拼音
                                     final Callback<CityPinyin> cityCb) {
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        String url = "https://www.takeout.example/takeout/cityService/getCityPinyin?" + CommonUtils.buildParams(bundle);
        LogUtils.i(CitiesRequest.class, "getCityPinyin url:" + url);
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The test is a substring match on the whole body, so a reply that mentions
                // failure anywhere yields null rather than a parsed CityPinyin.
                if (s.contains("failure")) {
                    cityCb.onSuccess(null);
                } else {
                    CityPinyin city = XmlUtils.toBean(s, CityPinyin.class);
                    cityCb.onSuccess(city);
                }
            }

            @Override
            public void onError(VolleyError error) {
                cityCb.onError(error);
            }
        });
    }

    /**
     * 根据经纬度信息确定当前的城市
     *
     * @param lat    纬度
     * @param lontit 经度
     * @param cityCb 回调
     */
    public static void getCityInfo(String lat, String lontit,
                                   final Callback<CityInfo> cityCb) {
        Bundle bundle = new Bundle();
        bundle.putString("lat", lat);
        // The longitude argument is sent under the key lng, not under the parameter's own name.
        bundle.putString("lng", lontit);
        String url = "https://www.takeout.example/takeout/cityService/getCityInfo?" + CommonUtils.buildParams(bundle);
        getCity(url, cityCb);
    }

    private static void getCity(String url, final Callback<CityInfo> cityCb) {
        // Uses the two-argument HttpUtils_2.get, unlike the BaseRequest helpers, which pass false.
        HttpUtils_2.get(url, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s.contains("failure")) {
                    cityCb.onSuccess(null);
                } else {
                    CityInfo city = XmlUtils.toBean(s, CityInfo.class);
                    cityCb.onSuccess(city);
                }
            }

            @Override
            public void onError(VolleyError error) {
                cityCb.onError(error);
            }
        });
    }
}

/*
 * Builds GET URLs for the supplier list, its filter choices, hot search words and keyword
 * searches. Each URL goes to requestGetNoCache with the caller's callback, so none of these
 * requests uses the cache.
 */
package com.pc.myappdemo.net.request;

import android.os.Bundle;

import com.pc.myappdemo.net.HttpUrls;
import com.pc.myappdemo.utils.CommonUtils;

/**
 * Description: 商家列表及其筛选条件，热门搜索词，搜商家、搜美食
 */
public class SuppliersRequest extends BaseRequest {

    /** 筛选条件：商圈（含道路）、分类、优惠、排序 **/
    public static void getSortList(String cityId, Callback<String> cb) {
        requestGetNoCache(HttpUrls.SUPPLIER_LIST_COND_URL + "?cityId=" + cityId, cb);
    }

    /**
     * 城市的商家列表，第page页（从1开始）
     * @param conds 已选条件 areaId、roadId、categoryId、couponId、sortId，没有的不限
     */
    public static void getSuppliers(String cityId, String lat, String lng, int page, Bundle conds, Callback<String> cb) {
        // Copying conds leaves the caller's Bundle unchanged. The fixed keys put below override
        // any keys of the same name that conds carried.
        Bundle params = new Bundle(conds);
        params.putString("cityId", cityId);
        params.putString("lat", lat);
        params.putString("lng", lng);
        // The page number is sent as text, so page 2 becomes "page=2". pageSize is always the
        // fixed MAX_PAGE_SIZE.
        params.putString("page", String.valueOf(page));
        params.putString("pageSize", HttpUrls.MAX_PAGE_SIZE);
        requestGetNoCache(HttpUrls.SUPPLIERS_LIST_URL + "?" + CommonUtils.buildParams(params), cb);
    }

    /** @param type Consts.SEARCH_TYPE_SUPPLIER 或 SEARCH_TYPE_DISH **/
    public static void getTopSearch(String type, String cityId, Callback<String> cb) {
        // type and cityId fill the format placeholders of SEARCH_HOT_KEYWORD in that order.
        requestGetNoCache(String.format(HttpUrls.SEARCH_HOT_KEYWORD, type, cityId), cb);
    }

    public static void searchSuppliers(String cityId, String keyword, Callback<String> cb) {
        Bundle params = new Bundle();
        params.putString("keyword", keyword);
        // The keyword is appended after "&", which relies on the formatted recommend URL already
        // having a query string.
        requestGetNoCache(String.format(HttpUrls.SUPPLIERS_RECOMMEND_URL, cityId) + "&" + CommonUtils.buildParams(params), cb);
    }

    public static void searchDishes(String cityId, String keyword, Callback<String> cb) {
        Bundle params = new Bundle();
        params.putString("cityId", cityId);
        params.putString("keyword", keyword);
        requestGetNoCache(HttpUrls.SEARCH_DISH_URL + "?" + CommonUtils.buildParams(params), cb);
    }
}

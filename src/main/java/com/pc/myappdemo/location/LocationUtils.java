/*
 * Reads the located city and the city in use from LocationStorage, using the Application as
 * context, so callers need no Context of their own.
 */
package com.pc.myappdemo.location;

import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.utils.prefs.LocationStorage;

/**
 * Description: 定位城市与正在使用的城市
 */
public class LocationUtils {

    /** 最近一次定位到的城市 **/
    public static CityInfo getCityInfo() {
        return LocationStorage.getInstance().getCurCity(TakeoutApplication.getInstance());
    }

    /** 正在使用的城市，没有则为null **/
    public static CityInfo getLastCityInfo() {
        return LocationStorage.getInstance().getLastCity(TakeoutApplication.getInstance());
    }
}

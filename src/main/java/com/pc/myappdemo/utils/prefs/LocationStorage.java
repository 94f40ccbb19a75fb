/*
 * Persists city and location state in the private "location" preferences file through one shared
 * instance that holds no fields, so every getter reads the file again. Two city slots are kept as
 * XML written by XStream and read back with XmlUtils.toBean: the last (in-use) city and the
 * current (located) city. Saving the last city also drops its stored pinyin and asks CitiesRequest
 * for the new one, which is kept only if that city is still the last city when the reply arrives.
 * The other keys hold an update-time string, a city-change status int, and latitude and longitude
 * as strings.
 */
package com.pc.myappdemo.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.pc.myappdemo.TakeoutApplication;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.models.CityPinyin;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.CitiesRequest;
import com.pc.myappdemo.utils.XmlUtils;
import com.thoughtworks.xstream.XStream;

/**
 * Description: 城市与定位信息。last为正在使用的城市，cur为定位到的城市
 */
public class LocationStorage {
    private static final LocationStorage INSTANCE = new LocationStorage();
    private static final String KEY_LAST_CITY = "last_city";
    private static final String KEY_CUR_CITY = "cur_city";
    private static final String KEY_CITY_PINYIN = "city_pinyin";
    private static final String KEY_UPDATE_TIME = "city_update_time";
    private static final String KEY_CHANGE_STATUS = "city_change_status";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    public static LocationStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new XStream on each call and registers CityInfo's annotations before toXML, so the
     * stored XML follows those annotations; the slot is overwritten, never merged.
     */
    private void saveCity(Context context, String key, CityInfo city) {
        XStream xStream = new XStream();
        xStream.processAnnotations(CityInfo.class);
        prefs(context).edit().putString(key, xStream.toXML(city)).apply();
    }

    /**
     * Returns null when the key has never been written, without calling the parser.
     */
    private CityInfo getCity(Context context, String key) {
        String xml = prefs(context).getString(key, null);
        return xml == null ? null : XmlUtils.toBean(xml, CityInfo.class);
    }

    public CityInfo getLastCity(Context context) {
        return getCity(context, KEY_LAST_CITY);
    }

    /** 保存正在使用的城市，并向服务器取它的拼音 **/
    public void saveLastCity(final Context context, final CityInfo city) {
        saveCity(context, KEY_LAST_CITY, city);
        // Cleared before the request so that getCityPinyin returns "" until the new reply is
        // stored, rather than the previous city's pinyin.
        prefs(context).edit().remove(KEY_CITY_PINYIN).apply();
        CitiesRequest.getCityPinyin(city.getId(), new Callback<CityPinyin>() {
            @Override
            public void onSuccess(CityPinyin cityPinyin) {
                // Stores the pinyin only if this city is still the last city; if saveLastCity was
                // called again for another city in between, this reply is dropped.
                if (cityPinyin != null && city.getId().equals(getCityId()))
                    prefs(context).edit().putString(KEY_CITY_PINYIN, cityPinyin.getPinyin()).apply();
            }

            // On failure the pinyin key stays removed, so getCityPinyin keeps returning "".
            @Override
            public void onError(VolleyError e) {
            }
        });
    }

    public CityInfo getCurCity(Context context) {
        return getCity(context, KEY_CUR_CITY);
    }

    public void saveCurCity(Context context, CityInfo city) {
        saveCity(context, KEY_CUR_CITY, city);
    }

    /** 正在使用的城市id **/
    public String getCityId() {
        // Reads through TakeoutApplication.getInstance() rather than a caller's context, which is
        // why this method takes no Context.
        CityInfo city = getLastCity(TakeoutApplication.getInstance());
        return city == null ? null : city.getId();
    }

    public String getCityPinyin(Context context) {
        return prefs(context).getString(KEY_CITY_PINYIN, "");
    }

    public String getCityUpdateTime(Context context) {
        return prefs(context).getString(KEY_UPDATE_TIME, null);
    }

    public void setCityUpdateTime(Context context, String time) {
        prefs(context).edit().putString(KEY_UPDATE_TIME, time).apply();
    }

    /** 0:定位城市变化时继续询问是否切换，1:已切换 **/
    public int isCityChangeStatus(Context context) {
        // Returns 0 when nothing was stored; setCityNeverChange writes whatever int it is given.
        return prefs(context).getInt(KEY_CHANGE_STATUS, 0);
    }

    public void setCityNeverChange(Context context, int status) {
        prefs(context).edit().putInt(KEY_CHANGE_STATUS, status).apply();
    }

    public String getLatitude(Context context) {
        return prefs(context).getString(KEY_LATITUDE, "");
    }

    public String getLongitude(Context context) {
        return prefs(context).getString(KEY_LONGITUDE, "");
    }

    /**
     * Both values are written in one edit as String.valueOf text, so 31.2 becomes "31.2";
     * getLatitude and getLongitude return "" until this has run.
     */
    public void saveLocation(Context context, double latitude, double longitude) {
        prefs(context).edit().putString(KEY_LATITUDE, String.valueOf(latitude))
                .putString(KEY_LONGITUDE, String.valueOf(longitude)).apply();
    }
}

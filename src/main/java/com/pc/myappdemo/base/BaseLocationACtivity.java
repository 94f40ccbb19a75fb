/*
 * Base activity that runs one location fix and turns it into a city. onStartLoc starts the client,
 * or asks for a new fix if the client is already running. The first result stops the client and
 * saves the coordinates. The server is then asked which city they fall in, that city is saved as
 * current, and it is compared with the stored last city to choose one of the four codes passed to
 * onLocationChange.
 */
package com.pc.myappdemo.base;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.pc.myappdemo.models.CityInfo;
import com.pc.myappdemo.net.request.Callback;
import com.pc.myappdemo.net.request.CitiesRequest;
import com.pc.myappdemo.ui.main.MainActivity;
import com.pc.myappdemo.utils.prefs.LocationStorage;

/**
 * Description: 定位基类。定位结果由服务器换成城市后回调 onLocationChange：
 * 0 定位城市即正在使用的城市，1 定位城市与正在使用的城市不同，2 定位失败，3 还没有正在使用的城市
 */
public abstract class BaseLocationACtivity extends BaseActivity implements BDLocationListener {
    public static final int LOC_SAME_CITY = 0;
    public static final int LOC_CITY_CHANGED = 1;
    public static final int LOC_FAILED = 2;
    public static final int LOC_NO_CITY = 3;

    private LocationClient locationClient;

    public abstract void onLocationChange(int code, CityInfo response);

    protected void onStartLoc() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(this);
        }
        // A client that has already started needs requestLocation for a fresh fix; start is used
        // only on the first run or after onStopLoc.
        if (locationClient.isStarted())
            locationClient.requestLocation();
        else
            locationClient.start();
    }

    protected void onStopLoc() {
        if (locationClient != null)
            locationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stops after the first result, so each onStartLoc yields a single callback chain.
        onStopLoc();
        // Only GPS and network fixes are used; any other fix type is handled the same way as a
        // failed city lookup.
        if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation) {
            locationResult(null);
            return;
        }
        LocationStorage.getInstance().saveLocation(this, location.getLatitude(), location.getLongitude());
        CitiesRequest.getCityInfo(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), new Callback<CityInfo>() {
            @Override
            public void onSuccess(CityInfo cityInfo) {
                if (cityInfo != null)
                    LocationStorage.getInstance().saveCurCity(BaseLocationACtivity.this, cityInfo);
                locationResult(cityInfo);
            }

            @Override
            public void onError(VolleyError e) {
                locationResult(null);
            }
        });
    }

    /**
     * The order of checks matters. With no stored last city the code is LOC_NO_CITY even if the
     * lookup failed, in which case the response is null. Example: stored city id "1" and located
     * city id "2" give LOC_CITY_CHANGED.
     */
    private void locationResult(CityInfo cityInfo) {
        CityInfo lastCity = LocationStorage.getInstance().getLastCity(this);
        if (lastCity == null)
            onLocationChange(LOC_NO_CITY, cityInfo);
        else if (cityInfo == null)
            onLocationChange(LOC_FAILED, null);
        else if (cityInfo.getId().equals(lastCity.getId()))
            onLocationChange(LOC_SAME_CITY, cityInfo);
        else
            onLocationChange(LOC_CITY_CHANGED, cityInfo);
    }

    /** 进入首页（重建已有的首页） **/
    protected void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

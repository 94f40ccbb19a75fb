// Stand-in for the Baidu location SDK: start()/requestLocation() read Android's LocationManager last known fix (GPS, then network) and deliver one BDLocation to the listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;
    private int session; // results posted before a stop() are dropped

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The stand-in has no options that change its answer (see LocationClientOption). */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (!started) {
            started = true;
            postResult();
        }
    }

    public void stop() {
        started = false;
        session++;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more result; 0 when it is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postResult();
        return 0;
    }

    private void postResult() {
        final int postedIn = session;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || postedIn != session) {
                    return; // stopped before the result arrived
                }
                BDLocation location = locate();
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = lastKnown(lm, LocationManager.GPS_PROVIDER);
        int type = BDLocation.TypeGpsLocation;
        if (fix == null) {
            fix = lastKnown(lm, LocationManager.NETWORK_PROVIDER);
            type = BDLocation.TypeNetWorkLocation;
        }
        if (fix == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0f);
        }
        return new BDLocation(type, fix.getLatitude(), fix.getLongitude(), fix.hasAccuracy() ? fix.getAccuracy() : 0f);
    }

    private static Location lastKnown(LocationManager lm, String provider) {
        if (lm == null) {
            return null;
        }
        try {
            return lm.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null; // provider unknown on this device
        }
    }
}

// Stand-in for the Baidu map SDK: the map behind a MapView; keeps its overlays, location layer and status (centre) so tests can read them.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MapStatus mapStatus = new MapStatus(null);

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay (the location layer stays). */
    public void clear() {
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Kept whether or not the location layer is enabled. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /** Applied at once (there is no animation in the stand-in). */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}

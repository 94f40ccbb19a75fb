// Stand-in for the Baidu map SDK: where a BaiduMap is centred.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    /** The centre of the map; null until a status update sets it. */
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }
}

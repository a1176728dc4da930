// Stand-in for the Baidu map SDK: the state of a map (the map renderer is not stood in for):
// whether the location layer is on, the marker's location and the centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private LatLng center;

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.center = update.target;
    }

    public LatLng getCenter() {
        return center;
    }
}

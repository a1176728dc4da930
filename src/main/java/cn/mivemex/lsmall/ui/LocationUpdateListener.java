/*
 * Receives fixes from the Baidu location SDK and feeds them to the sport map. Every usable fix
 * updates the my-location marker with its accuracy radius and position. Only a fix that arrives
 * while isActive is true also animates the map to centre on it.
 */
package cn.mivemex.lsmall.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class LocationUpdateListener implements BDLocationListener {
    final SportMapActivity activity;

    public LocationUpdateListener(SportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a null mapView is ignored, so nothing is written to baiduMap in those
        // cases.
        if (location == null || activity.mapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // fixed direction, clockwise in degrees (0-360)
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);
        // isActive is cleared at once, so later fixes move only the marker and leave the map where
        // the user put it. Setting isActive to true again re-centres the map on the next fix.
        if (activity.isActive) {
            activity.isActive = false;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            activity.baiduMap.animateMapStatus(update);

        }
    }
}

/*
 * Copies the city, latitude and longitude of each non-null location into AppApplication's static
 * fields, where other screens read them; a null location leaves the previous values in place.
 */
package cn.mivemex.lsmall.app;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 使用百度地图获取定位信息
 *
 */
public class AppLocationListener implements BDLocationListener {
    final AppApplication application;

    public AppLocationListener(AppApplication context) {
        this.application = context;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // 获取位置信息
            AppApplication.city = location.getCity();
            AppApplication.latitude = location.getLatitude();
            AppApplication.longitude = location.getLongitude();
        }
    }
}

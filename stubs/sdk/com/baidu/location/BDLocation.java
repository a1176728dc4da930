// Stand-in for the Baidu location SDK: one fix, as Android's LocationManager gave it, with the
// city Android's Geocoder found for it (null when it found none or was not asked).
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;
    private final String city;

    BDLocation(Location location, String city) {
        this.location = location;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }
}

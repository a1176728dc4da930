// Stand-in for the Baidu location SDK: how a LocationClient asks for fixes.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String addrType;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Android's LocationManager gives WGS84 fixes only, so the coordinate type is not used. */
    public void setCoorType(String coorType) {
    }

    /** "all" asks for the address (the city) with each fix. */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}

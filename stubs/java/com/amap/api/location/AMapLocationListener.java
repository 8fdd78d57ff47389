package com.amap.api.location;

/** Stand-in for the AMap location SDK (device location service): told each fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

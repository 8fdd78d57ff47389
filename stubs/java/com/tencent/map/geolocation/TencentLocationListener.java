package com.tencent.map.geolocation;

/** Stand-in for the Tencent location SDK (device location service): told each fix and status change. */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}

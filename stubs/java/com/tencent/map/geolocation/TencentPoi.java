package com.tencent.map.geolocation;

/** Stand-in for the Tencent location SDK: a place near a fix. */
public interface TencentPoi {
    String getName();

    String getAddress();

    String getCatalog();

    double getDistance();

    double getLatitude();

    double getLongitude();
}

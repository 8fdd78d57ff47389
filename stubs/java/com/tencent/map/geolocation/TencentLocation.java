package com.tencent.map.geolocation;

import java.util.List;

/** Stand-in for the Tencent location SDK: one location fix, with its address. */
public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    List<TencentPoi> getPoiList();

    long getTime();
}

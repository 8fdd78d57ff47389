/*
 * Plain holder of one tip's fields, filled only through its setters; toString gives the name.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for the AMap search SDK: one input tip (a place whose name holds the typed text). */
public class Tip {
    private String mName;
    private String mAddress;
    private String mDistrict;
    private LatLonPoint mPoint;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }

    public void setPostion(LatLonPoint point) {
        mPoint = point;
    }

    @Override
    public String toString() {
        return mName;
    }
}

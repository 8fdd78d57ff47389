package com.amap.api.location;

import android.location.Location;

/** Stand-in for the AMap location SDK: a fix with its address, or an error code (0 means success). */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int mErrorCode = LOCATION_SUCCESS;
    private int mLocationType = LOCATION_TYPE_WIFI;
    private String mAddress = "";
    private String mPoiName = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mStreet = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Always gives LOCATION_TYPE_WIFI in this stub, since nothing sets the type; the SDK reports
     * how each fix was obtained, such as GPS or Wi-Fi.
     */
    public int getLocationType() {
        return mLocationType;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String poiName) {
        mPoiName = poiName;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + mErrorCode + ", " + getLatitude() + "," + getLongitude() + " " + mAddress + "}";
    }
}

package com.amap.api.maps.model;

/** Stand-in for the AMap 3D map SDK: how the own-location dot and its accuracy circle are drawn. */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private BitmapDescriptor mIcon;
    private boolean mShowMyLocation = true;
    private int mStrokeColor;
    private float mStrokeWidth;
    private int mRadiusFillColor;
    /**
     * The type defaults to LOCATION_TYPE_LOCATE here, while in the AMap SDK an unset type follows
     * the device and rotates with it.
     */
    private int mType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        mStrokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        mType = type;
        return this;
    }

    public int getMyLocationType() {
        return mType;
    }
}
